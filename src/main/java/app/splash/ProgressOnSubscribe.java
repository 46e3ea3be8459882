/*
 * Emits 101 values, 0 through 100, on the subscribing thread, pausing 30 ms after each, about 3.03
 * s in all.
 */
package app.splash;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/** The splash progress bar's steps: 0 to 100 over about three seconds. */
public final class ProgressOnSubscribe implements FlowableOnSubscribe<Integer> {

    @Override
    public final void subscribe(@NonNull FlowableEmitter<Integer> emitter) throws InterruptedException {
        // Stops early once cancelled; onComplete is still called afterwards.
        for (int progress = 0; progress <= 100 && !emitter.isCancelled(); progress++) {
            emitter.onNext(progress);
            // Blocks its thread, so it must be subscribed on a background scheduler; an interrupt
            // ends it with InterruptedException.
            Thread.sleep(30);
        }
        emitter.onComplete();
    }
}
