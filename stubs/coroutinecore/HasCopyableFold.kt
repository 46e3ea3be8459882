/*
 * Stand-in for kotlinx.coroutines' internal fold step "has copyable elements": true once an element
 * is a CopyableThreadContextElement.
 */
package coroutinecore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
object HasCopyableFold {
    @JvmField
    val instance: (Boolean, CoroutineContext.Element) -> Boolean =
        { found, element -> found || element is CopyableThreadContextElement<*> }
}
