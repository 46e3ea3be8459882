/*
 * Data source for sign-in info: on each subscription it calls GcApi.getSignInInfo once on the
 * subscribing thread and emits the result without calling onComplete.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.dravator.app.sdk.gcapi.GcApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * 描述：签到信息的数据源
 */
public final class SignInSource implements FlowableOnSubscribe<Object> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        // 获取签到信息
        GcApi.getInstance();
        // An exception from this call passes to RxJava, which sends it downstream as an error.
        emitter.onNext(GcApi.getSignInInfo());
    }
}
