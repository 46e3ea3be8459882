package wheel;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** Turns the animated wheel to the animator's current angle and redraws it. */
public final class WheelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        LuckyWheelView wheel = (LuckyWheelView) ((ObjectAnimator) animation).getTarget();
        wheel.currentAngle = (Float) animation.getAnimatedValue();
        wheel.invalidate();
    }
}
