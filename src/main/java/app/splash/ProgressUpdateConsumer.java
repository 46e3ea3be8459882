/*
 * Consumer that moves the splash seek bar to each emitted value.
 */
package app.splash;

import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProgressUpdateConsumer implements Consumer {

    public final SplashActivity activity;

    public ProgressUpdateConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // The raw Consumer type allows any item, so an item that is not an Integer throws
        // ClassCastException here.
        Integer progress = (Integer) o;
        activity.seekBar.setProgress(progress.intValue());
    }
}
