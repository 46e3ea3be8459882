/* Stand-in for the ByteDance AppLog SDK's holder of its shared instance (obfuscated Q1.a_2). */
package Q1;

import app.collect.v_2;

public final class a_2 {
    public static v_2 a = new v_2();
}
