/*
 * Stand-in for kotlin-reflect's internal table of built-in properties that Java sees as methods
 * (Collection.size is size(), Map.keys is keySet(), Enum.name is name(), ...).
 */
package special

import naming.Name

object SpecialMembers {
    @JvmField
    val fqNames: Set<String> = setOf(
        "kotlin.Enum.name", "kotlin.Enum.ordinal", "kotlin.CharSequence.length",
        "kotlin.collections.Collection.size", "kotlin.collections.Map.size",
        "kotlin.collections.Map.keys", "kotlin.collections.Map.values", "kotlin.collections.Map.entries"
    )

    @JvmField
    val names: Set<Name> = fqNames.map { Name.identifier(it.substringAfterLast('.')) }.toSet()
}
