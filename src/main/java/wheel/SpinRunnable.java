package wheel;

import com.dravator.common.data.WCoreData;
import com.elrerex.cgjnz.app.ui.view.LotteryView;

import app.report.StringKeys;
import app.settings.DeviceSettings;
import app.util.RandomHolder;

/** Draws the spin's segment, takes the spin off the user's spins and lets the wheel come to rest on it. */
public final class SpinRunnable implements Runnable {
    public final LotteryView view;

    public SpinRunnable(LotteryView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int position = RandomHolder.random.nextInt(LuckyWheelView.SEGMENTS);
        WCoreData.get().saveInt(StringKeys.get("", ""), DeviceSettings.getInstance().getPendingCount() - 1);
        LuckyWheelView wheel = view.wheel.wheel;
        wheel.stopPosition = position;
        wheel.animatorSet.end();
    }
}
