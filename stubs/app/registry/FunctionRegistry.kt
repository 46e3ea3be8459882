/* Stand-in for the template expression engine's function table, looked up by name. */
package app.registry

import app.function.ExtFunction

object FunctionRegistry {
    private val functions = HashMap<String, ExtFunction>()

    @JvmStatic
    fun find(name: String): ExtFunction? = functions[name]
}
