/*
 * Consumer that throws away every item it receives.
 */
package app.splash;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultIgnoringConsumer implements Consumer<Object> {

    @Override
    public final void accept(Object result) {
        // ignore
    }
}
