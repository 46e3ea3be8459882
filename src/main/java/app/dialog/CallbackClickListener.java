package app.dialog;

import android.view.View;

import app.splash.PrivacyAgreeCallback;

public final class CallbackClickListener implements View.OnClickListener {

    public final ActionDialog.DialogListener callback;

    public CallbackClickListener(PrivacyAgreeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (ActionDialog.dialog != null && ActionDialog.dialog.isShowing()) {
            ActionDialog.dialog.dismiss();
            ActionDialog.dialog = null;
        }

        if (callback != null) {
            callback.onDismiss();
        }
    }

}
