/* Stand-in for the ByteDance AppLog SDK's custom-params provider (obfuscated Q1.b). */
package Q1;

import java.util.HashMap;

public interface b {
    HashMap getParams();
}
