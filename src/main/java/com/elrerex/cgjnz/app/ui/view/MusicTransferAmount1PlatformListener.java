/*
 * Passes platform-selection changes on to the amount view: on each change it follows the info
 * view's listener to its MusicTransferAmount1View and refreshes that view's buttons.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class MusicTransferAmount1PlatformListener implements MusicTransferPlatformSelectView.PlatformSelectListener {

    public final MusicTransferAmount1InfoView infoView;

    public MusicTransferAmount1PlatformListener(MusicTransferAmount1InfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public final void onPlatformChanged() {
        // The cast requires the info view's listener to be a MusicTransferAmount1InfoListener;
        // when no listener is set, nothing is refreshed.
        if (infoView.listener != null) {
            ((MusicTransferAmount1InfoListener) infoView.listener).amountView.updateButtons();
        }
    }
}
