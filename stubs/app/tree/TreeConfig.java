/*
 * Stand-in for the library class whose static state app.tree.NodeChildren makes sure is initialised.
 */
package app.tree;

public final class TreeConfig {
    public static int flags;
}
