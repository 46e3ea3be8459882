/*
 * Consumer that discards every item, for streams subscribed to only for their side effects.
 */
package com.elrerex.cgjnz.app.ui.activity.splash;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoOpConsumer implements Consumer<Object> {

    @Override
    public final void accept(Object ignored) {

        /* no-op */

    }

}
