/*
 * Implements ButtonSignExistsView.ExistsSignListener while holding the MusicStyle2SIgnView it was
 * created for; it adds no callback bodies.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class MusicStyle2SignExistsListener implements ButtonSignExistsView.ExistsSignListener {
    public final MusicStyle2SIgnView view;

    public MusicStyle2SignExistsListener(MusicStyle2SIgnView view) {
        this.view = view;
    }
}
