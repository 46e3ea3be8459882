/*
 * Stand-in for kotlinx.coroutines' internal CompletedExceptionally: the state of a task that failed.
 */
package app.util

internal open class ExceptionalState(@JvmField val cause: Throwable)
