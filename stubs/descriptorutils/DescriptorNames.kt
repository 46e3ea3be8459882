/* Stand-in for kotlin-reflect's internal fqNameOrNull: a member's fully qualified name. */
package descriptorutils

import descriptors.CallableMember

object DescriptorNames {
    @JvmStatic
    fun fqNameOf(descriptor: CallableMember): String? =
        descriptor.ownerFqName?.let { it + "." + descriptor.name.identifier }
}
