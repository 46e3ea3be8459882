/*
 * Shows a stored integer amount and animates from the previous amount whenever it changes, both at
 * construction and on each data-change callback. Tapping the arrow image reports an event and
 * opens TransferActivity with the int extra 0.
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

public class RPFOrCoinView extends RelativeLayout implements ActivityLifecycleHelper.ObserverCallback, View.OnClickListener {
    public final TextView amountText;
    public int lastAmount;

    public RPFOrCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_rp_for_coin, this);
        amountText = findViewById(R.id._TextViewAmount2);
        ImageView arrowIcon = findViewById(R.id._ImageViewBg);
        // Only the arrow image is clickable; the amount text has no click listener.
        arrowIcon.setOnClickListener(this);

        // lastAmount is still 0 here, so a non-zero amount animates up from 0 on creation. The
        // same check repeats in onDataChanged.
        int nowAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
        if (lastAmount != nowAmount) {
            AnimationHelper.animateInt(amountText, lastAmount, nowAmount);
            lastAmount = nowAmount;
        }

        ActivityLifecycleHelper.register(this);
    }

    @Override
    public final void onDataChanged(int type) {
        int nowAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
        // Equal amounts skip the animation, so repeated callbacks without a change leave the text
        // alone.
        if (lastAmount != nowAmount) {
            AnimationHelper.animateInt(amountText, lastAmount, nowAmount);
            lastAmount = nowAmount;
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
