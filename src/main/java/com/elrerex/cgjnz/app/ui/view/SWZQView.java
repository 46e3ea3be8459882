/*
 * Shows an entry image only while a stored flag is on and the rewarded-video load count has
 * reached a stored limit. It rechecks these conditions on construction and on each data-change
 * callback. Tapping the image reports an event and opens WSWSWActivity.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.app.R;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.tj91.fun.sw.WSWSWActivity;

import app.ad.AppStateManager;

import app.report.StringKeys;

public class SWZQView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    public SWZQView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_swzq, this);

        findViewById(R.id._ImageViewBg).setOnClickListener(this);

        refreshVisibility();
        ActivityLifecycleHelper.register(this);
    }

    public final void refreshVisibility() {
        if (WCoreData.get().getBoolean(StringKeys.decode("", ""))) {
            // The limit defaults to 8; with that limit, a count of 7 hides the view and a count of
            // 8 shows it.
            int limit = WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 8);
            if (WCoreData.get().getLoadAdCount(AdType.REWARDED_VIDEO) >= limit) {
                setVisibility(VISIBLE);
                return;
            }
        }
        // Reached when the flag is off or the count is below the limit. GONE also frees the view's
        // layout space.
        setVisibility(GONE);
    }

    @Override
    public final void onDataChanged(int type) {
        refreshVisibility();
    }

    @Override
    public final void onClick(View view) {
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        getContext().startActivity(new Intent(getContext(), WSWSWActivity.class));
    }
}
