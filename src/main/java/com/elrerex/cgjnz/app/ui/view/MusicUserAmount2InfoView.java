/*
 * Shows a stored integer count and animates it whenever it changes. A tap on the icon or the text
 * opens TransferActivity with the int extra 0. The count is read only in onDataChanged, so the
 * text keeps its layout content until the first callback.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.anim.AnimationHelper;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.transfer.TransferActivity;
import com.dravator.common.data.WCoreData;

import app.ad.AppStateManager;

import app.report.StringKeys;

public class MusicUserAmount2InfoView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    /**
     * Static and shared by all instances; while it is false, callbacks leave both the text and
     * lastCount untouched.
     */
    public static boolean refreshEnabled = true;

    public final TextView      amountText;
    public int lastCount;

    public MusicUserAmount2InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_user_amount2_info, this);
        amountText = findViewById(R.id._TextViewAmount2);
        ImageView arrowIcon = findViewById(R.id._ImageViewBg);

        arrowIcon.setOnClickListener(this);
        amountText.setOnClickListener(this);

        ActivityLifecycleHelper.register(this);
    }

    @Override
    public final void onDataChanged(int type) {
        if (!refreshEnabled) {
            return;
        }
        int count = WCoreData.get().getInt(StringKeys.decode("", ""));
        // lastCount starts at 0, so a first count of 0 triggers no animation, and any other first
        // count animates up from 0.
        if (lastCount != count) {
            AnimationHelper.animateInt(amountText, lastCount, count);
            lastCount = count;
        }
    }

    @Override
    public final void onClick(View view) {
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        Intent intent = new Intent(getContext(), TransferActivity.class);
        intent.putExtra(StringKeys.decode("", ""), 0);
        getContext().startActivity(intent);
    }
}
