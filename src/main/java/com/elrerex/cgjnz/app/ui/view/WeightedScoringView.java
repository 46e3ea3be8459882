/*
 * Shows the ad score read from WCoreData, both as a number and as an offset from 5 with a suffix.
 * It dismisses the dialog held in CallbackHolder when the close icon, the mask, the score icon or
 * the action text is tapped. Every tap plays the default sound first; the dialog is dismissed only
 * when a listener is set and the held dialog exists and is showing.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.common.data.WCoreData;

import java.text.NumberFormat;

import app.report.StringKeys;
import app.dialog.CallbackHolder;
import layout.LayoutParamsFactory;
import app.util.NumberFormatter;
import app.sound.SoundPlayer;

public class WeightedScoringView extends RelativeLayout implements View.OnClickListener {

    public final ImageView closeIcon;
    public final View maskView;
    public final ImageView icon;
    public final TextView scoreText;
    public final TextView percentText;
    public final TextView actionText;
    public WeightedScoringListener listener;

    public WeightedScoringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_weighted_scoring, this);
        closeIcon = findViewById(R.id.close_view);
        maskView = findViewById(R.id.v_loading_mask);
        icon = findViewById(R.id.score_icon);
        actionText = findViewById(R.id.text3);
        closeIcon.setOnClickListener(this);
        maskView.setOnClickListener(this);
        icon.setOnClickListener(this);
        actionText.setOnClickListener(this);

        scoreText = findViewById(R.id.score_view);
        percentText = findViewById(R.id.percent_view);

        float score = WCoreData.get().getAdScore();
        NumberFormat numberFormat = NumberFormatter.formatter;
        scoreText.setText(numberFormat.format(score));
        // (score - 5) * 0.01 * 100 equals score minus 5; example: a score of 7.5 passes 2.5 to the
        // formatter, and a score of 4 passes -1.
        percentText.setText(LayoutParamsFactory.newBuilder(numberFormat.format((score - 5.0f) * 0.01f * 100f)).append(StringKeys.text("", "")).toString());
    }

    public void setListener(WeightedScoringListener listener) {
        this.listener = listener;
    }

    public interface WeightedScoringListener {

    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        SoundPlayer.playDefaultSound();
        // The close icon and the other three targets go through the same two checks; any other id
        // returns without dismissing.
        if (viewId == R.id.close_view) {
            if (listener == null) {
                return;
            }
            Dialog dialog = CallbackHolder.listener;
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
        }else if (viewId == R.id.v_loading_mask || viewId == R.id.score_icon || viewId == R.id.text3) {
            if (listener == null) {
                return;
            }
            Dialog dialog = CallbackHolder.listener;
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
        }else {
            return;
        }

        // Reached only after both checks have passed, so the held dialog is non-null and showing
        // at this point.
        CallbackHolder.listener.dismiss();
    }
}
