/*
 * Flowable source that makes eight account and profile requests one after another on the
 * subscribing thread, then emits a single true. It never calls onComplete.
 */
package app.splash;

import com.dravator.sdk.api.WCoreApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class PrivacyInitOnSubscribe implements FlowableOnSubscribe<Object> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        WCoreApi.getInstance().fetchAmount1();
        WCoreApi.getInstance().fetchAmount2();
        WCoreApi.getInstance().fetchAmount3();
        WCoreApi.getInstance().fetchAmount4();
        WCoreApi.getInstance().fetchLevel1();
        WCoreApi.getInstance().fetchLevel2();
        WCoreApi.getInstance().getWechatUserInfo();
        WCoreApi.getInstance().getAlipayUserInfo();
        // If any of the calls above throws, the subscribe stops before this line and the true is
        // never emitted.
        emitter.onNext(true);
    }
}
