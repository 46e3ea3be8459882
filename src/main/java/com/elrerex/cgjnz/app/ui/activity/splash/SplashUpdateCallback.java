package com.elrerex.cgjnz.app.ui.activity.splash;

import com.dravator.app.graphql.gen.types.GCClientUpdate;

import app.api.ApiResult;

import io.reactivex.rxjava3.functions.Consumer;

/** What the splash does with the update check's answer; the dialogs it opens come back to {@link #activity}. */
public abstract class SplashUpdateCallback implements Consumer<ApiResult<GCClientUpdate>> {
    public final SplashActivity activity;

    public SplashUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
