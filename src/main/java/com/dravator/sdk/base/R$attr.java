/*
 * Maps each custom view attribute in this package to its integer resource ID, so callers refer to
 * attributes by constant instead of by name.
 */
package com.dravator.sdk.base;

/**
 * All values share the 0x7f03 upper half for the attribute type and rise down the list with gaps,
 * so never derive one ID from another.
 */
public final class R$attr {
    public static final int eraseSize = 0x7f030194;
    public static final int fromColor = 0x7f0301f4;
    public static final int gravity = 0x7f0301fa;
    public static final int layout_gravity = 0x7f0302f5;
    public static final int maxPercent = 0x7f030369;
    public static final int middleColor = 0x7f030370;
    public static final int orientation = 0x7f0303bd;
    public static final int strokeColor = 0x7f03044c;
    public static final int strokeWidth = 0x7f03044d;
    public static final int surfaceColor = 0x7f03045d;
    public static final int surfaceDrawMode = 0x7f03045e;
    public static final int surfaceImageSrc = 0x7f03045f;
    public static final int target = 0x7f030482;
    public static final int title = 0x7f0304d8;
    public static final int titleTextColor = 0x7f0304e4;
    public static final int titleTextSize = 0x7f0304e6;
    public static final int toColor = 0x7f0304e8;
}
