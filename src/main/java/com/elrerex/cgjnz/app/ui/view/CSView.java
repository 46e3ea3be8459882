/*
 * Shows a single button from the view_cs layout. Tapping it plays the default sound and then
 * starts KFActivity with an explicit intent built from this view's context.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.sound.SoundPlayer;

import com.elrerex.cgjnz.R;

public class CSView extends RelativeLayout implements View.OnClickListener {
    public CSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_cs, this);

        // The button is held only as a local, so the view keeps no reference to it once the
        // listener is set.
        ImageView kfBt = findViewById(R.id.cs_kf_bt_id);
        kfBt.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cs_kf_bt_id) {
            // The sound is played before the activity launch, so it is heard even as the new
            // screen opens.
            SoundPlayer.playDefaultSound();

            getContext().startActivity(new Intent(getContext(), com.dravator.sdk.kf.activity.KFActivity.class));
        }
    }
}
