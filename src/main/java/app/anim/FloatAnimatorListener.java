/*
 * Per-frame update listener that interpolates between two floats and shows the result in a
 * TextView through the shared DecimalFormat from NumberFormatter.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.util.NumberFormatter;

public final class FloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   
   public final float fromValue;
   public final float toValue;
   
   public final TextView textView;
   
   public FloatAnimatorListener(float fromValue, float toValue, TextView textView) {
      this.fromValue = fromValue;
      this.toValue = toValue;
      this.textView = textView;
   }
   
   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
      // Only the 0-to-1 fraction is taken from the animator, so fromValue and toValue alone decide
      // the text; for example, fraction 0.5 from 0 to 10 gives 5.0 before formatting.
      float fraction = animator.getAnimatedFraction();
      float val = AnimationHelper.floatEvaluator.evaluate(fraction, this.fromValue, this.toValue);
      String s = NumberFormatter.formatter.format(val);
      if (textView != null) textView.setText(s);
   }
}
