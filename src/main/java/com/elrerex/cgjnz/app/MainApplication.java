/*
 * Subclasses the base application so that, once base setup finishes, a MainApplicationListener is
 * installed as the AppStateManager callback.
 */
package com.elrerex.cgjnz.app;

import app.report.StringKeys;

import app.ad.AppStateManager;

public class MainApplication extends app.ad.MainApplication {

    static {
        StringKeys.lookup("", "");
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        AppStateManager.getInstance().callback = new MainApplicationListener();
    }
}
