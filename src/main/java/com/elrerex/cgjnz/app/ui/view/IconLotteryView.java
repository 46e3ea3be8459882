/*
 * Lottery entry icon: it shows or hides itself from a stored boolean, then fills its progress bar,
 * title and count text from the pending and progress counts in DeviceSettings. refreshState runs
 * once at construction and again on each onDataChanged callback. A tap on the view or any of its
 * wired children plays the default sound and opens LotteryDialog.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.transfer.ParamUtils;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.common.data.WCoreData;

import app.dialog.LotteryDialog;
import app.sound.SoundPlayer;
import app.settings.DeviceSettings;
import app.report.StringKeys;

public class IconLotteryView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    public final ProgressBar progressBar;
    public final TextView countText;
    public final TextView titleText;
    public final View container;

    public IconLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_icon_lottery, this);
        findViewById(R.id.icon).setOnClickListener(this);
        titleText = findViewById(R.id.titleText);
        progressBar = findViewById(R.id.progress);
        countText = findViewById(R.id.countText);
        container = findViewById(R.id.container);

        // The whole view and three of its children share this listener, and onClick ignores which
        // view was tapped, so a tap anywhere opens the dialog.
        progressBar.setOnClickListener(this);
        countText.setOnClickListener(this);
        container.setOnClickListener(this);
        setOnClickListener(this);
        refreshState();
        ActivityLifecycleHelper.INSTANCE.register(this);
    }

    public final void refreshState() {
        // Visibility is decided separately from the texts below, so a hidden view still has its
        // bar and texts updated.
        if (WCoreData.get().getBoolean(StringKeys.get("", ""))) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
        int pendingCount = DeviceSettings.getInstance().getPendingCount();
        // With spins pending, the bar is shown full (1 of 1) and the container appears. Otherwise
        // the container is hidden and the bar shows progress instead.
        if (pendingCount > 0) {
            titleText.setText(StringKeys.get("", ""));
            progressBar.setMax(1);
            progressBar.setProgress(1);
            countText.setText(StringKeys.get("", ""));
            container.setVisibility(VISIBLE);
        } else {
            container.setVisibility(GONE);
            int progressCount = DeviceSettings.getInstance().getProgressCount();

            // This stored count picks the bar size: 10 or less gives a 5-step bar, more gives a
            // 10-step bar.
            int rv = WCoreData.get().getIntOrDefault(StringKeys.get("", ""), 0);
            WCoreData.get().getIntOrDefault(StringKeys.get("", ""), 0);
            // Example: rv 3 and progressCount 2 give max 5 and progress 3. rv 11 with the same
            // count gives max 10 and progress 8. ProgressBar clamps progress into 0..max, so a
            // progressCount above max shows 0.
            if (rv <= 10) {
                progressBar.setMax(5);
                progressBar.setProgress(5 - progressCount);
                // The title uses getProgress(), the clamped value, rather than the raw
                // subtraction.
                titleText.setText(progressBar.getProgress() + StringKeys.get("", "") + progressBar.getMax());
                StringBuilder builder = new StringBuilder();
                // The count text is built by ParamUtils from progressCount, followed by a
                // StringKeys string.
                ParamUtils.appendKeyValue("", "", builder, progressCount);
                countText.setText(builder.append(StringKeys.get("", "")).toString());
            } else {
                progressBar.setMax(10);
                progressBar.setProgress(10 - progressCount);
                titleText.setText(progressBar.getProgress() + StringKeys.get("", "") + progressBar.getMax());
                StringBuilder builder = new StringBuilder();
                ParamUtils.appendKeyValue("", "", builder, progressCount);
                countText.setText(builder.append(StringKeys.get("", "")).toString());
            }
        }
    }

    @Override
    public void onDataChanged(int type) {
        refreshState();
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.playDefaultSound();
        LotteryDialog.show(getContext());
    }
}
