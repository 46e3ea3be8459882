package app.reward;

public final class SuccessDismissRunnable implements Runnable {

    public final RewardSuccessCountdown owner;

    public SuccessDismissRunnable(RewardSuccessCountdown owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (RewardSuccessPrompt.dialogShowing) {
            owner.textView.setVisibility(4);
            RewardSuccessPrompt.requestReward(owner.context);
        }
    }
}
