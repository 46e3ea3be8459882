package app.dialog;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final ActionDialogHelper.DialogListener callback;

    public PositiveClickListener(ActionDialogHelper.DialogListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (DialogHolder3.dialog != null && DialogHolder3.dialog.isShowing()) {
            DialogHolder3.dialog.dismiss();
        }
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
