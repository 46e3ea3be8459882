/*
 * Inflates a hidden hint that holds an amount text. setAmount only changes that text and does not
 * display the view. show makes the view visible and animates a decoded property from 0 to -100
 * over 500 ms, then hides the view again when the animation ends.
 */
package com.elrerex.cgjnz.app.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.report.StringKeys;

import com.elrerex.cgjnz.R;

public class AddAmountHintView extends RelativeLayout {
    public AddAmountHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_add_hint, this);

        amountText = findViewById(R.id.rv_hint_amount_id);
        // Starts out GONE, so the hint appears only while show is running its animation.
        setVisibility(GONE);
    }

    public void setAmount(String amount) {
        amountText.setText(amount);
    }

    public final void show() {
        setVisibility(VISIBLE);

        // The animation has an explicit start value of 0, so every call to show begins from 0
        // again, whatever the previous run left behind.
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(this, StringKeys.decode("", ""), 0, -100);
        moveUp.setDuration(500);

        moveUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) { }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Only the end callback acts. Android also calls onAnimationEnd after a cancel, so
                // the view is hidden either way.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) { }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) { }
        });

        moveUp.start();
    }

    public final TextView amountText;
}
