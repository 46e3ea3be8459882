/*
 * Stand-in for kotlinx.coroutines' internal UndispatchedCoroutine: the coroutine of withContext on the
 * caller's dispatcher, run on the caller's thread. threadState holds the thread-context values
 * (see ThreadContext) to put back when it ends.
 */
package coroutinecore

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class InlineCoroutine<T>(uCont: Continuation<T>, context: CoroutineContext) : ScopeCoroutine<T>(uCont, context) {
    lateinit var threadState: ThreadLocal<Pair<CoroutineContext, Any?>>

    override fun afterResume(state: Any?) {
        threadState.get()?.let { ThreadContext.restoreThreadContext(it.first, it.second) }
        threadState.remove()
        super.afterResume(state)
    }
}
