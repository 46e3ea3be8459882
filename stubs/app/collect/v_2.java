/*
 * Stand-in for a ByteDance AppLog SDK instance (obfuscated app.collect.v_2): keeps its observers, its
 * config and the attribution requests. No AppLog service exists here, so nothing reports back.
 */
package app.collect;

import android.app.Activity;

import Q1.b;
import Q1.d_2;
import Q1.f_2;
import Q1.k_2;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public boolean u;
    public S1.a_2 r;
    public b s;
    public final List<d_2> idObservers = new ArrayList<>();
    public final List<f_2> oaidObservers = new ArrayList<>();
    public final List<String> attributions = new ArrayList<>();
    public k_2 config;
    public boolean started;

    public void c(d_2 observer) {
        idObservers.add(observer);
    }

    public void s(f_2 observer) {
        oaidObservers.add(observer);
    }

    public void l(Activity context, k_2 config, Activity activity) {
        this.config = config;
        started = true;
    }

    public void r(int type, String name) {
        attributions.add(type + ":" + name);
    }
}
