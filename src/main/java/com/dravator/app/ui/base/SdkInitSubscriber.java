/*
 * Called on an io thread, it runs the WCoreApi fetches in a fixed order: four amounts, two levels,
 * then the WeChat and Alipay user info. Each call completes before the next starts. When all of
 * them return, it emits TRUE once and never completes.
 */
package com.dravator.app.ui.base;

import com.dravator.sdk.api.WCoreApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Calls the GC API fetch methods one after another and emits {@code TRUE} when done.
 * <p>
 * Subscribed from {@link AppBaseActivity#onResume}.
 */
public final class SdkInitSubscriber implements FlowableOnSubscribe<Object> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        // Each getClass() call only dereferences the WCoreApi singleton; the fetch methods
        // themselves are static.
        WCoreApi.getInstance().getClass();
        WCoreApi.fetchAmount1();
        WCoreApi.getInstance().getClass();
        WCoreApi.fetchAmount2();
        WCoreApi.getInstance().getClass();
        WCoreApi.fetchAmount3();
        WCoreApi.getInstance().getClass();
        WCoreApi.fetchAmount4();
        WCoreApi.getInstance().getClass();
        WCoreApi.fetchLevel1();
        WCoreApi.getInstance().getClass();
        WCoreApi.fetchLevel2();
        WCoreApi.getInstance().getClass();
        WCoreApi.getWechatUserInfo();
        WCoreApi.getInstance().getClass();
        WCoreApi.getAlipayUserInfo();

        // The single TRUE emission is discarded by NoOpConsumer in AppBaseActivity.onResume.
        emitter.onNext(Boolean.TRUE);
    }
}
