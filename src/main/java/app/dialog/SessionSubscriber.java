/*
 * Fetches the WeChat user info from WCoreApi on the subscribing thread and emits it once without
 * completing; ResultConsumer subscribes on the io scheduler.
 */
package app.dialog;

import com.dravator.sdk.api.WCoreApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class SessionSubscriber implements FlowableOnSubscribe<Object> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        WCoreApi api = WCoreApi.getInstance();
        Object data = api.getWechatUserInfo();
        emitter.onNext(data);
    }
}
