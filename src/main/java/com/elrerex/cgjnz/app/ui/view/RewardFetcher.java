/*
 * Performs one reward-claim GraphQL request and turns the outcome into a single ApiResult. It
 * checks in order a stored auth error, login state, request body building, the HTTP response,
 * server-side errors, and finally reads a named JSON field with Gson into a WRewardResult. Each
 * failure ends the chain with an ApiResult carrying an ErrorInfo, and success puts the reward in
 * data. The work runs on the subscribing thread, which claimReward sets to io.
 */
package com.elrerex.cgjnz.app.ui.view;

import com.google.gson.Gson;
import com.dravator.app.graphql.gen.types.WRewardResult;
import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;

import login.LoginChecker;
import app.device.LogBuffer;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import graphql.GraphqlClient;
import app.report.StringKeys;
import app.api.ApiResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardFetcher implements FlowableOnSubscribe<Object> {

    @Override
    public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
        GcApi.getInstance();
        ErrorInfo stateError = GcApiClient.getInstance().getAuthError();
        ApiResult result;
        // A stored auth error ends the chain before any network call and is passed through as it
        // is.
        if (stateError != null) {
            result = ApiResult.builder().result;
            result.error = stateError;
        } else if (!LoginChecker.isLoggedIn()) {
            // A logged-out user gets UNAUTHORIZED without a request being built.
            result = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
        } else {
            String query = GraphqlClient.buildRequestBody(StringKeys.decode("", ""), GcApiClient.getInstance());
            // If no request body can be built, nothing is sent and the result is
            // REQUEST_PARAMS_ERROR.
            if (query == null) {
                result = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.info);
            } else {
                Response response = GcApiClient.getInstance().postGraphql(query);
                // A null response, meaning no usable HTTP reply, maps to REQUEST_FAILURE.
                if (response == null) {
                    result = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
                } else {
                    ApiResponse apiResponse = GcApiClient.getInstance().parseResponse(response);
                    // An error reported by the server in the parsed response is forwarded
                    // unchanged.
                    if (apiResponse.error != null) {
                        result = ApiResult.builder().result;
                        result.error = apiResponse.error;
                    } else {
                        try {
                            // getJSONObject throws JSONException when the field is absent or not
                            // an object, which the catch turns into DATA_PARSE_FAILURE.
                            JSONObject json = apiResponse.data.getJSONObject(StringKeys.decode("", ""));
                            // The Gson instance comes from the LogBuffer singleton's buffer field
                            // through a cast.
                            WRewardResult reward = ((Gson) LogBuffer.getInstance().buffer)
                                    .fromJson(json.toString(), WRewardResult.class);
                            result = ApiResult.builder().result;
                            result.data = reward;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result = ApiResult.builder().result;
                            result.error = ErrorCode.DATA_PARSE_FAILURE.info;
                        }
                    }
                }
            }
        }
        // Every branch that finishes sends its result as one onNext, with no onComplete.
        emitter.onNext(result);
    }

}
