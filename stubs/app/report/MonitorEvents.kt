/*
 * Stand-in for the ByteDance AppLog SDK's self-monitoring: the reporter it hands its own events to
 * (init time, API use, requests, results, errors) and those events.
 */
package app.report

interface EventReporter {
    fun report(event: Any)
}

class SdkInitEvent(@JvmField val duration: Long)

class ApiUsageEvent(@JvmField val api: String, @JvmField val duration: Long)

class ResultEvent(@JvmField val code: Long, @JvmField val message: String) {
    @JvmField
    var duration = 0
}

class RequestEvent {
    @JvmField
    var duration = 0L
    @JvmField
    var path: String? = null
    @JvmField
    var code = 0
    @JvmField
    var message: String? = null
    @JvmField
    var success = 0
}

class ErrorEvent(@JvmField val error: Throwable)

class SdkErrorEvent(@JvmField val error: Throwable)
