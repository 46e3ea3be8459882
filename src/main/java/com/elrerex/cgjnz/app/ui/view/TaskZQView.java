/*
 * Shows a task entry only when a stored flag is on and the count of loaded rewarded-video ads has
 * reached a configured limit, 8 by default, and opens WXSActivity when its icon is tapped. It
 * registers with ActivityLifecycleHelper, so onDataChanged reruns the same visibility check
 * whenever data changes.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.ad.AppStateManager;
import app.report.StringKeys;
import com.dravator.app.R;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.xsw.fun.xs.WXSActivity;

public class TaskZQView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    public TaskZQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_task_zq, this);
        findViewById(R.id.icon1).setOnClickListener(this);
        checkAndHide();
        ActivityLifecycleHelper.register(this);
    }

    public final void checkAndHide() {
        if (WCoreData.get().getBoolean(StringKeys.text("", ""))) {
            // Example: with no stored limit and 8 loaded rewarded ads, 8 >= 8 shows the view; with
            // 7, or with the flag off, it ends up GONE.
            int limit = WCoreData.get().getIntOrDefault(StringKeys.text("", ""), 8);
            if (WCoreData.get().getLoadAdCount(AdType.REWARDED_VIDEO) >= limit) {
                setVisibility(View.VISIBLE);
                return;
            }
        }
        setVisibility(View.GONE);
    }

    @Override
    public final void onDataChanged(int type) {
        checkAndHide();
    }

    @Override
    public final void onClick(View v) {
        // The event is reported before the activity is started, on every tap of the icon.
        AppStateManager.getInstance().handleEvent(StringKeys.text("", ""));
        Intent intent = new Intent(getContext(), WXSActivity.class);
        getContext().startActivity(intent);
    }
}
