package login;

import com.dravator.common.data.WCoreData;

import json.JsonResponse;
import util.StringUtils;

/** The user is logged in while a stored user token is still valid. */
public final class LoginChecker {

    public static boolean isLoggedIn() {
        String token = WCoreData.get().getString("user_token");
        if (StringUtils.isEmpty(token)) {
            return false;
        }
        try {
            return new JsonResponse(token, 1).isValid();
        } catch (Exception e) {
            return false;
        }
    }
}
