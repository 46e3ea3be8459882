/* Stand-in for the template expression engine's holder: the engine is null until a host sets one. */
package app.engine

class EngineImpl {
    @JvmField
    var engine: Any? = null

    companion object {
        private val instance = EngineImpl()

        @JvmStatic
        fun getInstance(): EngineImpl = instance
    }
}
