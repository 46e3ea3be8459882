/*
 * Stand-in for kotlinx.coroutines' internal ThreadContext functions, which are not public API:
 * updateThreadContext() puts a context's ThreadContextElements on the current thread and returns
 * their old values, restoreThreadContext() puts those back. countOrElement is only a hint of the
 * original and is not needed here.
 */
package coroutinecore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContext {
    /** What updateThreadContext() returns when the context has no thread-context element. */
    @JvmField
    val NO_THREAD_ELEMENTS = Any()

    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        val old = elements(context).map { it.updateThreadContext(context) }
        return if (old.isEmpty()) NO_THREAD_ELEMENTS else old
    }

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        val old = oldState as List<*>
        val elements = elements(context)
        for (i in elements.indices.reversed()) elements[i].restoreThreadContext(context, old[i])
    }

    @Suppress("UNCHECKED_CAST")
    private fun elements(context: CoroutineContext) =
        context.fold(ArrayList<ThreadContextElement<Any?>>()) { list, element ->
            if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
            list
        }
}
