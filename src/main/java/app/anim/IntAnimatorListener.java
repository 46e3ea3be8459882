/*
 * Per-frame update listener that interpolates between two ints and writes the plain decimal value
 * to a TextView.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class IntAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   
   public final int fromValue;
   public final int toValue;
   
   public final TextView textView;
   
   public IntAnimatorListener(TextView textView, int fromValue, int toValue) {
      this.fromValue = fromValue;
      this.toValue = toValue;
      this.textView = textView;
   }
   
   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
      float fraction = animator.getAnimatedFraction();
      // IntEvaluator truncates toward the start value, so fraction 0.5 from 0 to 7 gives 3;
      // intEvaluator is null until animateInt has run.
      int val = AnimationHelper.intEvaluator.evaluate(fraction, this.fromValue, this.toValue);
      
      if (textView != null) textView.setText(String.valueOf(val));
   }
}
