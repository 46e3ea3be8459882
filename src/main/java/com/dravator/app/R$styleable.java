/*
 * Provides arrays of attribute ids plus index constants that give each attribute's position in its
 * array. Each array is in ascending order, and each value in the arrays shown with R$attr entries
 * matches one. For example, ScratchView_maxPercent is 1 because scratchViewAttrs[1] is 2130903913,
 * the value of R$attr.maxPercent.
 */
package com.dravator.app;

public final class R$styleable {
    /**
     * FlowLayout_Layout_layout_gravity, FlowLayout_gravity and TagFlowLayout_gravity all equal 0
     * but index different arrays. flowLayoutLayoutAttrs[0] is R$attr.layout_gravity (2130903797),
     * while flowLayoutAttrs[0] and tagFlowLayoutAttrs[0] are both R$attr.gravity (2130903546).
     */
    public static final int FlowLayout_Layout_layout_gravity = 0;
    public static final int FlowLayout_gravity = 0;
    public static final int FlowLayout_itemSpacing = 1;
    public static final int FlowLayout_lineSpacing = 2;
    public static final int MarqueeViewStyle_isSimpleText = 0;
    public static final int MarqueeViewStyle_mDirection = 1;
    public static final int MarqueeViewStyle_mvAnimDuration = 2;
    public static final int MarqueeViewStyle_mvDirection = 3;
    public static final int MarqueeViewStyle_mvFont = 4;
    public static final int MarqueeViewStyle_mvGravity = 5;
    public static final int MarqueeViewStyle_mvInterval = 6;
    public static final int MarqueeViewStyle_mvSingleLine = 7;
    public static final int MarqueeViewStyle_mvTextColor = 8;
    public static final int MarqueeViewStyle_mvTextSize = 9;
    public static final int ScratchView_eraseSize = 0;
    public static final int ScratchView_maxPercent = 1;
    public static final int ScratchView_surfaceColor = 2;
    public static final int ScratchView_surfaceDrawMode = 3;
    public static final int ScratchView_surfaceImageSrc = 4;
    public static final int StrokeTextView_strokeColor = 0;
    public static final int StrokeTextView_strokeWidth = 1;
    public static final int TagFlowLayout_gravity = 0;
    /**
     * itemSpacing and lineSpacing sit at indices 1 and 2, holding 2130903615 and 2130903809. Any
     * reordering of this array would have to shift the FlowLayout index constants to match.
     */
    public static final int[] flowLayoutAttrs = {2130903546, 2130903615, 2130903809};
    public static final int[] flowLayoutLayoutAttrs = {2130903797};
    public static final int[] scratchViewAttrs = {2130903444, 2130903913, 2130904157, 2130904158, 2130904159};
    public static final int[] strokeTextViewAttrs = {2130904140, 2130904141};
    public static final int[] tagFlowLayoutAttrs = {2130903546};
}
