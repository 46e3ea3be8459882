/*
 * Stand-in for the CPL task SDK's "download without Wi-Fi?" screen
 * (com.fc.tjcpl.sdk.apploader.NonWifiWarnActivity): two plain buttons, answered by the app's listeners.
 */
package com.fc.tjcpl.sdk.apploader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.notify.WarnCancelListener;
import app.notify.WarnConfirmListener;

public class NonWifiWarnActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new WarnCancelListener(this));
        Button confirm = new Button(this);
        confirm.setText("Download");
        confirm.setOnClickListener(new WarnConfirmListener(this));
        layout.addView(cancel);
        layout.addView(confirm);
        setContentView(layout);
    }
}
