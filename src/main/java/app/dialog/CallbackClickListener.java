/*
 * Click handler that closes ActionDialogHelper's shared dialog, then calls the optional callback's
 * onDismiss.
 */
package app.dialog;

import android.view.View;

import app.splash.PrivacyAgreeCallback;

public final class CallbackClickListener implements View.OnClickListener {

    public final ActionDialogHelper.DialogListener callback;

    public CallbackClickListener(PrivacyAgreeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // A dialog that is already hidden keeps its reference, but the callback still runs.
        if (ActionDialogHelper.dialog != null && ActionDialogHelper.dialog.isShowing()) {
            ActionDialogHelper.dialog.dismiss();
            ActionDialogHelper.dialog = null;
        }

        if (callback != null) {
            callback.onDismiss();
        }
    }

}
