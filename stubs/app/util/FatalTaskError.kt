/*
 * Stand-in for kotlinx.coroutines' internal CoroutinesInternalError: a fault of the coroutine machinery.
 */
package app.util

internal class FatalTaskError(message: String, cause: Throwable) : Error(message, cause)
