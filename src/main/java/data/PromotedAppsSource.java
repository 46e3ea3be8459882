/*
 * Emits one ApiResult per subscription, built in order: a stored auth error, then the login check,
 * then the GraphQL request, then parsing the getAppCps array into a List of WAppCps. Each failure
 * sets only result.error and leaves data unset. Nothing follows the single onNext.
 */
package data;

import app.api.ApiResult;
import app.error.ErrorCode;
import app.error.ErrorInfo;

import com.dravator.app.graphql.gen.types.WAppCps;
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

import java.util.List;

import org.json.JSONException;

/** Loads the promoted apps (WAppCps) that FLZXActivity lists. */
public final class PromotedAppsSource implements FlowableOnSubscribe<Object> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        ErrorInfo er = GcApiClient.getInstance().getAuthError();
        ApiResult result = ApiResult.obtain().result;
        // A stored auth error is reported before the login check, so it takes precedence over
        // UNAUTHORIZED.
        if (er != null) {
            result.error = er;
        } else if (!LoginChecker.isLoggedIn()) {
            result.error = ErrorCode.UNAUTHORIZED.info;
        } else {
            String json = GraphqlClient.buildRequestBody(
                    "query{getWGameService{getAppCps{imageUrl linkUrl title}}}", GcApiClient.getInstance());
            // A null body skips the request. Both a null body and a null response end as
            // REQUEST_FAILURE.
            Response httpResp = json == null ? null : GcApiClient.getInstance().postGraphql(json);
            if (httpResp == null) {
                result.error = ErrorCode.REQUEST_FAILURE.info;
            } else {
                ApiResponse resp = GcApiClient.getInstance().parseResponse(httpResp);
                // The server's error is copied as is, and data is parsed only when there is none.
                result.error = resp.error;
                if (resp.error == null) {
                    try {
                        // A missing getWGameService or getAppCps throws JSONException. The array
                        // is turned back into text so Gson can map it to WAppCps.
                        String items = resp.data.getJSONObject("getWGameService").getJSONArray("getAppCps").toString();
                        result.data = new Gson().fromJson(items, new TypeToken<List<WAppCps>>() {}.getType());
                    } catch (JSONException je) {
                        result.error = ErrorCode.DATA_PARSE_FAILURE.info;
                    }
                }
            }
        }
        // Exactly one item is emitted, with no onComplete after it.
        emitter.onNext(result);
    }
}
