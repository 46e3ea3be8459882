package androidx.media3.common;

import com.dravator.sdk.api.WCoreApi;

import app.api.ApiResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * After an "unauthorized" answer the user pressed retry: asks the server for a new user token and
 * hands on the result (the dialogs toast it). {@code a} numbers the caller.
 */
public final class e implements FlowableOnSubscribe<ApiResult> {
    public final int a;

    public e(int a) {
        this.a = a;
    }

    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult> emitter) {
        emitter.onNext(WCoreApi.refreshUserToken());
    }
}
