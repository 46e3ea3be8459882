/*
 * Shows two avatar images and starts an AvatarLoadTask on a new thread as soon as the view is
 * built. Clicks on either avatar play the default sound unless setEnableMy(false) has turned that
 * off.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.transfer.AvatarLoadTask;
import app.sound.SoundPlayer;

import com.elrerex.cgjnz.R;

public class AvatarView extends RelativeLayout implements View.OnClickListener {

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_avatar, this);

        firstAvatar = findViewById(R.id.avatar_1);
        secondAvatar = findViewById(R.id.avatar_2);

        firstAvatar.setOnClickListener(this);
        secondAvatar.setOnClickListener(this);

        // The task receives this view and runs off the main thread, starting from inside the
        // constructor.
        new Thread(new AvatarLoadTask(this)).start();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.avatar_1 || id == R.id.avatar_2) {
            // enabled starts out true, so clicks make a sound until setEnableMy passes false.
            if (enabled) {
                SoundPlayer.playDefaultSound();
            }
        }
    }

    public final ImageView firstAvatar, secondAvatar;

    public static final int DEFAULT_STATE = 0;

    public void setEnableMy(boolean e) {
        enabled = e;
    }

    public boolean enabled = true;

    public String avatarPath = null;
}
