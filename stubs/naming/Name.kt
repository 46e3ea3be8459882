/*
 * Stand-in for kotlin-reflect's internal descriptor name (kotlin.reflect.jvm.internal.impl.name.Name):
 * an identifier, or a special name such as "<init>".
 */
package naming

data class Name(val identifier: String, val special: Boolean) {
    companion object {
        @JvmStatic
        fun identifier(name: String) = Name(name, false)

        /** Not empty, not special ("<...>"), no '.', '/' or '\'. */
        @JvmStatic
        fun isValidIdentifier(name: String) =
            name.isNotEmpty() && !name.startsWith('<') && name.none { it == '.' || it == '/' || it == '\\' }
    }
}
