/*
 * Fetches sign-in info with GcApi.getSignInInfo on the subscribing thread and sends the resulting
 * ApiResult as one onNext, without onComplete.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.dravator.app.sdk.gcapi.GcApi;

import app.api.ApiResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class SignInFetcher implements FlowableOnSubscribe<Object> {

    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        GcApi instance = GcApi.getInstance();
        ApiResult<?> result = instance.getSignInInfo();
        emitter.onNext(result);
    }

}
