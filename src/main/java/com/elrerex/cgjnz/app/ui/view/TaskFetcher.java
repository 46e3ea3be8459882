/*
 * Emits the result of GcApi.getDayTasks() as one item on the thread where subscribe runs. It never
 * calls onComplete or onError itself, so the subscriber only ever receives that single item.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.dravator.app.sdk.gcapi.GcApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class TaskFetcher implements FlowableOnSubscribe<Object> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        emitter.onNext(GcApi.getInstance().getDayTasks());
    }
}
