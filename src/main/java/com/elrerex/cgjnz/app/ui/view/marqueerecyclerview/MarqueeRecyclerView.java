/*
 * A RecyclerView that consumes all touch input and can move itself through AutoScrollTask. The
 * task scrolls 2 pixels and reposts itself every 16 ms while the view is attached and autoRun is
 * set.
 */
package com.elrerex.cgjnz.app.ui.view.marqueerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;

public class MarqueeRecyclerView extends RecyclerView {
    public MarqueeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTask autoScrollTask;

    public boolean attached;
    public boolean autoRun = false;

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Returning true without calling super consumes every touch, so the list cannot be dragged
        // or flung by hand.
        return true;
    }


    /**
     * Only sets the flag, which the task reads on its next run. Turning it back on does not post
     * the task by itself.
     */
    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public static final class AutoScrollTask implements Runnable {
        public final SoftReference<MarqueeRecyclerView> viewRef;

        @Override
        public final void run() {
            MarqueeRecyclerView view = viewRef.get();
            if (view == null || !view.attached) {
                return;
            }
            if (view.autoRun) {
                // RecyclerView drops the delta for an axis its layout manager cannot scroll, so
                // with a vertical LooperLayoutManager only the downward step applies.
                view.scrollBy(2, 2); // 向右 向下滚动 2px
                view.postDelayed(view.autoScrollTask, 16);
            }
        }

        public AutoScrollTask(final MarqueeRecyclerView view) {
            super();
            this.viewRef = new SoftReference<>(view);
        }
    }
}
