/*
 * Stand-in for kotlinx.coroutines' internal resumeCancellableWith (obfuscated e.a), which is not
 * public API: resumes a (dispatching) continuation with a value.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation

object e {
    @JvmStatic
    fun <T> a(continuation: Continuation<T>, value: T, onCancellation: ((Throwable) -> Unit)?) {
        continuation.resumeWith(Result.success(value))
    }
}
