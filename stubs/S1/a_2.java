/* Stand-in for the ByteDance AppLog SDK's attribution callback (obfuscated S1.a_2). */
package S1;

public interface a_2 {
    void a();
}
