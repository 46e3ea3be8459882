/*
 * Main-thread task that RewardVideoCountdown posts at zero. If the video prompt still counts as
 * showing, it hides the countdown label and requests the reward.
 */
package app.reward;

import android.view.View;

public final class DismissRunnable implements Runnable {

    public final RewardVideoCountdown owner;

    public DismissRunnable(RewardVideoCountdown owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(RewardVideoPrompt.dialogShowing) {
            owner.textView.setVisibility(View.INVISIBLE);
            RewardVideoPrompt.requestReward(owner.context);
        }
    }
}
