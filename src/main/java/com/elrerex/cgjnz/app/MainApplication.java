package com.elrerex.cgjnz.app;

import app.report.StringKeys;

import app.ad.AppStateManager;
import base.BaseApplication;

public class MainApplication extends BaseApplication {

    static {
        StringKeys.lookup("", "");
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        AppStateManager.getInstance().application = new MainApplicationListener();
    }
}
