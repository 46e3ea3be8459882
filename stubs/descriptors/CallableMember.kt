/*
 * Stand-in for kotlin-reflect's internal CallableMemberDescriptor: a function or property, the class
 * or package declaring it, and the members it overrides.
 */
package descriptors

import naming.Name

interface CallableMember {
    val name: Name

    /** Fully qualified name of the declaring class or package; null for a local declaration. */
    val ownerFqName: String?
    val valueParameters: List<*>
    val overriddenDescriptors: Collection<CallableMember>
}
