/*
 * Gives each layout resource in this package an integer ID that code passes to an inflater or
 * setContentView to build the view tree that layout describes.
 */
package com.dravator.sdk.base;

public final class R$layout {
    public static final int com_w_sdk_view_loading = 0x7f0b0050;
    public static final int com_w_sdk_view_loading_dialog = 0x7f0b0051;
    /**
     * This entry is numbered right after the two loading layouts even though its name sorts before
     * them, so ID order does not follow name order in this file.
     */
    public static final int com_dravator_view_native_ad = 0x7f0b0052;
    public static final int status = 0x7f0b0198;
    public static final int status_empty = 0x7f0b0199;
    public static final int status_load_failure = 0x7f0b019a;
    public static final int status_loading = 0x7f0b019b;
    public static final int status_not_network = 0x7f0b019c;
    public static final int w_app_toast_reward_hint = 0x7f0b0203;
    public static final int w_dialog_alipay_transfer_success = 0x7f0b0205;
    public static final int w_dialog_bind_alipay = 0x7f0b0206;
    public static final int w_dialog_bind_wechat = 0x7f0b0207;
    public static final int w_dialog_emulator = 0x7f0b0209;
    public static final int w_dialog_exception = 0x7f0b020a;
    public static final int w_dialog_proto_hint = 0x7f0b020b;
    public static final int w_dialog_wechat_transfer_success_w = 0x7f0b020c;
}
