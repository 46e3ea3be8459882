/*
 * Stand-in for kotlinx.coroutines' internal updateUndispatchedCompletion, which is not public API: the
 * undispatched coroutine that keeps the thread context once a task ends, or null. Without
 * kotlinx's internal undispatched coroutines there is none, so the task always restores the context.
 */
package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal object ContextSupport {
    fun updateUndispatched(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): Undispatched? = null

    interface Undispatched {
        fun clearThreadContext(): Boolean
    }
}
