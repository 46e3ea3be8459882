/* Stand-in for the Pangle (CSJ) GroMore ad SDK's video screen (rewarded and full-screen videos). */
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.StandInAd;

/** A plain "video" that plays for {@link #SECONDS} seconds; the user closes it with "Close" or back. */
public class Stub_Standard_Portrait_Activity extends Activity {
    public static final int SECONDS = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StandInAd ad;
    private TextView time;
    private int left = SECONDS;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            time.setText("Video " + left);
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else {
                ad.onVideoEnded();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = StandInAd.take(getIntent().getIntExtra(StandInAd.EXTRA_AD, 0));
        if (ad == null) {
            finish();
            return;
        }
        // Builds a black screen with a countdown text where the SDK's real screen plays the ad
        // video.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        time = new TextView(this);
        time.setTextColor(Color.WHITE);
        time.setGravity(Gravity.CENTER);
        time.setText("Video " + left);
        root.addView(time, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(this);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ad != null && !started) {
            started = true;
            ad.onVideoShown();
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    public void finish() {
        if (ad != null && left > 0) ad.onVideoSkipped();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        if (ad != null) ad.onVideoClosed();
        super.onDestroy();
    }
}
