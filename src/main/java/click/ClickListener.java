package click;

import android.view.View;

import app.common.LastClick;

/** Passes a click on, but not a second click on the same view within a second. */
public final class ClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public ClickListener(View.OnClickListener target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (view.getId() == LastClick.lastClickId && now - LastClick.lastClickTime < 1000L) {
            return;
        }
        LastClick.lastClickTime = now;
        LastClick.lastClickId = view.getId();
        target.onClick(view);
    }
}
