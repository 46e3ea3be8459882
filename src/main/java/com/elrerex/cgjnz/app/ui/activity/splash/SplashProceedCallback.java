package com.elrerex.cgjnz.app.ui.activity.splash;

import app.api.ApiResult;

import io.reactivex.rxjava3.functions.Consumer;

/** What the splash does with the server config's answer; the dialogs it opens come back to {@link #activity}. */
public abstract class SplashProceedCallback implements Consumer<ApiResult<String>> {
    public final SplashActivity activity;

    public SplashProceedCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
