/*
 * Defines integer IDs for individual views inside layouts, which code passes to view lookup calls
 * such as findViewById to reach a specific widget. Most names start with an underscore and a
 * widget class name, then a descriptive suffix.
 */
package com.dravator.sdk.base;

/**
 * All values share the 0x7f08 prefix of the id type and rise down the list with gaps, so they
 * cannot collide with the attribute, drawable, layout or mipmap IDs beside them, whose prefixes
 * differ.
 */
public final class R$id {
    public static final int _ButtonAgree = 0x7f080021;
    public static final int _CheckBoxProtocol = 0x7f080045;
    public static final int _ImageViewAvatar = 0x7f08006b;
    public static final int _ImageViewClose = 0x7f080075;
    public static final int _ImageViewExec = 0x7f080081;
    public static final int _ImageViewLoadFailure = 0x7f08008c;
    public static final int _ImageViewLogo = 0x7f08008e;
    public static final int _ImageViewNotNetworkLogo = 0x7f080093;
    public static final int _ImageViewTag = 0x7f0800aa;
    public static final int _LinearLayoutContent = 0x7f0800bf;
    public static final int _LinearLayoutProtocol = 0x7f0800c7;
    public static final int _LottieAnimationView = 0x7f0800d3;
    public static final int _RelativeLayoutAdRoot = 0x7f08011c;
    public static final int _RelativeLayoutContent = 0x7f080124;
    public static final int _RelativeLayoutEmpty = 0x7f080128;
    public static final int _RelativeLayoutLoadFailure = 0x7f080131;
    public static final int _RelativeLayoutLoading = 0x7f080132;
    public static final int _RelativeLayoutNotNetwork = 0x7f080134;
    public static final int _RelativeLayoutTitle = 0x7f08013f;
    public static final int _TextViewAmount = 0x7f080162;
    public static final int _TextViewContent = 0x7f080176;
    public static final int _TextViewDislike = 0x7f080180;
    public static final int _TextViewExit = 0x7f080185;
    public static final int _TextViewLoadRefresh = 0x7f080192;
    public static final int _TextViewLoadingText = 0x7f080195;
    public static final int _TextViewNickname = 0x7f08019a;
    public static final int _TextViewNotNetwork = 0x7f08019c;
    public static final int _TextViewNotNetworkRetry = 0x7f08019d;
    public static final int _TextViewP = 0x7f0801a2;
    public static final int _TextViewProtoc = 0x7f0801a8;
    public static final int _TextViewRetry = 0x7f0801af;
    public static final int _TextViewTitle = 0x7f0801bc;
    public static final int _TextViewU = 0x7f0801c1;
    /**
     * Any layout that tags a view with this same name gets this same value, so a lookup must start
     * from the correct parent view when several inflated layouts use it.
     */
    public static final int image = 0x7f0802d6;
    public static final int linearLayout1 = 0x7f080590;
    public static final int lottieAnimation = 0x7f08059c;
    public static final int normal = 0x7f0805ed;
    public static final int progressBar = 0x7f080622;
    public static final int watermark = 0x7f080721;
}
