/*
 * Lottery wheel screen. It shows the pending spin count and a progress text from DeviceSettings.
 * When a spin control is tapped, it starts the wheel animation if a spin is pending and otherwise
 * shows a toast. The spinning flag blocks a second start, and SpinRunnable is posted with this
 * view 3 seconds after a spin begins. The constructor also plays a sound chosen by today's
 * rewarded-video count and reports a show event to MusicStatsTracker.
 */
package com.elrerex.cgjnz.app.ui.view;

import wheel.SpinRunnable;
import wheel.WheelRotateListener;

import app.device.ActivityLifecycleHelper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.view.luckywheel.LuckyWheelLayout;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import app.util.ToastUtils;
import app.dialog.LotteryDialog;
import app.sound.SoundPlayer;
import app.ad.AppStateManager;
import app.transfer.ParamUtils;
import app.settings.DeviceSettings;
import stats.MusicStatsTracker;
import app.report.StringKeys;
import wheel.LuckyWheelView;
import wheel.WheelUpdateListener;
import wheel.WheelAnimatorListener;

public class LotteryView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    public final LuckyWheelLayout wheel;
    public final TextView spinButtonText;
    public final TextView countText;
    public final RelativeLayout pointsPanel;
    /**
     * The interface declares no methods. Only whether this is non-null matters: it gates the back
     * button's dismiss.
     */
    public Listener listener;
    /**
     * Set true when a spin starts. While it is true, spin taps only show a toast instead of
     * restarting the animation.
     */
    public boolean spinning = false;

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lottery, this);
        findViewById(R.id.points_view).setOnClickListener(this);
        spinButtonText = findViewById(R.id.spinButtonText);
        spinButtonText.setOnClickListener(this);
        findViewById(R.id.spinButton).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        wheel = findViewById(R.id.wheel);
        // The rotate listener is given this view.
        wheel.setRotateListener(new WheelRotateListener(this));
        findViewById(R.id.collectBtn).setOnClickListener(this);
        countText = findViewById(R.id.remainCountText);
        pointsPanel = findViewById(R.id.pointsPanel);


        if (DeviceSettings.getInstance().getPendingCount() > 0) {
            spinButtonText.setText(StringKeys.get("", ""));
        } else {
            int progressCount = DeviceSettings.getInstance().getProgressCount();
            StringBuilder builder = new StringBuilder();
            ParamUtils.appendKeyValue("", "", builder, progressCount);
            spinButtonText.setText(builder.append(StringKeys.get("", "")).toString());
            int todayServerAdCount = WCoreData.get().getTodayServerAdCount(AdType.REWARDED_VIDEO);
            // Played only when no spin is pending: fewer than 10 rewarded videos today plays
            // diaoluo, and 10 or more plays fanke.
            if (todayServerAdCount < 10) {
                SoundPlayer.playSound(R.raw.diaoluo);
            } else {
                SoundPlayer.playSound(R.raw.fanke);
            }
        }

        refreshState();
        ActivityLifecycleHelper.INSTANCE.register(this);
        MusicStatsTracker.getInstance().trackLotteryShow();
    }

    public final void refreshState() {
        // Read once and used for both the points panel and the button text below.
        int pendingCount = DeviceSettings.getInstance().getPendingCount();
        if (pendingCount > 0) {
            pointsPanel.setVisibility(VISIBLE);
            countText.setText("" + pendingCount);
        } else {
            pointsPanel.setVisibility(GONE);
        }

        if (pendingCount > 0) {
            spinButtonText.setText(StringKeys.get("", ""));
        } else {
            int progressCount = DeviceSettings.getInstance().getProgressCount();
            StringBuilder builder = new StringBuilder();
            ParamUtils.appendKeyValue("", "", builder, progressCount);
            spinButtonText.setText(builder.append(StringKeys.get("", "")).toString());
        }
    }

    @Override
    public void onDataChanged(int type) {
        refreshState();
    }

    @Override
    public void onClick(View v) {
        // Reported on every click, including back, before the id is checked.
        AppStateManager.getInstance().handleEvent(StringKeys.get("", ""));
        if (v.getId() == R.id.back) {
            // Back dismisses LotteryDialog.dialog only when a listener has been set and that
            // dialog is showing.
            if (listener != null) {
                if (LotteryDialog.dialog != null && LotteryDialog.dialog.isShowing()) {
                    LotteryDialog.dialog.dismiss();
                }
            }
        } else if (v.getId() == R.id.collectBtn || v.getId() == R.id.spinButton || v.getId() == R.id.points_view || v.getId() == R.id.spinButtonText) {
            String msg = null;
            if (spinning) {
                msg = StringKeys.get("", "");
            } else {
                int pendingCount = DeviceSettings.getInstance().getPendingCount();
                // A spin starts only with pendingCount above zero. This method does not change the
                // pending count.
                if (pendingCount > 0) {
                    spinning = true;
                    LuckyWheelView wheelView = wheel.wheel;
                    if (wheelView != null) {
                        wheelView.spinning = true;
                        wheelView.animatorSet = new AnimatorSet();
                        float startAngle = wheelView.currentAngle;
                        String propertyName = StringKeys.get("", "");
                        // Example: rounds 5 and duration 4000 give an accelerating turn from the
                        // current angle to 1800 degrees over 4000 ms.
                        float endAngle = wheelView.rounds * 360;
                        // accelerate first, then keep turning at constant speed
                        ObjectAnimator startAnimator = ObjectAnimator.ofFloat(wheelView, propertyName, startAngle, endAngle);
                        int duration = wheelView.duration;
                        startAnimator.setDuration(duration);
                        startAnimator.setInterpolator(new AccelerateInterpolator());
                        // Read before the set starts, so it equals startAngle. Each loop pass
                        // covers the same range as the first turn, taking half as long at linear
                        // speed.
                        float loopStartAngle = wheelView.currentAngle;
                        wheelView.loopAnimator = ObjectAnimator.ofFloat(wheelView, StringKeys.get("", ""), loopStartAngle, endAngle);
                        wheelView.loopAnimator.setDuration(duration / 2);
                        // This is a finite repeat count, not ValueAnimator.INFINITE.
                        wheelView.loopAnimator.setRepeatCount(10000);
                        wheelView.loopAnimator.setInterpolator(new LinearInterpolator());
                        wheelView.loopAnimator.addUpdateListener(new WheelUpdateListener());
                        wheelView.loopAnimator.addListener(new WheelAnimatorListener(wheelView));
                        // The loop animator starts only after the accelerating animator ends.
                        wheelView.animatorSet.play(startAnimator).before(wheelView.loopAnimator);
                        wheelView.animatorSet.start();
                    }
                    // Posted even when wheelView is null, so spinning is already true and the
                    // runnable still runs after 3 s.
                    wheel.postDelayed(new SpinRunnable(this), 3000L);
                } else {
                    int progressCount = DeviceSettings.getInstance().getProgressCount();
                    StringBuilder builder = new StringBuilder();
                    ParamUtils.appendKeyValue("", "", builder, progressCount);
                    msg = builder.append(StringKeys.get("", "")).toString();
                }
            }
            // A message exists only when a spin is already running or no spin is pending. A
            // started spin shows no toast.
            if (msg != null) {
                ToastUtils.show(msg);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
    }
}
