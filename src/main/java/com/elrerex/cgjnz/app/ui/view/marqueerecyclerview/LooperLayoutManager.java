/*
 * Lays out a RecyclerView's children as a single column and scrolls them so that, with loop on,
 * the first item follows the last and the last comes before the first, giving an endless strip.
 * onLayoutChildren places only enough items, starting from position 0, to fill the view. Each
 * scroll call then adds at most one item at the leading edge, shifts every child, and recycles
 * children that have left the view. Because vertical is a final true, the vertical methods do the
 * work and the horizontal scroll hands off to the base class.
 */
package com.elrerex.cgjnz.app.ui.view.marqueerecyclerview;

import app.report.StringKeys;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LooperLayoutManager extends RecyclerView.LayoutManager {
    /**
     * true 为纵向布局与循环滚动，false 为横向
     */
    public final boolean vertical = true;
    public static final String LOG_TAG = StringKeys.join("", "");

    /**
     * When false, scrolling stops at the ends: a call that would need an item past the last, or
     * before the first, returns 0 instead of wrapping.
     */
    public boolean loop = true;

    @Override
    public final boolean canScrollHorizontally() {
        // Reports the opposite of vertical, so RecyclerView passes scroll deltas along one axis
        // only.
        return !vertical;
    }

    @Override
    public final boolean canScrollVertically() {
        return vertical;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0) return;
        // Returns during the pre-layout pass, so views are placed only in the real layout pass.
        if (state.isPreLayout()) return;
        // Scrapping all current children first means each layout restarts from position 0 at the
        // top and reuses the scrapped views instead of stacking new ones over old ones.
        detachAndScrapAttachedViews(recycler);

        int offset = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = vertical ? 0 : offset;
            int top = vertical ? offset : 0;
            int right = vertical ? width : left + width;
            int bottom = vertical ? top + height : height;
            layoutDecorated(child, left, top, right, bottom);
            offset += vertical ? height : width;
            // The break comes after the crossing child is laid out, so a partly visible item is
            // included. Example: with item heights of 50 and a view height of 120, items go at 0,
            // 50 and 100; after the third, offset is 150 > 120 and the loop stops with three
            // children.
            if (vertical ? offset > getHeight() : offset > getWidth()) {
                break;
            }
        }

    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With vertical true this always delegates to the base class; the rest mirrors
        // scrollVerticallyBy, with left and right in place of top and bottom.
        if (vertical) {
            return super.scrollHorizontallyBy(dx, recycler, state);
        }
        View child;
        // dx > 0: 手势从右向左滑动   dx < 0: 手势从左向右滑动
        if (dx > 0) {
            // 获取最后一个子View的位置position
            int lastIdx = getChildCount() - 1;
            child = getChildAt(lastIdx);
            if (child != null) {
                int position = getPosition(child);
                // 获取最后一个子View的右边缘right坐标值
                int right = child.getRight();
                final int width = getWidth();
                if (right < width) {
                    //right < width，则去右边添加子View
                    if (position == getItemCount() - 1) {
                        if (!loop) {
                            child = null;
                            dx = 0;
                        } else {//如果position正好等于item总数减一（即它已经是最后一个子View了），
                            //则需要循环滚动，调用recycler的getViewForPosition方法去获取下一个子View；
                            child = recycler.getViewForPosition(0);
                        }
                    } else {
                        child = recycler.getViewForPosition(position + 1);
                    }
                    if (child != null) {
                        addView(child);
                        // 测量子View
                        measureChildWithMargins(child, 0, 0);
                        int childWidth = getDecoratedMeasuredWidth(child);
                        int childHeight = getDecoratedMeasuredHeight(child);
                        int left = right;
                        int right2 = right + childWidth;
                        layoutDecorated(child, left, 0, right2, childHeight);
                    }
                }
            } else {
                dx = 0;
            }
        } else {
            child = getChildAt(0);
            if (child != null) {
                int position = getPosition(child);
                int left = child.getLeft();
                if (left < 0) {
                    // 第一个子View的左边缘仍在屏幕外，无需在左侧添加子View
                } else {
                    if (position == 0) {
                        if (!loop) {
                            child = null;
                            dx = 0;
                        } else {
                            child = recycler.getViewForPosition(getItemCount() - 1);
                        }
                    } else {
                        child = recycler.getViewForPosition(position - 1);
                    }
                    if (child != null) {
                        addView(child, 0);
                        measureChildWithMargins(child, 0, 0);
                        int childWidth = getDecoratedMeasuredWidth(child);
                        int childHeight = getDecoratedMeasuredHeight(child);
                        int left2 = left - childWidth;
                        layoutDecorated(child, left2, 0, left, childHeight);
                    }
                }
            } else {
                dx = 0;
            }
        }
        if (dx == 0) return 0;
        offsetChildrenHorizontal(dx * -1);
        // 回收已移除屏幕外的View
        for (int i = getChildCount() - 1; i >= 0; i--) {
            child = getChildAt(i);
            if (child == null) continue;
            if (dx > 0) {
                if (child.getRight() < 0) {
                    removeAndRecycleView(child, recycler);
                    Log.d(LOG_TAG, StringKeys.join("", "") + getChildCount());
                }
            } else {
                if (child.getLeft() > getWidth()) {
                    removeAndRecycleView(child, recycler);
                    Log.d(LOG_TAG, StringKeys.join("", "") + getChildCount());
                }
            }
        }
        return dx;
    }


    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!vertical) {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
        View child;
        // dy > 0: 手势从下向上滑动   dy < 0: 手势从上向下滑动
        if (dy > 0) {
            // 获取最后一个子View的位置position
            int lastIdx = getChildCount() - 1;
            child = getChildAt(lastIdx);
            // If no last child is found, the else branch sets dy to 0, so the call scrolls
            // nothing.
            if (child != null) {
                int position = getPosition(child);
                // 获取最后一个子View的下边缘bottom坐标值
                int bottom = child.getBottom();
                final int height = getHeight();
                // A new item is needed only while the last child's bottom is above the view's
                // bottom edge. At most one item is added per call, so a larger gap is filled over
                // several calls.
                if (bottom < height) {
                    //bottom < height，则去下边添加子View
                    if (position == getItemCount() - 1) {
                        if (!loop) {
                            // Without looping, the end of the list stops the scroll: dy becomes 0
                            // and the method returns 0 before moving anything.
                            child = null;
                            dy = 0;
                        } else {//如果position正好等于item总数减一（即它已经是最后一个子View了），
                            //则需要循环滚动，调用recycler的getViewForPosition方法去获取下一个子View；
                            child = recycler.getViewForPosition(0);
                        }
                    } else {
                        child = recycler.getViewForPosition(position + 1);
                    }
                    if (child != null) {
                        addView(child);
                        // 测量子View
                        measureChildWithMargins(child, 0, 0);
                        int childWidth = getDecoratedMeasuredWidth(child);
                        int childHeight = getDecoratedMeasuredHeight(child);
                        // The new child starts exactly at the old last child's bottom, so items
                        // stay edge to edge.
                        int top = bottom;
                        int bottom2 = bottom + childHeight;
                        layoutDecorated(child, 0, top, childWidth, bottom2);
                    }
                }
            } else {
                dy = 0;
            }
        } else {
            child = getChildAt(0);
            if (child != null) {
                int position = getPosition(child);
                int top = child.getTop();
                if (top < 0) {
                    // 第一个子View的上边缘仍在屏幕外，无需在上方添加子View
                } else {
                    if (position == 0) {
                        if (!loop) {
                            child = null;
                            dy = 0;
                        } else {
                            child = recycler.getViewForPosition(getItemCount() - 1);
                        }
                    } else {
                        child = recycler.getViewForPosition(position - 1);
                    }
                    if (child != null) {
                        // Index 0 keeps child order matching on-screen order, which the
                        // getChildAt(0) and last-index lookups rely on in later calls.
                        addView(child, 0);
                        measureChildWithMargins(child, 0, 0);
                        int childWidth = getDecoratedMeasuredWidth(child);
                        int childHeight = getDecoratedMeasuredHeight(child);
                        int top2 = top - childHeight;
                        layoutDecorated(child, 0, top2, childWidth, top);
                    }
                }
            } else {
                dy = 0;
            }
        }
        if (dy == 0) return 0;
        // Content moves opposite to the delta: a dy of 2 shifts every child up by 2 pixels.
        offsetChildrenVertical(dy * -1);
        // 回收已移除屏幕外的View
        for (int i = getChildCount() - 1; i >= 0; i--) {
            child = getChildAt(i);
            if (child == null) continue;
            if (dy > 0) {
                // When scrolling up, only children wholly above the top (bottom below 0) are
                // recycled. The other branch is the mirror case for scrolling down.
                if (child.getBottom() < 0) {
                    removeAndRecycleView(child, recycler);
                    Log.d(LOG_TAG, StringKeys.join("", "") + getChildCount());
                }
            } else {
                if (child.getTop() > getHeight()) {
                    removeAndRecycleView(child, recycler);
                    Log.d(LOG_TAG, StringKeys.join("", "") + getChildCount());
                }
            }
        }
        // Reports the whole dy as consumed. A 0 is returned only through the paths above that stop
        // the scroll.
        return dy;
    }
}
