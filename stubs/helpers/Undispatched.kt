/*
 * Stand-in for kotlinx.coroutines' internal startUndispatchedOrReturn: runs a scoped coroutine's block
 * at once on this thread. Returns its value when it (with its children) has ended, else
 * COROUTINE_SUSPENDED, and the caller is resumed later (see ScopeCoroutine).
 */
package helpers

import coroutinecore.ScopeCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.InternalCoroutinesApi

object Undispatched {
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun <T, R> startUndispatchedOrReturn(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val started = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, coroutine) }
        if (started.getOrNull() !== COROUTINE_SUSPENDED) coroutine.resumeWith(started as Result<T>)
        return coroutine.result()
    }
}
