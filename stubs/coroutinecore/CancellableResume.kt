/*
 * Stand-in for kotlinx.coroutines' internal resumeCancellableWith, which is not public API: resumes
 * a (dispatching) continuation with a value.
 */
package coroutinecore

import kotlin.coroutines.Continuation

object CancellableResume {
    @JvmStatic
    fun <T> resumeCancellableWith(continuation: Continuation<T>, value: T, onCancellation: ((Throwable) -> Unit)?) {
        continuation.resumeWith(Result.success(value))
    }
}
