package app.dialog;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
    public final ActionDialogHelper.DialogListener callback;

    public NegativeClickListener(ActionDialogHelper.DialogListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (DialogHolder3.dialog != null && DialogHolder3.dialog.isShowing()) {
            DialogHolder3.dialog.dismiss();
        }
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }
}
