/* Stand-in for the ByteDance AppLog SDK's device-id observer (obfuscated Q1.d_2). */
package Q1;

import org.json.JSONObject;

public interface d_2 {
    void a(String did, String iid, String ssid);

    void b(boolean hasUpdate, String oldDid, String newDid, String newIid, String newSsid,
            String newAbSdkVersion, String newAbClient);

    void c(boolean hasUpdate, JSONObject settings);
}
