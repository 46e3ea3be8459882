/*
 * Asks the GraphQL service, off the main thread, whether the user counts as a reward-new-user, and
 * wraps each outcome in an ApiResult. The checks run in order: a stored auth error, then login
 * state, then building the request body, the HTTP post and JSON parsing. The first failure becomes
 * the result's error. Only a successful, non-null answer is saved under the "wgame_user_is_rv_new"
 * boolean key, and one result is emitted either way.
 */
package com.elrerex.cgjnz.app.ui.activity.game;

import login.LoginChecker;

import app.error.ErrorCode;
import app.error.ErrorInfo;

import app.api.ApiResult;

import graphql.GraphqlClient;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;
import com.dravator.sdk.api.WCoreApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import okhttp3.Response;

import org.json.JSONException;

public final class RewardNewUserFetcher implements FlowableOnSubscribe<Object> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        WCoreApi.getInstance();
        GcApiClient.getInstance();
        ErrorInfo er = GcApiClient.getInstance().getAuthError();

        ApiResult result;
        if (er != null) {
            result = ApiResult.obtain().result;
            result.error = er;
        } else if (!LoginChecker.isLoggedIn()) {
            result = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
        } else {
            String json = GraphqlClient.buildRequestBody(
                    "query{getWGameService{isRewardNewUser}}", GcApiClient.getInstance());
            if (json == null) {
                result = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.info);
            } else {
                Response httpResp = GcApiClient.getInstance().postGraphql(json);
                if (httpResp == null) {
                    result = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
                } else {
                    ApiResponse resp = GcApiClient.getInstance().parseResponse(httpResp);
                    // A response-level error takes precedence; data is read only when none is
                    // present.
                    if (resp.error != null) {
                        result = ApiResult.obtain().result;
                        result.error = resp.error;
                    } else {
                        try {
                            boolean boolResult = resp.data.getJSONObject("getWGameService").getBoolean("isRewardNewUser");
                            result = ApiResult.obtain().result;
                            result.data = boolResult;
                        } catch (JSONException je) {
                            je.printStackTrace();
                            result = ApiResult.obtain().result;
                            result.error = ErrorCode.DATA_PARSE_FAILURE.info;
                        }
                    }
                }
            }
        }

        if (result.error == null) {
            Boolean value = (Boolean) result.data;
            if (value != null) {
                WCoreData.get().saveBoolean("wgame_user_is_rv_new", value);
            }
        }
        // Exactly one item is emitted and onComplete is never called; the activity subscribes with
        // NoOpConsumer, which ignores it.
        emitter.onNext(result);
    }
}
