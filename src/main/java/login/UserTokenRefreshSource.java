package login;

import com.dravator.sdk.api.WCoreApi;

import app.api.ApiResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * After an "unauthorized" answer the user pressed retry: asks the server for a new user token and
 * hands on the result (the dialogs toast it). {@code caller} numbers the caller.
 */
public final class UserTokenRefreshSource implements FlowableOnSubscribe<ApiResult> {
    public final int caller;

    public UserTokenRefreshSource(int caller) {
        this.caller = caller;
    }

    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult> emitter) {
        emitter.onNext(WCoreApi.refreshUserToken());
    }
}
