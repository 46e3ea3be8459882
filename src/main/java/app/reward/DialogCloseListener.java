/*
 * Debounced click handler that dismisses the dialog held in IntroDialogHolder, but only when that
 * dialog exists and is currently showing.
 */
package app.reward;

import android.app.Dialog;

import app.ui.transfer.DebouncedClickListener;

public final class DialogCloseListener extends DebouncedClickListener {
    @Override
    public void onSingleClick() {
        Dialog d = IntroDialogHolder.dialog;
        if (d != null && d.isShowing()) {
            IntroDialogHolder.dialog.dismiss();
        }
    }
}
