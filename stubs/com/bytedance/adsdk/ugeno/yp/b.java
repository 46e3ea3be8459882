/*
 * Stand-in for the base component of the ad SDK's template engine (ugeno, obfuscated yp.b): it makes
 * its view (dk()), takes template attributes (dk(name, value)) and applies them (yp()). The view
 * callbacks do nothing here; measuring keeps the given specs.
 */
package com.bytedance.adsdk.ugeno.yp;

import android.content.Context;
import android.view.View;

import app.widget.ViewLifecycleCallback;

public abstract class b implements ViewLifecycleCallback {
    public Context yp_3;

    public View a;

    public b(Context context) {
        this.yp_3 = context;
    }

    public abstract View dk();

    public void yp() {
        if (a == null) {
            a = dk();
        }
    }

    public void dk(String name, String value) {
    }

    @Override
    public void a() {
    }

    @Override
    public void md() {
    }

    @Override
    public void dk(int left, int top, int right, int bottom) {
    }

    @Override
    public int[] dk(int widthSpec, int heightSpec) {
        return new int[]{widthSpec, heightSpec};
    }

    @Override
    public void yp(int width, int height, int oldWidth, int oldHeight) {
    }

    @Override
    public void dk(boolean hasFocus) {
    }
}
