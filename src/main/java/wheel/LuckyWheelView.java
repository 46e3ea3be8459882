package wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The lucky wheel: its picture of {@link #SEGMENTS} equal segments, segment 0 at the top, drawn
 * turned clockwise by {@link #currentAngle}. The pointer is at the top.
 */
public class LuckyWheelView extends View {
    public static final int SEGMENTS = 8;

    public boolean autoStart;
    /** Full turns the wheel makes while it slows down to rest. */
    public int spinCount;
    /** Milliseconds of the speeding up and of the slowing down. */
    public int duration;
    /** Angle of the picture at rest before any spin. */
    public float rotationAngle;
    public Bitmap wheelBitmap;
    public boolean spinning;
    public AnimatorSet animatorSet;
    public float currentAngle;
    /** Full turns of the speeding up and of each endless loop. */
    public int rounds = 3;
    public ObjectAnimator loopAnimator;
    /** The segment the running spin will stop on. */
    public int stopPosition;

    private RotateListener rotateListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /** Slows the wheel down over {@link #spinCount} more turns until this segment is under the pointer. */
    public void stopAt(final int position) {
        float from = currentAngle % 360;
        float target = (360 - position * 360f / SEGMENTS) % 360;
        ValueAnimator stop = ValueAnimator.ofFloat(from, spinCount * 360 + target);
        stop.setDuration(duration);
        stop.setInterpolator(new DecelerateInterpolator());
        stop.addUpdateListener(animation -> {
            currentAngle = (Float) animation.getAnimatedValue();
            invalidate();
        });
        stop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAngle %= 360;
                spinning = false;
                if (rotateListener != null) {
                    rotateListener.onRotateEnd(position);
                }
            }
        });
        stop.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (wheelBitmap == null) {
            return;
        }
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.save();
        canvas.rotate(rotationAngle + currentAngle, bounds.centerX(), bounds.centerY());
        canvas.drawBitmap(wheelBitmap, null, bounds, paint);
        canvas.restore();
    }
}
