/*
 * Returns true for every event, so the view consumes all touches and its own onTouchEvent never
 * runs.
 */
package app.notify;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
