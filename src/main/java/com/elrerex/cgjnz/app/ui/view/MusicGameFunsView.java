/*
 * Hosts search, code and feedback buttons and decides whether the search button shows, based on
 * the device brand, flags in WCoreData and rewarded-video counters. The view registers with
 * ActivityLifecycleHelper, and its onDataChanged callback runs updateVisibility again, so
 * visibility follows data changes after construction. Each click logs an event, then opens a URI
 * built from a stored code, the search task list or the feedback screen.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.ad.AppStateManager;
import app.device.ActivityLifecycleHelper;
import app.feedback.FeedbackLauncher;
import app.helper.TipHelper;
import app.report.StringKeys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.app.R;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.task.search.v1.activity.search_task_list.SearchTaskListActivity;

/**
 * 游戏功能 控制视图
 */
public class MusicGameFunsView extends RelativeLayout implements ActivityLifecycleHelper.ObserverCallback, View.OnClickListener {
    /**
     * 搜索
     */
    public final ImageView searchButton;

    /**
     * 口令
     */
    public final ImageView linkButton;

    /**
     * 反馈
     */
    public final ImageView feedbackButton;

    public MusicGameFunsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_game_funs, this);

        searchButton = (ImageView) findViewById(R.id.search_button);

        linkButton = (ImageView) findViewById(R.id.link_button);

        feedbackButton = (ImageView) findViewById(R.id.feedback_button);

        searchButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);

        // Sets the first visibility; later updates come through onDataChanged once registered
        // below.
        updateVisibility();

        ActivityLifecycleHelper.register(this);
    }

    /**
     * 更新可见性
     */
    public final void updateVisibility() {
        // True when the lowercased brand or manufacturer equals the configured string.
        boolean appVisible = "".equals(Build.BRAND.toLowerCase())
                || "".equals(Build.MANUFACTURER.toLowerCase());

        // 是否开启
        boolean sdkInitSuccess = WCoreData.get().getBooleanOrDefault("", false);
        // 次数
        int videoCount = WCoreData.get().getIntOrDefault("", 10);
        // 时间
        int videoTime = WCoreData.get().getIntOrDefault("", 30 * 1000);
        // 视频累计次数
        int watchedVideoCount = WCoreData.get().getAdCount(AdType.REWARDED_VIDEO);
        // 视频累计时长
        String key = "" + AdType.REWARDED_VIDEO.name();
        // Watched time is read as a float and compared with videoTime, whose default is 30 * 1000
        // = 30000.
        double watchedVideoTime = WCoreData.get().getFloat(key);

        boolean hasVIP = WCoreData.get().getBoolean("");

        // Search shows only when all hold: appVisible, sdkInitSuccess, at least videoCount videos,
        // at least videoTime watched, and no VIP. With the defaults, 10 videos and 30000 watched
        // show it, but 9 videos hide it.
        if (!appVisible || (!sdkInitSuccess || watchedVideoCount < videoCount || watchedVideoTime < videoTime || hasVIP)) {
            searchButton.setVisibility(GONE);
        } else {
            searchButton.setVisibility(VISIBLE);
        }
    }

    @Override public final void onDataChanged(int type) {
        updateVisibility();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // 埋点
        AppStateManager.getInstance().handleEvent(StringKeys.getText("", ""));
        if (id == R.id.link_button) {
            String exchangeCode = WCoreData.get().getString(StringKeys.getText("", ""));
            // A null code shows a tip, while an empty code still builds a URI.
            if (exchangeCode != null) {
                Context context = getContext();
                Intent intent = new Intent();
                intent.setData(Uri.parse("" + exchangeCode));
                // startActivity throws ActivityNotFoundException when no app handles the URI; the
                // catch shows a tip instead.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    TipHelper.showTip("");
                }
            } else {
                TipHelper.showTip(StringKeys.getText("", ""));
            }
        } else if (id == R.id.search_button) {// 搜索
            getContext().startActivity(new Intent(getContext(), SearchTaskListActivity.class));
        } else if (id == R.id.feedback_button) {// 反馈
            FeedbackLauncher.open(getContext());
        }
    }
}
