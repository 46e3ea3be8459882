/*
 * Debounced click handler for the game-success reward dialog. It dismisses the dialog if it is on
 * screen, clears its showing flag so the countdown thread stops, then requests the rewarded video
 * with the context stored at construction.
 */
package app.reward;

import android.app.Dialog;
import android.content.Context;

import app.ui.transfer.DebouncedClickListener;

public final class CloseClickListener extends DebouncedClickListener {
    public final Context context;

    public CloseClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSingleClick() {
        Dialog d = RewardSuccessPrompt.dialog;
        if (d != null && d.isShowing()) {
            RewardSuccessPrompt.dialog.dismiss();
        }
        RewardSuccessPrompt.dialogShowing = false;
        RewardSuccessPrompt.requestReward(this.context);
    }
}
