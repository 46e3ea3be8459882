/*
 * Stand-in for kotlinx.coroutines' internal StandaloneCoroutine: the coroutine `launch` starts. A
 * failure no parent takes goes to the context's exception handler.
 */
package coroutinecore

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
class LaunchedCoroutine(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(context, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
