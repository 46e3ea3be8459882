/*
 * Stand-in for kotlin-reflect's internal CallableMemberDescriptor (kotlin.reflect.jvm.internal.impl.descriptors),
 * as app.tree names it: a node and the nodes it overrides.
 */
package nodes;

import java.util.Collection;

public interface BaseNode {
    Collection<? extends Node> getChildren();
}
