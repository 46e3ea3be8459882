/*
 * Stand-in for kotlin-reflect's internal KotlinType (kotlin.reflect.jvm.internal.impl.types).
 */
package types;

public interface TypeRef {
}
