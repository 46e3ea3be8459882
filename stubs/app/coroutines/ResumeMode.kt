/*
 * Stand-in for kotlinx.coroutines' internal resume modes: MODE_CANCELLABLE (1) and
 * MODE_CANCELLABLE_REUSABLE (2) are the ones a cancelled job interrupts.
 */
package app.coroutines

object ResumeMode {
    @JvmStatic
    fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2
}
