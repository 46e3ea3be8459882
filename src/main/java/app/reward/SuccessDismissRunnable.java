/*
 * Main-thread task that RewardSuccessCountdown posts at zero. Only while the success dialog still
 * counts as showing does it hide the countdown label and request the reward.
 */
package app.reward;

import android.view.View;

public final class SuccessDismissRunnable implements Runnable {

    public final RewardSuccessCountdown owner;

    public SuccessDismissRunnable(RewardSuccessCountdown owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (RewardSuccessPrompt.dialogShowing) {
            owner.textView.setVisibility(View.INVISIBLE);
            RewardSuccessPrompt.requestReward(owner.context);
        }
    }
}
