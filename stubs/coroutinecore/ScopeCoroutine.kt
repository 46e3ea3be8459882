/*
 * Stand-in for kotlinx.coroutines' internal ScopeCoroutine, which is not public API: the coroutine
 * of a scoped block such as withContext. Its caller [uCont] gets the outcome either as the value of
 * result(), when the block ended first, or by being resumed once it ends.
 */
package coroutinecore

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
open class ScopeCoroutine<T>(@JvmField val uCont: Continuation<T>, context: CoroutineContext) :
    AbstractCoroutine<T>(context, true, true) {
    private var outcome: Result<T>? = null

    // 0: caller not answered yet, 1: caller suspended (resume it), 2: ended before the caller was answered
    private val decision = AtomicInteger()

    override val isScopedCoroutine: Boolean get() = true

    override fun onCompleted(value: T) {
        outcome = Result.success(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        outcome = Result.failure(cause)
    }

    /** The value if the coroutine has ended (its failure is thrown), else COROUTINE_SUSPENDED. */
    fun result(): Any? {
        if (decision.compareAndSet(0, 1)) return COROUTINE_SUSPENDED
        return outcome!!.getOrThrow()
    }

    // ended after its children, on one of their threads: back through the caller's dispatcher
    override fun afterCompletion(state: Any?) = resumeCaller(true)

    override fun afterResume(state: Any?) = resumeCaller(false)

    protected fun resumeCaller(dispatch: Boolean) {
        if (decision.compareAndSet(0, 2)) return
        (if (dispatch) uCont.intercepted() else uCont).resumeWith(outcome!!)
    }
}
