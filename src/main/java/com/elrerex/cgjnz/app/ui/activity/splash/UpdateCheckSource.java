/*
 * Flowable source that, when subscribed, runs the client-update check on the subscribing thread
 * and emits its one ApiResult; it never calls onComplete.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import com.dravator.sdk.api.GcApiClient;
import com.dravator.app.graphql.gen.types.GCClientUpdate;

import app.api.ApiResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class UpdateCheckSource implements FlowableOnSubscribe<ApiResult<GCClientUpdate>> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult<GCClientUpdate>> emitter) {

        // Runs on the thread chosen by subscribeOn, an IO thread in SplashActivity.
        emitter.onNext(GcApiClient.getInstance().checkClientUpdate());

    }

}
