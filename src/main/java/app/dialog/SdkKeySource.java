/*
 * Emits the result of WCoreApi.getAlipayUserInfo once per subscription; AuthResponseHandler runs
 * it on io and AuthCompleteHandler receives it on the main thread.
 */
package app.dialog;

import com.dravator.sdk.api.WCoreApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class SdkKeySource implements FlowableOnSubscribe<Object> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        emitter.onNext(WCoreApi.getInstance().getAlipayUserInfo());
    }

}
