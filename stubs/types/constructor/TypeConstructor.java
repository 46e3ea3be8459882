/*
 * Stand-in for kotlin-reflect's internal TypeConstructor (kotlin.reflect.jvm.internal.impl.types).
 */
package types.constructor;

import types.TypeRef;
import types.builtins.KotlinBuiltIns;
import types.classifier.ClassifierDescriptor;
import types.classifier.TypeParameter;

import java.util.Collection;
import java.util.List;

public interface TypeConstructor {
    Collection<TypeRef> getSupertypes();

    List<TypeParameter> getParameters();

    ClassifierDescriptor getDeclarationDescriptor();

    boolean isDenotable();

    KotlinBuiltIns getBuiltIns();
}
