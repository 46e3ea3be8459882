/*
 * Implements ButtonSignDoubleRVView.DoubleSignListener while holding the MusicStyle2SIgnView it
 * was created for; it adds no callback bodies.
 */
package com.elrerex.cgjnz.app.ui.view;

public final class MusicStyle2SignDoubleListener implements ButtonSignDoubleRVView.DoubleSignListener {
    public final MusicStyle2SIgnView view;

    public MusicStyle2SignDoubleListener(MusicStyle2SIgnView view) {
        this.view = view;
    }
}
