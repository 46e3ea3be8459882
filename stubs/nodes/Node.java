/*
 * Stand-in for kotlin-reflect's internal CallableMemberDescriptor (kotlin.reflect.jvm.internal.impl.descriptors),
 * as app.tree names it: getTarget() is the declaration this one was copied from.
 */
package nodes;

public interface Node extends BaseNode {
    Object getTarget();
}
