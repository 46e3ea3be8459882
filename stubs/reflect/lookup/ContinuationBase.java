/*
 * Stand-in for kotlin-stdlib's internal BaseContinuationImpl (kotlin.coroutines.jvm.internal): a
 * continuation that hands its outcome on to the one that called it (completion).
 */
package reflect.lookup;

import coroutines.Continuation;

public abstract class ContinuationBase implements Continuation<Object> {
    public final Continuation<Object> completion;

    public ContinuationBase(Continuation<Object> completion) {
        this.completion = completion;
    }
}
