package com.dravator.app.ui.base;

import io.reactivex.rxjava3.functions.Consumer;

/** No-op Consumer used as a placeholder for Flowable subscriptions that don't need processing. */
public final class NoOpConsumer implements Consumer<Object> {
    @Override
    public final void accept(Object p) {
    }
}
