/*
 * Maps raw resource names to int identifiers, in character order, with values that rise but are
 * not contiguous.
 */
package com.dravator.app;

public final class R$raw {
    public static final int add_coin = 2131689472;
    public static final int adv = 2131689473;
    public static final int bg_home_1 = 2131689474;
    /**
     * cj10 sorts before cj5 because the character 1 precedes 5.
     */
    public static final int cj10 = 2131689475;
    public static final int cj5 = 2131689476;
    public static final int click = 2131689477;
    public static final int click_1 = 2131689478;
    public static final int failure = 2131689479;
    public static final int hmydhjp_kqcjhddhb = 2131689480;
    /**
     * The values skip 2131689481 before kwspjklqjlo and 2131689483 after it.
     */
    public static final int kwspjklqjlo = 2131689482;
    public static final int mtkmfcyycqjbhd = 2131689484;
    public static final int mtkmfcyycqzshd = 2131689485;
    public static final int next = 2131689486;
    public static final int qssq = 2131689487;
    public static final int rp_show = 2131689488;
    public static final int success = 2131689489;
}
