/*
 * Touch listener that returns true for every event, consuming it so the view never reacts to
 * touch.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
