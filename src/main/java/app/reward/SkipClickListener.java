package app.reward;

import android.app.Dialog;
import android.content.Context;

import app.ui.transfer.DebouncedClickListener;

public final class SkipClickListener extends DebouncedClickListener {
    public final Context context;

    public SkipClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSingleClick() {
        Dialog d = PendingTask.dialog;
        if (d != null && d.isShowing()) {
            PendingTask.dialog.dismiss();
        }
        PendingTask.dialogShowing = false;
        PendingTask.requestReward(this.context);
    }
}
