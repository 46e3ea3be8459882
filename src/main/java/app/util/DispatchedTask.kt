package app.util

import app.coroutines.ResumeMode
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

internal abstract class DispatchedTask<in T>(
    /**
     * The mode that decides how this task resumes its continuation.
     */
    @JvmField
    public var resumeMode: Int
) : coroutinecore.SchedulerTask() {
    /**
     * Returns the state as the successful result.
     */
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * Returns the cause when the state is exceptional, otherwise null.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? ExceptionalState)?.cause

    /**
     * Reports a failure of the task machinery; when both throwables are present,
     * the second is added as suppressed to the first.
     */
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = StringBuilder()
        reason.append("Fatal exception in coroutines machinery for ").append(this).append(". ")
        reason.append("Please read KDoc to 'handleFatalException' method and report this incident to maintainers")
        val finalException = FatalTaskError(reason.toString(), cause!!)
        CommonUtils.handleCoroutineException(delegate.context, finalException)
    }

    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    /**
     * Called when the job is no longer active at the time the task runs.
     */
    internal open fun onCancellation(state: Any?, cause: CancellationException?) { }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalCoroutinesApi::class)
    public final override fun run() {
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as coroutinecore.DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            val oldValue = coroutinecore.ThreadContext.updateThreadContext(context, countOrElement)
            val undispatchedCompletion = if (oldValue !== coroutinecore.ThreadContext.NO_THREAD_ELEMENTS) {
                ContextSupport.updateUndispatched(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // an inactive job turns the result into its cancellation when the mode is cancellable
                val job = if (exception == null && ResumeMode.isCancellableMode(resumeMode)) jobContext[Job] else null
                val result = if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    Result.failure(cause)
                } else {
                    if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
                }
                continuation.resumeWith(result)
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    coroutinecore.ThreadContext.restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            handleFatalException(fatalException, null)
        }
    }
}
