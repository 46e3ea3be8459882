/*
 * Runs once per subscription and checks in this order: the client's auth error, the login state,
 * then builds and posts a GraphQL request and parses the reply. From the reply it reads one nested
 * JSON array into a list of WLargeAmountTransferItem. Each failing step maps to its own ErrorCode,
 * and each branch leaves one ApiResult in ar, which is emitted through onNext at the end.
 */
package app.transfer;

import app.api.ApiResult;
import app.device.LogBuffer;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.report.StringKeys;
import com.dravator.app.graphql.gen.types.WLargeAmountTransferItem;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import graphql.GraphqlClient;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import login.LoginChecker;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Fetches the large-amount withdrawal tiers (the twin of the ratio tiers' TransferDataLoader); emits
 * an ApiResult holding a List of WLargeAmountTransferItem or the error. The query text, like the
 * twin's, is not in the sources.
 */
public final class LargeAmountDataLoader implements FlowableOnSubscribe<Object> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        ApiResult<Object> ar;
        // An auth error the client already holds wins over the login check, so it is reported as
        // it is rather than as UNAUTHORIZED.
        ErrorInfo error = GcApiClient.getInstance().getAuthError();
        if (error != null) {
            ar = new ApiResult<>(error);
        } else if (!LoginChecker.isLoggedIn()) {
            ar = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
        } else {
            String body = GraphqlClient.buildRequestBody(StringKeys.decode("", ""), GcApiClient.getInstance());
            // The request is posted only when a body could be built. A null body gives
            // REQUEST_PARAMS_ERROR and a null response gives REQUEST_FAILURE.
            Response response = body == null ? null : GcApiClient.getInstance().postGraphql(body);
            if (body == null) {
                ar = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.info);
            } else if (response == null) {
                ar = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
            } else {
                ApiResponse parsed = GcApiClient.getInstance().parseResponse(response);
                if (parsed.error != null) {
                    ar = new ApiResult<>(parsed.error);
                } else {
                    try {
                        // A missing key or a value of the wrong type makes getJSONObject or
                        // getJSONArray throw JSONException, which is reported as
                        // DATA_PARSE_FAILURE.
                        JSONArray list = parsed.data.getJSONObject(StringKeys.decode("", "")).getJSONArray(StringKeys.decode("", ""));
                        // The org.json array is turned back into text so that Gson can read it
                        // into a typed list; the Gson instance is the one held in LogBuffer's
                        // buffer field.
                        List<WLargeAmountTransferItem> items = ((Gson) LogBuffer.getInstance().buffer).fromJson(list.toString(),
                                new TypeToken<List<WLargeAmountTransferItem>>() { }.getType());
                        ar = new ApiResult<>(items);
                    } catch (JSONException e) {
                        ar = new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.info);
                    }
                }
            }
        }
        emitter.onNext(ar);
    }
}
