package wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the wheel's endless turning is ended, brings the wheel to rest on the drawn segment. */
public final class WheelAnimatorListener extends AnimatorListenerAdapter {
    public final LuckyWheelView wheel;

    public WheelAnimatorListener(LuckyWheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        wheel.stopAt(wheel.stopPosition);
    }
}
