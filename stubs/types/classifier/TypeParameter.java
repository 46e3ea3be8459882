/*
 * Stand-in for kotlin-reflect's internal TypeParameterDescriptor (kotlin.reflect.jvm.internal.impl.descriptors).
 */
package types.classifier;

public interface TypeParameter {
}
