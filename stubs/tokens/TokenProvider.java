/*
 * Stand-in for the anti-fraud SDK's token provider (the "yd" register token): it hands out a
 * fresh token for the business id it is asked for, made here on the device.
 */
package tokens;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class TokenProvider {
    private static final TokenProvider instance = new TokenProvider();

    public static TokenProvider instance() {
        return instance;
    }

    public Map<String, Object> getToken(String businessId) {
        Map<String, Object> token = new HashMap<>();
        token.put(businessId + "_token", UUID.randomUUID().toString());
        return token;
    }
}
