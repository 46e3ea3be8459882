/*
 * Maps each custom view attribute name to a fixed int identifier. The arrays and index constants
 * in R$styleable are built from these same values. For example, scratchViewAttrs holds eraseSize,
 * maxPercent and the three surface ids in that order, and strokeTextViewAttrs holds strokeColor
 * then strokeWidth.
 */
package com.dravator.app;

public final class R$attr {
    public static final int eraseSize = 2130903444;
    public static final int gravity = 2130903546;
    public static final int isSimpleText = 2130903593;
    public static final int layout_gravity = 2130903797;
    public static final int mDirection = 2130903852;
    public static final int maxPercent = 2130903913;
    /**
     * The mv-prefixed ids run without a break from 2130903971 to 2130903978. With isSimpleText and
     * mDirection ahead of them, they line up with the MarqueeViewStyle indices 0 to 9 in
     * R$styleable.
     */
    public static final int mvAnimDuration = 2130903971;
    public static final int mvDirection = 2130903972;
    public static final int mvFont = 2130903973;
    public static final int mvGravity = 2130903974;
    public static final int mvInterval = 2130903975;
    public static final int mvSingleLine = 2130903976;
    public static final int mvTextColor = 2130903977;
    public static final int mvTextSize = 2130903978;
    public static final int strokeColor = 2130904140;
    public static final int strokeWidth = 2130904141;
    public static final int surfaceColor = 2130904157;
    public static final int surfaceDrawMode = 2130904158;
    public static final int surfaceImageSrc = 2130904159;
}
