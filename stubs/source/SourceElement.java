/*
 * Stand-in for kotlin-reflect's internal SourceElement (kotlin.reflect.jvm.internal.impl.descriptors).
 */
package source;

public interface SourceElement {
}
