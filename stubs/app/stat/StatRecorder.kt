/* Stand-in for the Alipay SDK's statistics recorder: an exception it records goes to the log. */
package app.stat

import android.util.Log
import app.biz.BizContext

object StatRecorder {
    @JvmStatic
    fun recordException(biz: BizContext, type: String, name: String, e: Throwable) {
        Log.w("StatRecorder", "$type,$name", e)
    }
}
