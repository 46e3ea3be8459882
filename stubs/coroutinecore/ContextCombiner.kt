/*
 * Stand-in for kotlinx.coroutines' internal foldCopies: original + append, where a new coroutine gets
 * its own copy of each CopyableThreadContextElement.
 */
package coroutinecore

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
object ContextCombiner {
    @JvmStatic
    fun mergeContexts(original: CoroutineContext, append: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
        val merged = original + append
        if (!isNewCoroutine) return merged
        return merged.fold(EmptyCoroutineContext as CoroutineContext) { result, element ->
            result + if (element is CopyableThreadContextElement<*>) element.copyForChild() else element
        }
    }
}
