/*
 * Holds the integer IDs of mipmap image resources in this package, all under the 0x7f0d prefix, so
 * code can load those images by constant.
 */
package com.dravator.sdk.base;

public final class R$mipmap {
    public static final int ic_load_error = 0x7f0d006a;
    public static final int ic_load_failure_1 = 0x7f0d006c;
    public static final int ic_load_failure_2 = 0x7f0d006d;
    public static final int image_close = 0x7f0d0094;
    public static final int image_empty = 0x7f0d0095;
    public static final int w_ic_default_avatar = 0x7f0d00d2;
    public static final int w_ic_warning_icon = 0x7f0d00d3;
    public static final int w_r_app_ic_loading_ing = 0x7f0d00ec;
    public static final int w_tag_success = 0x7f0d0125;
    /**
     * Numbered variants like these sit on adjacent IDs, but code should name each constant rather
     * than add one to the other.
     */
    public static final int w_wx_1 = 0x7f0d0127;
    public static final int w_wx_2 = 0x7f0d0128;
    public static final int w_zfb_1 = 0x7f0d013f;
    public static final int w_zfb_2 = 0x7f0d0140;
}
