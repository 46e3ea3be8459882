/*
 * Emits the server config result as a single item on the thread that subscribes, since getConfig
 * runs inside subscribe.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import app.api.ApiResult;

import com.dravator.sdk.api.WCoreApi;

public final class ConfigSource implements FlowableOnSubscribe<ApiResult<String>> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult<String>> emitter) {

        // No onComplete follows, so the stream stays open after its one item.
        emitter.onNext((ApiResult) WCoreApi.getInstance().getConfig());

    }

}
