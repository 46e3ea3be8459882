/*
 * Stand-in for kotlinx.coroutines' internal ThreadContext functions (obfuscated u_2), which are not
 * public API: c() puts a context's ThreadContextElements on the current thread and returns their old
 * values, a() puts those back. countOrElement is only a hint of the original and is not needed here.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object u_2 {
    /** What c() returns when the context has no thread-context element. */
    @JvmField
    val a_5 = Any()

    @JvmStatic
    fun c(context: CoroutineContext, countOrElement: Any?): Any? {
        val old = elements(context).map { it.updateThreadContext(context) }
        return if (old.isEmpty()) a_5 else old
    }

    @JvmStatic
    fun a(context: CoroutineContext, oldState: Any?) {
        if (oldState === a_5) return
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
