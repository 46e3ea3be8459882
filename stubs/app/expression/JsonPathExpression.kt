/*
 * Stand-in for the template expression engine's expression: a dotted path into the JSON
 * ("a.b.0.c"), or a call "name(arg, ...)" whose arguments are whole numbers or paths.
 */
package app.expression

import app.call.FunctionCall
import org.json.JSONArray
import org.json.JSONObject

class JsonPathExpression(private val expression: String) {

    fun evaluate(json: JSONObject): Any? {
        val call = Regex("""(\w+)\((.*)\)""").matchEntire(expression.trim())
        if (call != null) {
            val args = call.groupValues[2].split(',').map { it.trim() }.filter { it.isNotEmpty() }
                .map { it.toIntOrNull() ?: JsonPathExpression(it).evaluate(json) }
            return FunctionCall(call.groupValues[1], args.toTypedArray())
        }
        var value: Any? = json
        for (key in expression.trim().split('.')) {
            value = when (value) {
                is JSONObject -> value.opt(key)
                is JSONArray -> key.toIntOrNull()?.let { value.opt(it) }
                else -> null
            }
        }
        return value
    }
}
