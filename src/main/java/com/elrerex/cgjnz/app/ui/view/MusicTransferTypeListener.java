/*
 * Keeps the transfer view it was given; it declares no listener callbacks of its own.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class MusicTransferTypeListener implements TransferTypeView.TransferTypeListener {
    public final MusicTransferView transferView;

    public MusicTransferTypeListener(MusicTransferView musicTransferView) {
        this.transferView = musicTransferView;
    }
}
