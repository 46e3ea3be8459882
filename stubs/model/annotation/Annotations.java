/*
 * Stand-in for kotlin-reflect's internal Annotations (kotlin.reflect.jvm.internal.impl.descriptors.annotations):
 * the annotations of a declaration, found by their qualified name.
 */
package model.annotation;

import names.FqName;

public interface Annotations extends Iterable<AnnotationDescriptor> {
    boolean isEmpty();

    AnnotationDescriptor findAnnotation(FqName fqName);

    boolean hasAnnotation(FqName fqName);

    final class DefaultImpls {
        public static AnnotationDescriptor findAnnotation(Annotations annotations, FqName fqName) {
            for (AnnotationDescriptor annotation : annotations) {
                // FqName in this stub defines no equals, so only the very same instance matches
                // here, unlike kotlin-reflect's FqName, which compares the qualified names.
                if (fqName.equals(annotation.getFqName())) {
                    return annotation;
                }
            }
            return null;
        }

        public static boolean hasAnnotation(Annotations annotations, FqName fqName) {
            return annotations.findAnnotation(fqName) != null;
        }
    }
}
