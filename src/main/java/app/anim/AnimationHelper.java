/*
 * Counts a TextView from one number to another over one second. Each call builds a ValueAnimator
 * and attaches a listener that reads the animated fraction on every frame and writes the
 * interpolated value as text. The evaluators are created lazily here and shared with the
 * listeners, so each listener works only after its matching animate method has run at least once.
 */
package app.anim;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

public final class AnimationHelper {
   
   public static IntEvaluator intEvaluator;
   public static FloatEvaluator floatEvaluator;
   
   public static void animateFloat(float from, float to, TextView textView) {
      if (floatEvaluator==null) floatEvaluator = new FloatEvaluator();
      
      ValueAnimator animator = ValueAnimator.ofFloat(from, to);
      animator.addUpdateListener(new FloatAnimatorListener(from, to, textView));
      // Duration is in milliseconds, so the count runs for one second.
      animator.setDuration(1000);
      animator.start();
   }
   
   public static void animateInt(TextView textView, int from, int to) {
      if (intEvaluator==null) intEvaluator = new IntEvaluator();
      
      ValueAnimator animator = ValueAnimator.ofFloat(from, to);
      animator.addUpdateListener(new IntAnimatorListener(textView, from, to));
      animator.setDuration(1000);
      animator.start();
      
   }
   
}
