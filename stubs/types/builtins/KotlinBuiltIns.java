/*
 * Stand-in for kotlin-reflect's internal KotlinBuiltIns (kotlin.reflect.jvm.internal.impl.builtins).
 */
package types.builtins;

public interface KotlinBuiltIns {
}
