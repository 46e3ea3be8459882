/*
 * Inflates a loading layout and spins its image without end. An ObjectAnimator drives the property
 * named by StringKeys from 0 to 360 over 5 seconds and restarts each cycle. It starts in the
 * constructor and is kept in no field, so nothing here can stop it.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.report.StringKeys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.app.R;

/**
 * 加载中
 */
public class MusicLoadingView  extends RelativeLayout {

    public MusicLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_loading, this);

        ImageView loadingView = findViewById(R.id.loading_view);
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(loadingView, StringKeys.getText("", ""), 0.0f, 360);
        rotationAnim.setDuration(5000);
        rotationAnim.setRepeatCount(ObjectAnimator.INFINITE);// 无限次数
        rotationAnim.setRepeatMode(ObjectAnimator.RESTART);// 重新开始
        // Linear timing keeps the speed even through each 5-second cycle.
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.start();
    }
}
