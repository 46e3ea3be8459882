/*
 * Adapts a Runnable to View.OnClickListener; the clicked view is ignored and the action runs on
 * every click.
 */
package app.listener;

import android.view.View;

/** Runs its action on a click. */
public final class WrappedClickListener implements View.OnClickListener {
    public final Runnable action;

    public WrappedClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.run();
    }
}
