/*
 * Maps dimension resource names, such as text sizes, margins and bar heights, to int identifiers.
 * Each is a static final int, so code that reads one gets the number copied in at compile time and
 * only sees a change after being recompiled.
 */
package com.dravator.app;

public final class R$dimen {
    public static final int close_height = 2131099745;
    public static final int close_width = 2131099746;
    public static final int default_elevation = 2131099755;
    public static final int dialog_margin_ad = 2131099809;
    public static final int dialog_padding_ad = 2131099810;
    public static final int dialog_title_size = 2131099812;
    public static final int sp_12 = 2131101426;
    public static final int sp_15 = 2131101427;
    public static final int text_1 = 2131101428;
    public static final int text_2 = 2131101429;
    public static final int text_3 = 2131101430;
    public static final int text_4 = 2131101431;
    public static final int text_5 = 2131101432;
    public static final int text_6 = 2131101433;
    public static final int title_bar_height = 2131101434;
    public static final int title_bar_title_size = 2131101435;
    /**
     * The values skip 2131101436 between title_bar_title_size and toolbar_height, so no id here
     * can be found by adding one to its neighbour.
     */
    public static final int toolbar_height = 2131101437;
    public static final int toolbar_title_size = 2131101438;
}
