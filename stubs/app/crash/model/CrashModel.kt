/* Stand-in for the ByteDance npth crash SDK's crash data: the crash's params and its package's extra fields. */
package app.crash.model

import org.json.JSONObject

interface CrashParams {
    val data: JSONObject?
}

interface CrashPackage {
    val extra: JSONObject?
}
