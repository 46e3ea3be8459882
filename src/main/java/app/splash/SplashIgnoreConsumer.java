/*
 * Consumer that drops every item from the splash report stream.
 */
package app.splash;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashIgnoreConsumer implements Consumer<Object> {

    @Override
    public final void accept(Object o) {
        // ignore
    }
}
