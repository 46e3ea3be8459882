/*
 * Shows a lucky-points percentage as a bar out of 100 plus two texts, read as a float stored under
 * a key built by WCoreData.buildKey. The constructor shows 20 of 100 and registers for callbacks.
 * The stored value is only read on onDataChanged.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.dravator.common.data.WCoreData;
import com.dravator.common.data.KvStore;

import app.util.NumberFormatter;
import app.report.StringKeys;

public class LotteryLuckyPointsView extends RelativeLayout implements View.OnClickListener, ActivityLifecycleHelper.ObserverCallback {
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final TextView pointsText;

    public LotteryLuckyPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lottery_lucky_points, this);
        progressBar = findViewById(R.id.progress);
        progressBar.setMax(100);
        progressBar.setProgress(20);
        percentText = findViewById(R.id.countText);
        pointsText = findViewById(R.id.pointsText);

        ActivityLifecycleHelper.INSTANCE.register(this);
    }

    @Override
    public void onDataChanged(int type) {
        WCoreData data = WCoreData.get();
        KvStore store = data.store;
        String key = WCoreData.buildKey("".concat(StringKeys.get("", "")));
        // fall back to the second store while the first still holds the default
        float stored = store.mmkv.getFloat(key, 20.0F);
        // Example: first store missing (20.0) and second store 35.5 gives 35.5. Both missing gives
        // 20. A real value of exactly 20.0 in the first store also falls through to the second
        // store.
        double percent = stored == 20.0F ? store.prefs.getFloat(key, 20.0F) : stored;
        progressBar.setMax(100);
        // The int cast truncates, so 35.5 shows as 35 on the bar while the texts show the
        // formatted 35.5. ProgressBar clamps values above 100.
        progressBar.setProgress((int) percent);
        percentText.setText(NumberFormatter.formatter.format(percent) + StringKeys.get("", "") );
        pointsText.setText(StringKeys.get("", "") + NumberFormatter.formatter.format(percent) + StringKeys.get("", "") );
    }

    @Override
    public void onClick(View v) {

    }
}
