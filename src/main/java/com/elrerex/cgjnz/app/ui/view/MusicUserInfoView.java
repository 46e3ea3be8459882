/*
 * Shows the user's nickname, level and avatar from stored values and refreshes them on each
 * data-change callback. A tap on the avatar, either label or the view itself reports an event and
 * opens MusicSettingsActivity.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.device.ActivityLifecycleHelper;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;
import com.elrerex.cgjnz.app.ui.activity.music_settings.MusicSettingsActivity;
import com.dravator.common.data.WCoreData;

import app.common.Levels;

import util.StringUtils;

import app.image.ImageLoader;

import app.ad.AppStateManager;

import app.report.StringKeys;

public class MusicUserInfoView extends RelativeLayout implements ActivityLifecycleHelper.ObserverCallback, View.OnClickListener {
    public final ImageView avatarView;
    public final TextView      nameText;
    public final TextView      levelText;
    /**
     * Holds the last avatar URL passed to ImageLoader. It starts as null, so the first non-null
     * URL is always loaded.
     */
    public       String lastAvatarUrl = null;

    public MusicUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_music_user_info, this);
        avatarView = findViewById(R.id._ImageViewAvatar);
        nameText = findViewById(R.id._TextViewNickname);
        levelText = findViewById(R.id._TextViewUserLevel);

        avatarView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        levelText.setOnClickListener(this);
        // The root view also listens, so taps outside the three children open settings too.
        setOnClickListener(this);

        refresh();
        ActivityLifecycleHelper.register(this);
    }

    public final void refresh() {
        String nick = WCoreData.get().getString(StringKeys.decode("", ""));
        // A missing or empty nickname shows a decoded fallback text instead.
        if (StringUtils.isEmpty(nick)) {
            nameText.setText(StringKeys.decode("", ""));
        } else {
            nameText.setText("" + nick);
        }
        // The stored integer is mapped to a level by Levels.toLevel before it is displayed.
        int level = Levels.toLevel(WCoreData.get().getInt(StringKeys.decode("", "")));
        levelText.setText(StringKeys.decode("", "") + level);
        // 头像只有在有了，并且变化了的时候，才执行
        String headImgUrl = WCoreData.get().getString(StringKeys.decode("", ""));
        // A null URL keeps the avatar already shown. The comparison ignores case, so URLs that
        // differ only in case do not reload the image.
        if (headImgUrl != null) {
            if (!headImgUrl.equalsIgnoreCase(lastAvatarUrl)) {
                ImageLoader.load(avatarView, headImgUrl);
                lastAvatarUrl = headImgUrl;
            }
        }
    }

    @Override
    public final void onDataChanged(int type) {
        refresh();
    }

    @Override
    public final void onClick(View view) {
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));
        Intent intent = new Intent(getContext(), MusicSettingsActivity.class);
        getContext().startActivity(intent);
    }
}
