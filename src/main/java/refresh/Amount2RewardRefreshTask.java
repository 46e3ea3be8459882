package refresh;

import android.view.View;

import app.device.ActivityLifecycleHelper;

import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount2InfoView;

/**
 * After an AMOUNT2 (coin) reward: plays the "+coin" animation, whose end shows the +amount hint,
 * and lets the coin balance show the new amount again.
 */
public final class Amount2RewardRefreshTask implements Runnable {
    public final MusicGameActivity activity;

    public Amount2RewardRefreshTask(MusicGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.leftAnimation.setVisibility(View.VISIBLE);
        activity.leftAnimation.playAnimation();
        MusicUserAmount2InfoView.refreshEnabled = true;
        ActivityLifecycleHelper.notifyDataChanged(0);
    }
}
