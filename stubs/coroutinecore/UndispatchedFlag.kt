/*
 * Stand-in for kotlinx.coroutines' internal UndispatchedMarker: marks the context of a coroutine that
 * runs undispatched on its caller's thread. It is its own key.
 */
package coroutinecore

import kotlin.coroutines.CoroutineContext

object UndispatchedFlag : CoroutineContext.Element, CoroutineContext.Key<UndispatchedFlag> {
    override val key: CoroutineContext.Key<*> get() = this
}
