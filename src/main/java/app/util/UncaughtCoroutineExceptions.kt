package app.util

import kotlin.coroutines.CoroutineContext

/** An exception no coroutine handler took: it goes to the current thread's uncaught-exception handler. */
internal fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}
