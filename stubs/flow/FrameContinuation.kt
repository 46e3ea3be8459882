/*
 * Stand-in for kotlinx.coroutines' internal StackFrameContinuation: the caller's continuation seen
 * under another context, the one its block runs in.
 */
package flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class FrameContinuation<T>(private val uCont: Continuation<T>, override val context: CoroutineContext) : Continuation<T> {
    override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
}
