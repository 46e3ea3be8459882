package refresh;

import android.view.View;

import app.device.ActivityLifecycleHelper;

import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount1InfoView;

/**
 * After an AMOUNT1 (red packet) reward: plays the "+RP" animation, whose end shows the +amount hint,
 * and lets the red-packet balance show the new amount again.
 */
public final class Amount1RewardRefreshTask implements Runnable {
    public final MusicGameActivity activity;

    public Amount1RewardRefreshTask(MusicGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rightAnimation.setVisibility(View.VISIBLE);
        activity.rightAnimation.playAnimation();
        MusicUserAmount1InfoView.refreshEnabled = true;
        ActivityLifecycleHelper.notifyDataChanged(0);
    }
}
