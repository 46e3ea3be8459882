/*
 * Stand-in for kotlinx.coroutines' internal DispatchedContinuation (obfuscated d_2), which is not
 * public API: a continuation that resumes the one it wraps (e_3). g is the thread-context hint
 * (countOrElement) that u_2 does not need.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation

class d_2<T>(@JvmField val e_3: Continuation<T>) : Continuation<T> by e_3 {
    @JvmField
    val g: Any? = null
}
