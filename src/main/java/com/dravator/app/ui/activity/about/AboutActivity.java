/*
 * About screen that shows the app's version name and offers two clickable views. initViews looks
 * up the views and wires clicks to onClick, which either plays a sound and closes the screen or
 * opens an external link.
 */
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
        return R.layout.activity_about;
    }

    @Override
    public final void initViews() {
        ImageView backButton = findViewById(R.id.imgv_2);
        TextView versionNameText = findViewById(R.id._TextViewVersion);
        TextView versionText = findViewById(R.id.version);
        TextView linkText = findViewById(R.id.wzxkz);

        linkText.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The version text is filled from LogSink, but it is hidden a few lines below, so only the
        // version name stays visible.
        versionText.setText(LogSink.getVersionText());

        DeviceInfo instance = DeviceInfo.getInstance();
        // The getClass() result is discarded; the call only dereferences the DeviceInfo singleton
        // before the static getVersionName is read.
        instance.getClass();
        versionNameText.setText(DeviceInfo.getVersionName());
        versionText.setVisibility(View.GONE);

        // Long presses on the version name go to TitleLongClickListener, while short clicks on
        // other views go to onClick.
        versionNameText.setOnLongClickListener(new TitleLongClickListener());
    }

    @Override
    public void onClick(View view) {
        int targetId = view.getId();

        if (targetId == R.id.imgv_2) {
            SoundPlayer.playDefaultSound();
            finish();
        } else if (targetId == R.id.wzxkz) {
            // 跳转URL
            try {
                // The intent action and data URI both come from StringKeys.decode at click time.
                // Any exception from building or starting the intent is caught and ignored, so the
                // click then has no effect.
                Intent intent = new Intent(StringKeys.decode("", ""));
                intent.setData(Uri.parse(StringKeys.decode("", "")));
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
