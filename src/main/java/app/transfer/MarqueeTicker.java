/*
 * Starts an endless right-to-left slide of the view's container once layout is done, and keeps the
 * AnimatorSet on the view, replacing any earlier one.
 */
package app.transfer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.elrerex.cgjnz.app.ui.view.MarqueeStyle1View;

/** Starts the marquee of a MarqueeStyle1View: its line slides across from right to left, again and again. */
public final class MarqueeTicker implements Runnable {
    public final MarqueeStyle1View view;

    public MarqueeTicker(MarqueeStyle1View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Posted so that both widths are read after layout; read earlier, they may still be 0.
        view.post(() -> {
            // With a 1080 px view and a 600 px container, translationX runs from 1080 to -600,
            // repeating every 8 seconds.
            ObjectAnimator slide = ObjectAnimator.ofFloat(view.container, View.TRANSLATION_X, view.getWidth(), -view.container.getWidth());
            slide.setDuration(8000);
            slide.setRepeatCount(ValueAnimator.INFINITE);
            view.animator = new AnimatorSet();
            view.animator.play(slide);
            view.animator.start();
        });
    }
}
