/*
 * Connects the platform selector to the amount view: each platform change makes the amount view
 * refresh its buttons through updateButtons.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class AmountViewRefreshListener implements MusicTransferPlatformSelectView.PlatformSelectListener {
    public final MusicTransferAmount2View amountView;

    public AmountViewRefreshListener(MusicTransferAmount2View musicTransferAmount2View) {
        this.amountView = musicTransferAmount2View;
    }

    @Override
    public final void onPlatformChanged() {
        this.amountView.updateButtons();
    }
}
