package json;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The JSON held in one segment of a dot-separated token (segment 1 is the payload).
 * {@code json} stays null when the token has no such segment or it is not JSON.
 */
public class JsonResponse {
    public Object json;

    public JsonResponse(String token, int segment) {
        try {
            byte[] bytes = Base64.decode(token.split("\\.")[segment], Base64.URL_SAFE | Base64.NO_WRAP);
            json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True while the payload's expiry time ({@code exp}, in seconds) lies ahead. */
    public boolean isValid() {
        return json instanceof JSONObject
                && ((JSONObject) json).optLong("exp") * 1000L > System.currentTimeMillis();
    }
}
