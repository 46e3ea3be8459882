/*
 * Shows the user's level and a transfer ratio as a percentage, or a hint text in place of the
 * progress row. The constructor fills the level and ratio once. Each data-change callback compares
 * a stored value with the maximum ratio for the current level, taken from AdUtils, and chooses
 * whether progressLayout or hintText is visible. In one branch it also asks the base activity to
 * sync the ratio.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;

import app.util.CommonUtils;

import app.common.Levels;

import app.ad.AdUtils;

import app.report.StringKeys;

public class MusicUserCurrentTransferRatioInfoView extends RelativeLayout implements ActivityLifecycleHelper.ObserverCallback {
    public final TextView      countText;
    public final TextView      amountText;
    public final LinearLayout  progressLayout;
    public final TextView      hintText;

    public MusicUserCurrentTransferRatioInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_transfer_amount1_user_ratio, this);
        countText = findViewById(R.id._TextViewLevel);
        amountText = findViewById(R.id._TextViewRatio);
        // This is the initial fill only; later updates happen in onDataChanged.
        countText.setText(
            "" + Levels.toLevel(WCoreData.get().getInt(StringKeys.decode("", ""))));
        amountText.setText(
            CommonUtils.toPercent(WCoreData.get().getInt(StringKeys.decode("", ""))) + StringKeys.decode("", ""));
        progressLayout = findViewById(R.id._LinearLayoutLevel);
        hintText = findViewById(R.id._TextViewHint);

        ActivityLifecycleHelper.register(this);
    }

    @Override
    public final void onDataChanged(int type) {
        // curPrfAmount drives the over-100 test and curPrf drives the comparison against max. If
        // curPrf exceeds max, no branch runs and the view keeps its previous state.
        int curPrfAmount = WCoreData.get().getInt(StringKeys.decode("", ""));
        int curLevel     = Levels.toLevel(WCoreData.getInstance().getInt(StringKeys.decode("", "")));
        int max          = AdUtils.transferRatioOfLevel(curLevel);
        int curPrf       = WCoreData.get().getInt(StringKeys.decode("", ""));
        // At the level maximum, the progress row is shown with fresh level and ratio text.
        if (curPrf == max) {
            progressLayout.setVisibility(VISIBLE);
            hintText.setVisibility(INVISIBLE);
            countText.setText("" + curLevel);
            amountText.setText(CommonUtils.toPercent(WCoreData.get().getInt(StringKeys.decode("", ""))) + StringKeys.decode("", ""));
        } else if (max > curPrf) {
            // 如果当前值超过100，就显示提示，否则直接更新UI显示
            if (curPrfAmount > 100) {
                // Hint mode hides the progress row. The hint joins decoded text with max as a
                // percent, removes matches of a decoded regex through replaceAll, and appends a
                // decoded suffix.
                progressLayout.setVisibility(INVISIBLE);
                hintText.setVisibility(VISIBLE);
                String nf = String.valueOf(CommonUtils.toPercent(max));
                hintText.setText((StringKeys.decode("", "")+ nf).replaceAll(StringKeys.decode("", ""), "")+ StringKeys.decode("", ""));
            } else {
                progressLayout.setVisibility(VISIBLE);
                hintText.setVisibility(INVISIBLE);
                countText.setText("" + curLevel);
                amountText.setText(CommonUtils.toPercent(WCoreData.get().getInt(StringKeys.decode("", ""))) + StringKeys.decode("", ""));
                // syncTransferRatio runs only when the value is below the maximum and the amount
                // is at most 100. Any exception is swallowed, including a NullPointerException
                // when AppBaseActivity.instance is null, so the text update above still stands.
                try {
                    AppBaseActivity.instance.syncTransferRatio();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
