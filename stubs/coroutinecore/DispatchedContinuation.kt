/*
 * Stand-in for kotlinx.coroutines' internal DispatchedContinuation, which is not public API: a
 * continuation that resumes the one it wraps (continuation). countOrElement is the thread-context
 * hint that ThreadContext does not need.
 */
package coroutinecore

import kotlin.coroutines.Continuation

class DispatchedContinuation<T>(@JvmField val continuation: Continuation<T>) : Continuation<T> by continuation {
    @JvmField
    val countOrElement: Any? = null
}
