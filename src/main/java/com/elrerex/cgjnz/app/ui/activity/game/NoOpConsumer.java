/*
 * Discards every item it receives, for subscriptions whose emissions need no handling.
 */
package com.elrerex.cgjnz.app.ui.activity.game;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoOpConsumer implements Consumer<Object> {
    @Override
    public void accept(Object o) {

    }
}
