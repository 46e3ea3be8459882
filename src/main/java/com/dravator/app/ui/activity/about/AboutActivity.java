package com.dravator.app.ui.activity.about;

import app.report.StringKeys;

import logging.LogSink;

import app.sound.SoundPlayer;

import app.device.DeviceInfo;

import listener.TitleLongClickListener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.app.R;
import com.dravator.app.ui.base.AppBaseActivity;

/** "About" screen with a back button, title, version text and an external link. */
public class AboutActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public final int getLayoutId() {
        return 2131427356;
    }

    @Override
    public final void initViews() {
        ImageView targetView = findViewById(R.id.imgv_2);
        TextView targetView2 = findViewById(2131231176);
        TextView targetView3 = findViewById(R.id.version);
        TextView targetView4 = findViewById(R.id.wzxkz);

        targetView4.setOnClickListener(this);
        targetView.setOnClickListener(this);

        targetView3.setText(LogSink.getVersionText());

        DeviceInfo instance = DeviceInfo.getInstance();
        instance.getClass();
        targetView2.setText(DeviceInfo.getVersionName());
        targetView3.setVisibility(View.GONE);

        targetView2.setOnLongClickListener(new TitleLongClickListener());
    }

    @Override
    public void onClick(View o) {
        int targetId = o.getId();

        if (targetId == R.id.imgv_2) {
            SoundPlayer.playDefaultSound();
            finish();
        } else if (targetId == R.id.wzxkz) {
            // 跳转URL
            try {
                Intent intent = new Intent(StringKeys.decode("", ""));
                intent.setData(Uri.parse(StringKeys.decode("", "")));
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
