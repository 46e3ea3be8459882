/*
 * Forwards clicks on its checkmark icon or title to claimReward on the view held by its listener.
 * It does nothing until setListener has been called. ExistsSignListener declares no methods, so
 * onClick reaches that view by casting the listener.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.R;

public class ButtonSignExistsView extends RelativeLayout implements View.OnClickListener {
    public ButtonSignExistsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_button_sign_exists, this);

        signIcon = findViewById(R.id.animated_checkmark1);
        signText = findViewById(R.id.musicStyle2Title);

        signIcon.setOnClickListener(this);
        signText.setOnClickListener(this);
    }

    public void setListener(ExistsSignListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // A null listener makes every click on the icon or title a no-op.
        if (listener == null) {
            return;
        }

        // The listener set here is always a MusicStyle2SignExistsListener
        MusicStyle2SignExistsListener handler = (MusicStyle2SignExistsListener) listener;
        handler.view.claimReward();
    }

    public final ImageView signIcon;
    public final TextView signText;

    public ExistsSignListener listener;

    /**
     * A marker interface with no methods. Only the stored object is used, through the cast in
     * onClick.
     */
    public interface ExistsSignListener {
    }

}
