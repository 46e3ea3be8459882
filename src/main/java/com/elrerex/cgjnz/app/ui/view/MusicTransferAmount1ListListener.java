/*
 * Implements MusicTransferAmount1ListView.AdapterListener while keeping a reference to the list
 * view it was created for; it adds no callback bodies.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class MusicTransferAmount1ListListener implements MusicTransferAmount1ListView.AdapterListener {

    public final MusicTransferAmount1ListView listView;

    public MusicTransferAmount1ListListener(MusicTransferAmount1ListView listView) {
        this.listView = listView;
    }
}
