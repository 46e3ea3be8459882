/*
 * A panel of shortcut icons. One click handler reports an event and then, by view id, opens the
 * apps list, the FLZX screen, an H5 page or the feedback screen, or launches a WeChat mini program
 * through the WeChat Open SDK. The apps icon is shown only when a stored flag, true by default, is
 * on and the rewarded-video ad count has reached a configured threshold, 6 by default. That check
 * runs at construction and again whenever ActivityLifecycleHelper calls onDataChanged.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elrerex.cgjnz.app.ui.activity.flzx.FLZXActivity;
import com.dravator.app.R;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.zqapp.WZQAppsActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import app.ad.AppStateManager;
import app.report.StringKeys;
import app.feedback.FeedbackLauncher;

public class WFSView extends RelativeLayout implements ActivityLifecycleHelper.ObserverCallback, View.OnClickListener {
    public final ImageView zqAppsIcon;
    public final ImageView flzxIcon;
    public final ImageView miniProgramIconA;
    public final ImageView miniProgramIconB;
    public final ImageView h5Icon;
    public final ImageView adIcon;

    public WFSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_wfs, this);
        h5Icon = findViewById(R.id.icon4);
        flzxIcon = findViewById(R.id.icon3);
        miniProgramIconA = findViewById(R.id.icon2);
        miniProgramIconB = findViewById(R.id.icon2b);
        zqAppsIcon = findViewById(R.id.zq_apps_icon);
        adIcon = findViewById(R.id.ad_icon);
        h5Icon.setOnClickListener(this);
        flzxIcon.setOnClickListener(this);
        miniProgramIconA.setOnClickListener(this);
        miniProgramIconB.setOnClickListener(this);
        zqAppsIcon.setOnClickListener(this);
        adIcon.setOnClickListener(this);
        updateZqAppsVisibility();
        ActivityLifecycleHelper.register(this);
    }

    public final void updateZqAppsVisibility() {
        // Example: with the defaults, 6 rewarded-video ads give 6 >= 6 and show the icon; 5 leaves
        // it INVISIBLE, which keeps its slot in the layout.
        if (WCoreData.get().getBooleanOrDefault("", true)) {
            int configValue = WCoreData.get().getIntOrDefault("", 6);
            if (WCoreData.get().getAdCount(AdType.REWARDED_VIDEO) >= configValue) {
                zqAppsIcon.setVisibility(VISIBLE);

                return;
            }
        }
        zqAppsIcon.setVisibility(INVISIBLE);
    }

    @Override
    public final void onDataChanged(int type) {
        updateZqAppsVisibility();
        ActivityLifecycleHelper.register(this);
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        AppStateManager.getInstance().handleEvent(StringKeys.text("", ""));
        if (viewId == R.id.zq_apps_icon) {
            Intent intent = new Intent(getContext(), WZQAppsActivity.class);
            getContext().startActivity(intent);
        } else if (viewId == R.id.icon3) {
            Intent intent = new Intent(getContext(), FLZXActivity.class);
            getContext().startActivity(intent);
        } else if (viewId == R.id.icon2 || viewId == R.id.icon2b) {
            // A new IWXAPI is created on each tap with an app id read from WCoreData; the two
            // mini-program icons differ only in the userName set below.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), WCoreData.get().getString(""));
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            if(viewId == R.id.icon2) {
                req.userName = StringKeys.text("", "");
            }else {
                req.userName = StringKeys.text("", "");
            }
            // In the WeChat Open SDK, type 0 selects the release build of the mini program.
            req.miniprogramType = 0;
            api.sendReq(req);
        } else if (viewId == R.id.icon4) {
            // Both extras are fixed values, unlike TransferDescTextView, which reads its URL from
            // stored data.
            Intent intent = new Intent(getContext(), H5Activity.class);
            intent.putExtra(StringKeys.text("", ""), StringKeys.text("", ""));
            intent.putExtra(StringKeys.text("", ""), StringKeys.text("", ""));
            getContext().startActivity(intent);
        } else if (viewId == R.id.ad_icon) {
            FeedbackLauncher.open(getContext());
        }
    }
}
