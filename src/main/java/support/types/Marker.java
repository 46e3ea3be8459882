/*
 * Generic marker interface with no members; R is only a type parameter.
 */
package support.types;

public interface Marker<R> {
}
