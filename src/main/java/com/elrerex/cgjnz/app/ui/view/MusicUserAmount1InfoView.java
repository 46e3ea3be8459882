/*
 * Shows a percentage computed from two stored integers and animates the text from the previous
 * value to the new one. It refreshes once on construction and again on each data-change callback
 * from ActivityLifecycleHelper. A tap on the text or the image opens TransferActivity with the int
 * extra 1.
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

import app.util.CommonUtils;

import app.util.NumberFormatter;

import app.ad.AppStateManager;

import app.report.StringKeys;

public class MusicUserAmount1InfoView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    /**
     * Static, so turning it off freezes refresh for every instance at once.
     */
    public static boolean refreshEnabled = true;

    public final TextView      amountText;
    public final ImageView     arrowIcon;
    public       float lastValue;

    public MusicUserAmount1InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_user_amount1_info, this);
        amountText = findViewById(R.id._TextViewAmount1);
        arrowIcon = findViewById(R.id._ImageViewBg);

        amountText.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);

        refresh();
        ActivityLifecycleHelper.register(this);
    }

    public final void refresh() {
        if (!refreshEnabled) {
            return;
        }

        // The second key falls back to 10 when absent, so stored values of 5 and nothing give
        // percentOfTotal(5, 10).
        int curRedPacketAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
        int   defaultRedPacketAmount = WCoreData.get().getIntOrDefault(StringKeys.decode("", ""), 10);
        String nf                    = NumberFormatter.formatter.format(CommonUtils.percentOfTotal(curRedPacketAmount, defaultRedPacketAmount));
        // Parsing the formatted text back gives a float at the formatter's precision. Raw values
        // that format the same therefore compare equal and do not restart the animation.
        float value = Double.valueOf(nf).floatValue();
        // lastValue starts at 0, so the first refresh animates up from zero unless the value is
        // itself 0.
        if (lastValue != value) {
            AnimationHelper.animateFloat(lastValue, value, amountText);
            lastValue = value;
        }
    }

    @Override
    public final void onDataChanged(int type) {
        refresh();
    }

    @Override
    public final void onClick(View view) {
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        Intent intent = new Intent(getContext(), TransferActivity.class);
        intent.putExtra(StringKeys.decode("", ""), 1);
        getContext().startActivity(intent);
    }
}
