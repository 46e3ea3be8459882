/*
 * Stand-in for kotlin-reflect's internal KotlinType (kotlin.reflect.jvm.internal.impl.types), as
 * model.annotation names it.
 */
package types;

public interface TypeRef {
}
