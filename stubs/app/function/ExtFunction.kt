/* Stand-in for the template expression engine's function type: called with the data and the call's arguments. */
package app.function

import org.json.JSONObject

interface ExtFunction {
    fun call(param: JSONObject?, args: Array<Any?>?): Any?
}
