/*
 * Stand-in for kotlin-reflect's internal KotlinType (kotlin.reflect.jvm.internal.impl.types), as
 * types.constructor names it.
 */
package types.constructor;

public interface TypeRef {
}
