/*
 * Stand-in for the view-lifecycle interface of the ad SDK's template engine (ugeno): what a view
 * tells its component when it is attached, detached, laid out, measured, resized or (un)focused.
 */
package app.widget;

public interface ViewLifecycleCallback {
    void a();

    void md();

    void dk(int left, int top, int right, int bottom);

    int[] dk(int widthSpec, int heightSpec);

    void yp(int width, int height, int oldWidth, int oldHeight);

    void dk(boolean hasFocus);
}
