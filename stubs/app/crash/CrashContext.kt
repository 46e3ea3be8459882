/*
 * Stand-in for the ByteDance npth crash SDK's global state: the app context, the common params and
 * the device info its host gives it, and a crash's digest.
 */
package app.crash

import android.content.Context

object CrashContext {
    @JvmField
    var context: Context? = null
    @JvmField
    var commonParams: CommonParams? = null
    private val deviceInfo = DeviceInfo()

    @JvmStatic
    fun getDeviceInfo(): DeviceInfo = deviceInfo

    fun interface CommonParams {
        fun getParams(): Map<String, Any?>
    }

    class DeviceInfo {
        @JvmField
        var installId: String? = null

        fun getInstallId(): String? = installId
    }
}

interface CrashDigest {
    val value: String?
}
