/*
 * Type-constructor stub: null supertypes, no parameters, null declaration descriptor, not
 * denotable, and a fixed toString.
 */
package types.descriptor;

import kotlin.collections.EmptyList;

import types.constructor.TypeConstructor;
import types.TypeRef;

import types.builtins.KotlinBuiltIns;

import types.classifier.ClassifierDescriptor;
import types.classifier.TypeParameter;

import java.util.Collection;
import java.util.List;

public final class IntegerValueType implements TypeConstructor {

    @Override
    public Collection<TypeRef> getSupertypes() {
        return null;
    }

    @Override
    public List<TypeParameter> getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    @Override
    public KotlinBuiltIns getBuiltIns() {
        // throw null raises NullPointerException, so callers must never ask this type for
        // built-ins.
        throw null;
    }

    @Override
    public String toString() {
        return "IntegerValueType(0)";
    }
}
