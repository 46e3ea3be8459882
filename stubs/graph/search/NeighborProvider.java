/*
 * Stand-in for kotlin-reflect's internal DFS.Neighbors (kotlin.reflect.jvm.internal.impl.utils): the
 * nodes a depth-first search goes on to from a node.
 */
package graph.search;

public interface NeighborProvider {
    Iterable neighborsOf(Object node);
}
