/*
 * Implements MusicTransferAmount1InfoView.AmountListener by keeping its MusicTransferAmount1View,
 * which MusicTransferAmount1PlatformListener reaches through a cast to refresh buttons.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class MusicTransferAmount1InfoListener implements MusicTransferAmount1InfoView.AmountListener {

    public final MusicTransferAmount1View amountView;

    public MusicTransferAmount1InfoListener(MusicTransferAmount1View amountView) {
        this.amountView = amountView;
    }
}
