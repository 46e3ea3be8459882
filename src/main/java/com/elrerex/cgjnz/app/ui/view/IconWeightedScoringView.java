/*
 * Shows the ad score from WCoreData, formatted with NumberFormatter, and refreshes it on each
 * onDataChanged callback. Tapping the icon or the score opens a full-screen AdDialog holding the
 * weighted-scoring layout. That dialog is kept in the static CallbackHolder.listener, which all
 * instances share, so a second one is not opened while it is showing.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.common.data.WCoreData;

import app.dialog.ScoringCallbackStub;
import app.dialog.CallbackHolder;
import app.ui.transfer.AdDialog;
import app.util.NumberFormatter;
import app.sound.SoundPlayer;

public class IconWeightedScoringView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    public final TextView scoreText;
    public final ImageView iconImage;

    public IconWeightedScoringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_icon_weighted_scoring, this);
        iconImage = findViewById(R.id.icon);
        scoreText = findViewById(R.id.ratingStar);

        iconImage.setOnClickListener(this);
        scoreText.setOnClickListener(this);
        // Set here as well because onDataChanged only fires on later changes.
        scoreText.setText(NumberFormatter.formatter.format(WCoreData.get().getAdScore()));
        ActivityLifecycleHelper.INSTANCE.register(this);
    }

    @Override
    public void onDataChanged(int type) {
        scoreText.setText(NumberFormatter.formatter.format(WCoreData.get().getAdScore()));
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.playDefaultSound();
        Context context = getContext();
        Dialog dialog = CallbackHolder.listener;
        // only one scoring dialog at a time
        if (dialog == null || !dialog.isShowing()) {
            View dialogView = View.inflate(context, R.layout.dialog_weighted_scoring, null);
            CallbackHolder.listener = new AdDialog(context, R.style.FullScreenDialog);
            // Order matters: setCanceledOnTouchOutside(true) also marks the dialog cancelable, so
            // setCancelable(false) must come after it. With this order, neither a back press nor
            // an outside touch cancels the dialog.
            CallbackHolder.listener.setCanceledOnTouchOutside(true);
            CallbackHolder.listener.setContentView(dialogView);
            CallbackHolder.listener.setCancelable(false);
            // Window size is set to MATCH_PARENT after setContentView, so the dialog fills the
            // screen along with the full-screen style.
            WindowManager.LayoutParams attributes = CallbackHolder.listener.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            CallbackHolder.listener.getWindow().setAttributes(attributes);
            CallbackHolder.listener.show();
            ((WeightedScoringView) dialogView.findViewById(R.id.weightedScoringView)).setListener(new ScoringCallbackStub());
        }
    }
}
