/*
 * Debounced skip handler for the game-success dialog. It dismisses the dialog if it is shown,
 * clears dialogShowing so a running countdown stops, and requests the rewarded video with the
 * context given at construction.
 */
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
        Dialog d = RewardSuccessPrompt.dialog;
        if (d != null && d.isShowing()) {
            RewardSuccessPrompt.dialog.dismiss();
        }
        RewardSuccessPrompt.dialogShowing = false;
        RewardSuccessPrompt.requestReward(this.context);
    }
}
