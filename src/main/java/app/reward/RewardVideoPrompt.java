/*
 * Full-screen surprise reward dialog that requests a rewarded-video ad, and does so automatically
 * when its five-second countdown finishes. showDialog shows the dialog and starts
 * RewardVideoCountdown. The countdown (through DismissRunnable) and the play button call
 * requestReward, while the close button only dismisses the dialog and may show an interstitial.
 * Static fields hold the dialog, whether it counts as showing (read by the countdown thread) and
 * whether an ad load is pending.
 */
package app.reward;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerex.cgjnz.R;
import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.app.graphql.gen.types.WRewardTarget;
import com.dravator.app.sdk.AdManager;
import com.dravator.app.sdk.AdRequest;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.app.sdk.ErrorMessages;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.List;

import app.ad.AdUtils;
import app.dialog.RewardDialog;
import app.error.ErrorInfo;
import app.report.StringKeys;
import app.settings.DeviceSettings;
import app.util.ToastUtils;
import app.transfer.ParamUtils;
import app.ui.transfer.AdDialog;
import app.ui.transfer.DebouncedClickListener;

/**
 * 激励视频奖励弹窗，倒计时结束后自动请求奖励
 */
public final class RewardVideoPrompt {

    /**
     * The most recent dialog from showDialog. A successful reward callback also dismisses it.
     */
    public static AdDialog dialog;
    /**
     * Starts false. It is true only between showDialog and a close or play click.
     */
    public static boolean dialogShowing;
    /**
     * Prevents overlapping ad loads. Either callback resets it, and so does the next showDialog.
     */
    public static boolean requestInFlight;

    /**
     * Uses the same gate as the game-success flow but targets the surprise reward. A running
     * rewarded-video interval only produces a toast, a pending load makes the call do nothing, and
     * otherwise the ad loads behind a loading indicator.
     */
    public static void requestReward(Context context) {
        int left = WCoreData.get().getAdIntervalRemaining(AdType.REWARDED_VIDEO);
        if(left > 0) {
            StringBuilder toastMsg = new StringBuilder();
            ParamUtils.appendKeyValue("", "", toastMsg, left);
            toastMsg.append(StringKeys.decode("", ""));
            ToastUtils.show(toastMsg.toString());
            return;
        }
        if (requestInFlight) {
            return;
        }
        // Set before the load starts, so the countdown and the play button cannot both start one.
        requestInFlight = true;
        AdUtils.showLoading(context);
        AdManager manager = AdManager.getInstance();
        String adType = AdType.REWARDED_VIDEO.getValue();
        String adId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO);
        String target = WRewardTarget.WGAME_SURPRISE_RP.name();
        AdRequest request = new AdRequest();
        request.target = target;
        request.adType = adType;
        request.adUnitId = adId;
        request.extra = null;
        manager.loadRewardAd(request,
                new AdManager.ResultCallback() {
                    @Override
                    public void onSuccess(WRewardResult result) {
                        requestInFlight = false;
                        AdUtils.hideLoading();
                        List<WRewardItem> rewards = result.getItems();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        RewardDialog.showRewardDialog(context, rewards);
                        DeviceSettings.getInstance().refresh();
                        // Unlike the success flow, a successful reward here also stores the
                        // current time in milliseconds under a decoded key.
                        WCoreData.get().saveLong(StringKeys.decode("", ""), System.currentTimeMillis());
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        requestInFlight = false;
                        AdUtils.hideLoading();
                        ToastUtils.show(ErrorMessages.errorMessage(error));
                    }
                });
        // Hides the loading indicator after 15 seconds even if no callback has arrived.
        // requestInFlight stays as it is.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(15000L);
                    AdUtils.hideLoading();
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
    }

    /**
     * Returns if the dialog is already on screen. Otherwise it replaces the static dialog with a
     * new full-screen one and sets both flags before starting the countdown.
     */
    public static void showDialog(final Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_rp_bt, null);
        dialog = new AdDialog(context, StringKeys.decode("", ""));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Because this follows setCanceledOnTouchOutside(true), the dialog is not cancelable: back
        // and outside touches are ignored, and only the two buttons close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        dialogShowing = true;
        // Reset for each new dialog so that a pending flag left over from an earlier one does not
        // block requests.
        requestInFlight = false;
        ImageView closeImage = view.findViewById(R.id._ImageViewClose);
        final TextView timeLabel = view.findViewById(R.id._TextViewCountdownTime);
        // The close button dismisses the dialog, stops the countdown and tries an interstitial.
        // Unlike the success prompt, it never requests the reward.
        closeImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialogShowing = false;
                try {
                    AppBaseActivity.instance.maybeShowInterstitial();
                } catch (Exception ignored) {
                }
            }
        });
        ImageView playButton = view.findViewById(R.id._ImageViewOpen);
        // dialogShowing is cleared first so the countdown cannot issue its own request after this
        // one.
        playButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick() {
                dialogShowing = false;
                timeLabel.setVisibility(View.INVISIBLE);
                RewardVideoPrompt.requestReward(context);
            }
        });
        timeLabel.setVisibility(View.VISIBLE);
        timeLabel.setText(StringKeys.decode("", ""));
        // Started after dialogShowing is set to true; otherwise the loop would end on its first
        // check.
        new Thread(new RewardVideoCountdown(timeLabel, context)).start();
    }
}
