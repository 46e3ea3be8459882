/*
 * Stand-in for kotlinx.coroutines' internal DispatchedCoroutine: the coroutine of withContext on
 * another dispatcher; its caller is resumed through the caller's own dispatcher.
 */
package coroutinecore

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DispatchingCoroutine<T>(uCont: Continuation<T>, context: CoroutineContext) : ScopeCoroutine<T>(uCont, context) {
    override fun afterResume(state: Any?) = resumeCaller(true)
}
