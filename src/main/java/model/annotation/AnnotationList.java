/*
 * Wraps a list of annotation descriptors as an Annotations collection; lookups by FqName go to the
 * shared DefaultImpls logic, while emptiness, iteration and toString come straight from the list.
 */
package model.annotation;

import names.FqName;

import java.util.Iterator;
import java.util.List;

public final class AnnotationList implements Annotations {
    public final List<AnnotationDescriptor> annotations;
    
    public AnnotationList(List<? extends AnnotationDescriptor> annotations) {
        // The caller's list is kept, not copied, so later changes to it show up here; the cast is
        // unchecked.
        this.annotations = (List<AnnotationDescriptor>) annotations;
    }
    
    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }
    
    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }
    
    @Override
    public final boolean isEmpty() {
        return annotations.isEmpty();
    }
    
    @Override
    public final Iterator<AnnotationDescriptor> iterator() {
        return annotations.iterator();
    }
    
    @Override
    public final String toString() {
        return annotations.toString();
    }
}
