/*
 * Shows five daily rewarded-video tasks at 5, 10, 20, 30 and 40 ads, and sets each task's claim
 * button image from two inputs: whether that task's reward is already claimed and how many
 * rewarded videos the server counted today. The constructor inflates the layout, fills each item's
 * title, reward text and ad count, starts a background fetch of the day's tasks and registers for
 * lifecycle data callbacks. The fetch result fills taskMap and stores each task's received flag in
 * WCoreData. onDataChanged does not read taskMap; it uses only the claim setting and today's ad
 * count.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.api.ApiResult;
import app.device.ActivityLifecycleHelper;
import app.settings.DeviceSettings;
import app.report.StringKeys;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.app.R;
import com.dravator.app.graphql.gen.types.WDayTask;
import com.dravator.app.graphql.gen.types.WRewardTarget;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class DailyTaskView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {

    /**
     * Keyed by each task's reward target string, so a later task with the same target replaces the
     * earlier one. It is only written from the fetch callback, which runs on the main thread.
     */
    public final HashMap<String, WDayTask> taskMap = new HashMap<>();
    public final DailyTaskItemView adItem5;
    public final DailyTaskItemView adItem10;
    public final DailyTaskItemView adItem20;
    public final DailyTaskItemView adItem30;
    public final DailyTaskItemView adItem40;

    public DailyTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_daily_tasks, this);

        adItem5 = findViewById(R.id.adItem5);
        adItem10 = findViewById(R.id.adItem10);
        adItem20 = findViewById(R.id.adItem20);
        adItem30 = findViewById(R.id.adItem30);
        adItem40 = findViewById(R.id.adItem40);

        adItem5.setTitle(StringKeys.get("", ""));
        adItem10.setTitle(StringKeys.get("", ""));
        adItem20.setTitle(StringKeys.get("", ""));
        adItem30.setTitle(StringKeys.get("", ""));
        adItem40.setTitle(StringKeys.get("", ""));

        adItem5.setRewardValue(StringKeys.get("", ""));
        adItem10.setRewardValue(StringKeys.get("", ""));
        adItem20.setRewardValue(StringKeys.get("", ""));
        adItem30.setRewardValue(StringKeys.get("", ""));
        adItem40.setRewardValue(StringKeys.get("", ""));

        // These counts must match the thresholds tested in onDataChanged (5, 10, 20, 30, 40).
        // Changing one without the other makes the shown count disagree with when the claim image
        // appears.
        adItem5.setAdCount(5);
        adItem10.setAdCount(10);
        adItem20.setAdCount(20);
        adItem30.setAdCount(30);
        adItem40.setAdCount(40);

        // The fetch is asynchronous, so taskMap is still empty when the constructor returns.
        getData();
        // After registration, data changes reach onDataChanged. The constructor never calls
        // onDataChanged itself, so the claim buttons keep their layout images until the first
        // callback.
        ActivityLifecycleHelper.INSTANCE.register(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataChanged(int type) {
        // Read once and shared by all five checks. For each item, the claimed state wins over the
        // count. Example: with 12 videos today and nothing claimed, the 5 and 10 items show the
        // claim icon and the 20, 30 and 40 items show the not-getted icon.
        int todayRVCount = WCoreData.get().getTodayServerAdCount(AdType.REWARDED_VIDEO);
        // The claim setting is keyed by the enum constant's name, so renaming a WRewardTarget
        // constant changes which stored flag is read.
        if (DeviceSettings.getInstance().isRewardClaimed(WRewardTarget.WGAME_DAY_TASK_RV_5.name())) {
            adItem5.getClaimButton().setImageResource(R.mipmap.icon_task_getted);
        } else if (todayRVCount >= 5) {
            adItem5.getClaimButton().setImageResource(R.mipmap.icon_task_claim);
        } else {
            adItem5.getClaimButton().setImageResource(R.mipmap.icon_task_not_getted);
        }
        if (DeviceSettings.getInstance().isRewardClaimed(WRewardTarget.WGAME_DAY_TASK_RV_10.name())) {
            adItem10.getClaimButton().setImageResource(R.mipmap.icon_task_getted);
        } else if (todayRVCount >= 10) {
            adItem10.getClaimButton().setImageResource(R.mipmap.icon_task_claim);
        } else {
            adItem10.getClaimButton().setImageResource(R.mipmap.icon_task_not_getted);
        }
        if (DeviceSettings.getInstance().isRewardClaimed(WRewardTarget.WGAME_DAY_TASK_RV_20.name())) {
            adItem20.getClaimButton().setImageResource(R.mipmap.icon_task_getted);
        } else if (todayRVCount >= 20) {
            adItem20.getClaimButton().setImageResource(R.mipmap.icon_task_claim);
        } else {
            adItem20.getClaimButton().setImageResource(R.mipmap.icon_task_not_getted);
        }
        if (DeviceSettings.getInstance().isRewardClaimed(WRewardTarget.WGAME_DAY_TASK_RV_30.name())) {
            adItem30.getClaimButton().setImageResource(R.mipmap.icon_task_getted);
        } else if (todayRVCount >= 30) {
            adItem30.getClaimButton().setImageResource(R.mipmap.icon_task_claim);
        } else {
            adItem30.getClaimButton().setImageResource(R.mipmap.icon_task_not_getted);
        }
        if (DeviceSettings.getInstance().isRewardClaimed(WRewardTarget.WGAME_DAY_TASK_RV_40.name())) {
            adItem40.getClaimButton().setImageResource(R.mipmap.icon_task_getted);
        } else if (todayRVCount >= 40) {
            adItem40.getClaimButton().setImageResource(R.mipmap.icon_task_claim);
        } else {
            adItem40.getClaimButton().setImageResource(R.mipmap.icon_task_not_getted);
        }
    }

    public void getData() {
        // TaskFetcher emits a single result. subscribeOn(io) keeps the API call off the main
        // thread, and observeOn(mainThread) makes the map and store writes below happen on the UI
        // thread.
        Flowable.create(new TaskFetcher(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ApiResult value = (ApiResult) result;
                    // A non-null error skips both loops, so the previous taskMap contents and
                    // stored flags stay as they were.
                    if (value.error == null) {
                        // An empty list leaves taskMap unchanged. Entries for targets missing from
                        // a new result are never removed.
                        List<WDayTask> tasks = (List<WDayTask>) value.data;
                        // 存储到内存
                        for (WDayTask task : tasks) {
                            taskMap.put(task.getRewardTarget(), task);
                        }
                        // 保存每个任务的领取状态
                        for (WDayTask task : tasks) {
                            // One boolean per task, under a key made from a StringKeys string
                            // followed by the reward target, so two tasks with the same target
                            // write the same key.
                            WCoreData.get().saveBoolean(StringKeys.get("", "") + task.getRewardTarget(), task.getReceived());
                        }
                    }
                });
    }
}
