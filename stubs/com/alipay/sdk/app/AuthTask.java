/*
 * Stand-in for the Alipay SDK's sign-in (com.alipay.sdk.app.AuthTask). There is no Alipay app here.
 * authV2 answers with the map Alipay gives (resultStatus, result, memo): as when the user backs out
 * (resultStatus 6001, empty result) unless a test has set the Alipay account the user signs in with
 * (userId); then as on success (resultStatus 9000, result
 * "success=true&result_code=200&app_id=..&auth_code=..&scope=kuaijie&alipay_open_id=..&user_id=..&target_id=.."),
 * with app_id and target_id taken from the auth info it is given, which it keeps (authInfo).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AuthTask {
    /** The Alipay account the user signs in with; null: the user backs out. */
    public static String userId;
    /** The auth info the app last handed over. */
    public static String authInfo;

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        AuthTask.authInfo = authInfo;
        Map<String, String> answer = new HashMap<>();
        if (userId == null || authInfo == null) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "user cancelled");
            return answer;
        }
        Map<String, String> request = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&app_id=" + request.get("app_id")
                + "&auth_code=" + UUID.randomUUID().toString().replace("-", "") + "&scope=kuaijie"
                + "&alipay_open_id=ali-" + userId + "&user_id=" + userId + "&target_id=" + request.get("target_id"));
        answer.put("memo", "");
        return answer;
    }
}
