/* Stand-in for kotlin-reflect's internal KotlinBuiltIns.isBuiltIn: declared in Kotlin's built-in packages. */
package builtins

import descriptors.CallableMember

object BuiltInsCheck {
    @JvmStatic
    fun isBuiltIn(descriptor: CallableMember): Boolean =
        descriptor.ownerFqName.let { it == "kotlin" || it != null && it.startsWith("kotlin.") }
}
