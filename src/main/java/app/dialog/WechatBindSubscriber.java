/*
 * Posts a WeChat authorization code to the bind endpoint and emits one ApiResult<Boolean> on each
 * path shown, without completing. It returns early with an error when the client already reports
 * an auth error or the user is not logged in. Otherwise it signs the code parameter, serializes it
 * with the Gson held by LogBuffer, and posts it with the client's headers. A null response, a
 * parsed error, the boolean data field, or a JSON failure each become the result.
 */
package app.dialog;

import com.google.gson.Gson;

import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;
import com.dravator.sdk.api.GcApiCrypto;

import app.api.ApiResult;
import app.device.LogBuffer;
import app.error.ErrorCode;
import app.error.ErrorInfo;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class WechatBindSubscriber implements FlowableOnSubscribe<ApiResult<Boolean>> {
    public final String code;

    public WechatBindSubscriber(String code) {
        this.code = code;
    }

    @Override
    public void subscribe(@NonNull FlowableEmitter<ApiResult<Boolean>> emitter) {
        ApiResult.ResultHolder<Boolean> holder;
        // The returned GcApi is discarded.
        GcApi.getInstance();
        GcApiClient apiClient = GcApiClient.getInstance();
        // An existing auth error takes precedence over the login check.
        ErrorInfo error = apiClient.getAuthError();
        ApiResult<Boolean> result;
        if (error != null) {
            // The result comes from a fresh holder, and only its error is set.
            holder = ApiResult.createHolder();
            result = holder.result;
            result.error = error;
        } else if (!GcApiClient.isLoggedIn()) {
            result = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("code", code);
            Map<String, Object> params2 = GcApiCrypto.getInstance().sign(params);
            HashMap<String, String> headers = apiClient.buildHeaders();
            // The signed map, not the raw params, is what gets sent as JSON.
            Response response = apiClient.postRest("core/api/wechat/bind", ((Gson) LogBuffer.getInstance().buffer).toJson(params2), headers);
            // A null response is reported as a request failure.
            if (response == null) {
                result = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
            } else {
                ApiResponse response2 = apiClient.parseResponse(response);
                error = response2.error;
                if (error != null) {
                    holder = ApiResult.createHolder();
                    result = holder.result;
                    result.error = error;
                } else {
                    JSONObject json = response2.json;
                    try {
                        // A missing or non-boolean data field throws JSONException and becomes a
                        // parse-failure result.
                        boolean data = json.getBoolean("data");
                        result = new ApiResult<>(data);
                    } catch (JSONException exception) {
                        holder = ApiResult.createHolder();
                        result = holder.result;
                        result.error = ErrorCode.DATA_PARSE_FAILURE.info;
                    }
                }
            }
        }
        emitter.onNext(result);
    }
}
