/*
 * Stand-in for kotlin-reflect's internal ClassifierDescriptor (kotlin.reflect.jvm.internal.impl.descriptors).
 */
package types.classifier;

public interface ClassifierDescriptor {
}
