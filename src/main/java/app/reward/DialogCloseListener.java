package app.reward;

import android.app.Dialog;

import app.ui.transfer.DebouncedClickListener;

public final class DialogCloseListener extends DebouncedClickListener {
    @Override
    public void onSingleClick() {
        Dialog d = DialogHolder.dialog;
        if (d != null && d.isShowing()) {
            DialogHolder.dialog.dismiss();
        }
    }
}
