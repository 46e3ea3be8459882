/*
 * Lists the integer resource IDs of the drawables in this package, one constant per drawable, for
 * lookup through the Android resource system.
 */
package com.dravator.sdk.base;

/**
 * Each ID carries the 0x7f07 drawable prefix. These are compile-time constants, so javac copies
 * the values into callers, and changing one here needs those callers recompiled.
 */
public final class R$drawable {
    public static final int com_w_sdk_dialog_loading = 0x7f070146;
    public static final int com_w_sdk_dialog_success = 0x7f070147;
    public static final int com_w_sdk_dialog_warning = 0x7f070148;
    public static final int com_w_sdk_sdk_dialog_error = 0x7f070149;
    public static final int com_w_sdk_sdk_dialog_toast_bg = 0x7f07014a;
    public static final int com_w_sdk_shape_dialog_background = 0x7f07014b;
    public static final int com_w_sdk_svg_loading = 0x7f07014c;
    public static final int w_ad_close = 0x7f0703c8;
    public static final int w_bg_ad_round_white = 0x7f0703c9;
    public static final int w_bg_round_white = 0x7f0703cf;
    public static final int w_bg_toast_round_gray = 0x7f0703d1;
    public static final int w_ic_alipay = 0x7f0703d3;
    public static final int w_ic_close_black = 0x7f0703d5;
    public static final int w_ic_wechat = 0x7f0703d7;
    public static final int w_shape_button_0 = 0x7f0703de;
    public static final int w_shape_button_1 = 0x7f0703df;
}
