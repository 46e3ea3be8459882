/*
 * Debounced handler that hides ActionHolder's AdDialog when it is set and showing.
 */
package app.dialog;

import app.ui.transfer.DebouncedClickListener;

public final class DismissDialogAction extends DebouncedClickListener {

    @Override
    public void onSingleClick() {
        if (ActionHolder.listener != null && ActionHolder.listener.isShowing()) {
            ActionHolder.listener.dismiss();
        }
    }

}
