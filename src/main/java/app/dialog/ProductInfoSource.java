/*
 * Emits one ApiResult<String> from GcApiClient.getAuthInfo per subscription without completing;
 * AuthHelper.startAuth subscribes it on the io scheduler, so this blocking call stays off the main
 * thread.
 */
package app.dialog;

import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.sdk.api.GcApiClient;

import app.api.ApiResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class ProductInfoSource implements FlowableOnSubscribe<ApiResult<String>> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult<String>> emitter) {
        GcApi.getInstance();
        ApiResult<String> result = GcApiClient.getInstance().getAuthInfo();
        emitter.onNext(result);
    }

}
