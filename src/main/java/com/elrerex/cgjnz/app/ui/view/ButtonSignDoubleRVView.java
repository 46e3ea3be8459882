/*
 * Turns clicks on its icon, button text or title into a call to watchAdForReward on the view held
 * by its listener. Nothing happens until setListener supplies a listener. DoubleSignListener
 * declares no methods, so the handler is reached by casting.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrerex.cgjnz.R;

public class ButtonSignDoubleRVView extends RelativeLayout implements View.OnClickListener {
    public ButtonSignDoubleRVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_music_style2_sign_double, this);

        signIcon = findViewById(R.id.animated_checkmark1);
        buttonText = findViewById(R.id.check_button_text);
        signText = findViewById(R.id.musicStyle2Title);

        signIcon.setOnClickListener(this);
        buttonText.setOnClickListener(this);
        signText.setOnClickListener(this);
    }

    public void setListener(DoubleSignListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, every click is ignored, so setListener must run before any of the
        // three views responds.
        if (listener == null) {
            return;
        }

        // The listener set here is always a MusicStyle2SignDoubleListener
        MusicStyle2SignDoubleListener handler = (MusicStyle2SignDoubleListener) listener;
        handler.view.watchAdForReward();
    }

    public final View signIcon, buttonText, signText;

    public DoubleSignListener listener;

    /**
     * A marker type with no methods. The work is reached through the cast in onClick, not through
     * interface calls.
     */
    public interface DoubleSignListener {
    }

}
