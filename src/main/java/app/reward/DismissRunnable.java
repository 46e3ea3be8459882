package app.reward;

public final class DismissRunnable implements Runnable {

    public final RewardVideoCountdown owner;

    public DismissRunnable(RewardVideoCountdown owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(RewardVideoPrompt.dialogShowing) {
            owner.textView.setVisibility(4);
            RewardVideoPrompt.requestReward(owner.context);
        }
    }
}
