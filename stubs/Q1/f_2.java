/* Stand-in for the ByteDance AppLog SDK's OAID observer (obfuscated Q1.f_2) and its result (a_2, the OAID in a). */
package Q1;

public interface f_2 {
    void a(a_2 result);

    final class a_2 {
        public String a;
    }
}
