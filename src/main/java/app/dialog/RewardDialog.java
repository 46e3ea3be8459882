/*
 * Shows the reward dialog for a finished game and drives an optional rewarded-video flow that adds
 * a bonus on top. Its static fields are shared with RewardCallback. The confirm button copies the
 * offered items into pendingRewards, sets adLoading and asks AdManager for a rewarded ad;
 * RewardCallback later clears the flag, sums pending and returned values and opens
 * RewardResultDialog. The underlined text instead applies the plain rewards and may open the
 * lottery dialog. All of it runs on the UI thread.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.ad.AdUtils;
import app.ad.AppStateManager;
import app.report.StringKeys;
import app.util.ToastUtils;
import app.transfer.ParamUtils;
import app.ui.transfer.DebouncedClickListener;
import app.util.NumberFormatter;
import app.sound.SoundPlayer;
import app.util.CommonUtils;
import stats.MusicStatsTracker;
import stats.StatsConsumer;
import stats.StatsSource;

import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.activity.game.MusicGameActivity;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount1InfoView;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount2InfoView;
import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.graphql.gen.types.WRewardTarget;
import com.dravator.app.graphql.gen.types.WRewardType;
import com.dravator.app.sdk.AdManager;
import com.dravator.app.sdk.AdRequest;
import com.dravator.app.sdk.AdTypeHelper;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 以对话框的方式显示奖励内容。
 */
public final class RewardDialog {

    // 之前的对话框。
    public static Dialog rewardDialog;
    // 正在加载广告。
    public static boolean adLoading = false;
    // 待发放的奖励。
    public static final ArrayList<WRewardItem> pendingRewards = new ArrayList<>();

    /**
     * 显示奖励对话框。此方法需要在UI线程调用。
     *
     * @param context Context
     * @param items   数据
     */
    public static void showRewardDialog(final Context context, final List<WRewardItem> items) {
        // Only one reward dialog is shown at a time; a call while one is visible is dropped along
        // with its items.
        if (rewardDialog != null && rewardDialog.isShowing()) {
            return;
        }

        // 获取布局Layout。
        View view = View.inflate(context, R.layout.dialog_reward, null);

        // 设置背景色通明，初始化Dialog、布局等。
        rewardDialog = new Dialog(context, R.style.TransparentDialog);
        // Unlike the avatar and splash dialogs, this one closes on a back press or an outside tap,
        // and rewardDialog keeps pointing at it.
        rewardDialog.setCanceledOnTouchOutside(true);
        rewardDialog.setContentView(view);
        rewardDialog.setCancelable(true);

        WindowManager.LayoutParams layoutParams = rewardDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        rewardDialog.getWindow().setAttributes(layoutParams);
        rewardDialog.show();

        // 禁止刷新界面的任务。
        MusicUserAmount1InfoView.refreshEnabled = false;
        MusicUserAmount2InfoView.refreshEnabled = false;

        // 清空待发放的奖励。
        pendingRewards.clear();

        // 当前没有在加载广告。
        adLoading = false;

        // 初始化AMOUNT1和AMOUNT2的显示。
        View layout1 = view.findViewById(R.id.layout1);
        View layout2 = view.findViewById(R.id.layout2);
        TextView textView1 = view.findViewById(R.id.hud_featured_playlist_name1);
        TextView textView2 = view.findViewById(R.id.hud_featured_playlist_name2);

        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        for (WRewardItem item : items) {
            // Types are matched case-insensitively against the enum names; an item of any other
            // type makes neither layout visible.
            if (item.getType().equalsIgnoreCase(WRewardType.AMOUNT1.name())) {
                layout1.setVisibility(View.VISIBLE);

                // The amount is parsed as a whole number, so a value such as "12.5" throws
                // NumberFormatException here.
                int points = Integer.parseInt(item.getValue());
                int max = WCoreData.get().getInt(StringKeys.get("", ""));
                float percent = CommonUtils.percentOfTotal(points, max);
                // The percentage is formatted, parsed back to a number and formatted again, so the
                // label shows the formatter's rounding of an already rounded value.
                String percentLabel = NumberFormatter.formatter.format(Double.valueOf(NumberFormatter.formatter.format(percent)).floatValue());
                textView1.setText(percentLabel + StringKeys.get("", ""));
            } else if (item.getType().equalsIgnoreCase(WRewardType.AMOUNT2.name())) {
                layout2.setVisibility(View.VISIBLE);
                textView2.setText(item.getValue() + "");
            }
        }

        // 修改描述文案。
        TextView textView3 = view.findViewById(R.id.hud_featured_playlist_name3);

        float adCount = WCoreData.get().getAdScore();
        // (adCount - 5) * 0.01 * 100 reduces to adCount - 5 in float arithmetic. An ad score of 8
        // gives about 3, and a score below 5 gives a negative value.
        String multiple = NumberFormatter.formatter.format((adCount - 5) * 0.01f * 100);

        textView3.setText(StringKeys.get("", "") + NumberFormatter.formatter.format(adCount)+
                StringKeys.get("", "") + multiple + StringKeys.get("", ""));

        // 添加底线, 用于点击。
        TextView textView4 = view.findViewById(R.id.hud_featured_playlist_name4);

        SpannableString spannableString = new SpannableString(textView4.getText());
        // The span runs from 0 to the text's length, so the entire label is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, textView4.getText().length(), 0);
        textView4.setText(spannableString);

        // 设置点击监听器。
        textView4.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onSingleClick() {
                // The state event goes out before the dialog closes and before rewards are
                // applied, so it is sent even if applyRewards throws.
                AppStateManager.getInstance().handleEvent(StringKeys.get("", ""));

                if (rewardDialog != null && rewardDialog.isShowing()) {
                    rewardDialog.dismiss();
                }

                // 有引用可能为空。
                try {
                    MusicGameActivity.applyRewards(items);
                } catch (Exception e) {
                    // 忽略。
                }

                // 播放音效。
                SoundPlayer.playSound(WCoreData.get().getContext(), R.raw.key_single);

                MusicStatsTracker.getInstance();
                // The stats work is emitted on an IO thread and consumed on the main thread; with
                // DROP backpressure, emissions the consumer cannot keep up with are discarded.
                Flowable.create(new StatsSource(), BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StatsConsumer());
                MusicStatsTracker.getInstance();
                MusicStatsTracker.trackRewardComplete();

                // 判断是否有抽奖奖励。
                try {
                    // Only the first LOTTERY item opens the lottery dialog; the return ends the
                    // loop, so no second dialog is shown.
                    for (WRewardItem item : items) {
                        if (WRewardType.LOTTERY.name().equalsIgnoreCase(item.getType())) {
                            LotteryDialog.show(context);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // 忽略。
                }
            }
        });

        // 看激励视频广告的点击监听器。
        View button = view.findViewById(R.id.btn_dialog_confirm);

        button.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onSingleClick() {
                // Clearing first keeps repeated clicks from stacking copies of the same items,
                // which RewardCallback would otherwise add once per copy.
                pendingRewards.clear();
                pendingRewards.addAll(items);

                // While the rewarded-video cool-down has seconds left, the user only gets a toast
                // with the remaining time and no request is made.
                int second = WCoreData.get().getAdIntervalRemaining(AdType.REWARDED_VIDEO);
                if (second > 0) {
                    StringBuilder builder = new StringBuilder();
                    ParamUtils.appendKeyValue("", "", builder, second);
                    builder.append(StringKeys.get("", ""));
                    ToastUtils.show(builder.toString());
                } else if (!adLoading) {
                    adLoading = true;

                    AdUtils.showLoading(context);

                    AdType adType = AdType.REWARDED_VIDEO;
                    AdManager adManager = AdManager.getInstance();
                    AdRequest request = new AdRequest();
                    request.target = WRewardTarget.WGAME_SUCCESS.name();
                    request.adType = adType.getValue();
                    request.adUnitId = AdTypeHelper.INSTANCE.getAdUnitId(AdPlatform.GROMORE, adType);
                    request.extra = null;
                    // The callback keeps the dialog's context so it can open RewardResultDialog
                    // once the ad reports its reward.
                    adManager.loadRewardAd(request, new RewardCallback(context));

                    new Thread(new ReleaseTask()).start();
                }
            }
        });
    }

}
