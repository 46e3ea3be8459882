/*
 * Stand-in for kotlin-reflect's internal fully qualified name (kotlin.reflect.jvm.internal.impl.name.FqName).
 */
package names;

public final class FqName {
}
