/*
 * Worker-thread countdown for the game-success reward dialog. Each tick from 5 down to 0 is posted
 * to the main handler for display, and the loop ends early once RewardSuccessPrompt.dialogShowing
 * is false. At zero, if a rewarded video is allowed now, it posts SuccessDismissRunnable to
 * request it. Otherwise it waits in one-second steps until the rewarded-video interval runs out,
 * then requests the reward if the dialog is still showing. The label is hidden when the loop ends.
 */
package app.reward;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import app.device.AppHandlers;
import app.report.StringKeys;

public final class RewardSuccessCountdown implements Runnable {

    public final TextView textView;
    public final Context context;

    public RewardSuccessCountdown(TextView timeLabel, Context context) {
        this.textView = timeLabel;
        this.context = context;
    }

    @Override
    public void run() {
        // At most six ticks. The flag is rechecked before each one, so closing or playing stops
        // the display at the next check, within about a second.
        for (int count = 5; count >= 0 && RewardSuccessPrompt.dialogShowing; count--) {
            // Copied into a final local so the posted Runnable captures this tick's value rather
            // than the changing loop variable.
            final int remaining = count;
            AppHandlers.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    textView.setText(remaining + StringKeys.decode("", ""));
                }
            });
            if (count == 0) {
                // A positive interval means another rewarded video is not yet allowed, so the
                // thread waits here instead of requesting.
                if (WCoreData.get().getAdIntervalRemaining(AdType.REWARDED_VIDEO) > 0) {
                    // 一直循环等待
                    while (true) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException ignored) {
                        }
                        if(WCoreData.get().getAdIntervalRemaining(AdType.REWARDED_VIDEO) <= 0) {
                            break;
                        }
                    }
                    AppHandlers.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread, because the dialog may have been
                            // closed or played while the thread was waiting.
                            if (RewardSuccessPrompt.dialogShowing) {
                                RewardSuccessPrompt.requestReward(context);
                            }
                        }
                    });
                } else {
                    AppHandlers.getInstance().post(new SuccessDismissRunnable(this));
                }
            }
            try {
                Thread.sleep(1000L);
            } catch (Exception ignored) {
            }
        }
        // Runs however the loop ended, whether by reaching zero or by the flag going false, so the
        // label is always hidden at the end.
        AppHandlers.getInstance().post(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(View.INVISIBLE);
            }
        });
    }
}
