package wheel;

import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.app.ui.view.LotteryView;

import app.device.ActivityLifecycleHelper;
import app.report.StringKeys;
import app.util.ToastUtils;

/**
 * The prize of a spin: segment n (from 0) adds n + 1 lucky points, the score the lucky-points
 * view and the reward dialog show (WCoreData.getAdScore). Then the lottery views show the spins left.
 */
public final class WheelRotateListener implements RotateListener {
    public final LotteryView view;

    public WheelRotateListener(LotteryView view) {
        this.view = view;
    }

    @Override
    public void onRotateEnd(int position) {
        int points = position + 1;
        WCoreData.get().saveFloat("ad_score", WCoreData.getAdScore() + points);
        view.spinning = false;
        ToastUtils.show(StringKeys.get("", "") + points + StringKeys.get("", ""));
        ActivityLifecycleHelper.notifyDataChanged(0);
    }
}
