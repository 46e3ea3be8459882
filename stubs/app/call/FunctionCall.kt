/* Stand-in for the template expression engine's function call: a name and its evaluated arguments. */
package app.call

class FunctionCall(@JvmField val name: String, @JvmField val args: Array<Any?>)
