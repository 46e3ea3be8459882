/*
 * Graph-search neighbor provider that maps a node to the targets of its children, so a search
 * follows each child edge to its target node.
 */
package app.tree;

import kotlin.collections.CollectionsKt;

import graph.search.NeighborProvider;

import nodes.BaseNode;
import nodes.Node;

import java.util.ArrayList;

public final class NodeChildren implements NeighborProvider {
   
   public static final NodeChildren INSTANCE = new NodeChildren();
   
   @Override
   public Iterable neighborsOf(Object o) {
      // The argument must be a Node; any other type throws ClassCastException.
      BaseNode node = (Node) o;
      // reading the field forces TreeConfig to be initialized
      int flags = TreeConfig.flags;
      Iterable children = (Iterable) node.getChildren();
      // Presizes the list to the children's size, or to 10 when that size can't be read.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
      for (Node child : (Iterable<Node>) children) {
         list.add(child.getTarget());
      }
      return list;
   }
}
