/*
 * Describes one annotation: its type, constant arguments keyed by name, source element and FqName.
 */
package model.annotation;

import names.FqName;
import naming.Name;
import source.SourceElement;
import types.TypeRef;
import types.descriptor.ConstantValue;

import java.util.Map;

public interface AnnotationDescriptor {
    TypeRef getType();
    
    Map<Name, ConstantValue<?>> getValueArguments();
    
    SourceElement getSource();
    
    FqName getFqName();
}
