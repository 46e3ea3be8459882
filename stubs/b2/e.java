/* Stand-in for the ByteDance AppLog SDK's built-in URI config (obfuscated b2.e; a is the default set). */
package b2;

public final class e {
    public static final e a = new e();
}
