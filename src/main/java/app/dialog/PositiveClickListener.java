/*
 * Dismisses the dialog held in DisagreeDialogHolder when the positive view is tapped, then calls
 * the listener's onDismiss; with a null listener it only dismisses.
 */
package app.dialog;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final ActionDialogHelper.DialogListener callback;

    public PositiveClickListener(ActionDialogHelper.DialogListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (DisagreeDialogHolder.dialog != null && DisagreeDialogHolder.dialog.isShowing()) {
            DisagreeDialogHolder.dialog.dismiss();
        }
        // The dialog is already closed when onDismiss runs.
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
