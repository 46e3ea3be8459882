/*
 * An answer button made of an icon and a label. A click on either one reports the stored text to
 * an OnAnswerListener; setText keeps that text and the label in step, and setEnabled passes the
 * state on to both children.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrerex.cgjnz.app.R;

/**
 * 音乐答题
 */
public class MusicAnswerButtonView extends RelativeLayout implements View.OnClickListener{
    /**
     * 图标
     */
    public final ImageView icon;

    /**
     * 标签
     */
    public final TextView label;

    /**
     * 文本
     */
    public  String text;

    /**
     * 监听器
     */
    public OnAnswerListener listener;

    public MusicAnswerButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_music_answer_button, this);

        icon = (ImageView) findViewById(R.id.status_icon);

        label = (TextView) findViewById(R.id.label);

        // Both children take clicks, so tapping either runs the same onClick.
        icon.setOnClickListener(this);
        label.setOnClickListener(this);

        icon.setImageResource(R.mipmap.music_answer_normal);
    }

    @Override
    public final void onClick(View v) {
        // With no listener, clicks do nothing; text is still null if setText was never called.
        if (listener != null) {
            listener.onAnswer(text);
        }
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // RelativeLayout.setEnabled does not reach child views, so each child is enabled
        // separately.
        icon.setEnabled(enabled);
        label.setEnabled(enabled);
    }

    public void setListener(OnAnswerListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
        this.label.setText(text);
    }

    public interface OnAnswerListener {
        void onAnswer(String value);
    }
}
