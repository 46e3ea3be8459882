/*
 * Loads the ratio transfer data synchronously inside a Flowable subscription and emits one
 * ApiResult, holding either an error or a parsed WRatioTransfer. The checks run in order: a cached
 * auth error, login state, building the request body, the HTTP response, an error in the parsed
 * response, and JSON parsing. The first that fails decides the error, and every path ends in the
 * single onNext.
 */
package com.elrerex.cgjnz.app.ui.view;

import app.report.StringKeys;

import com.google.gson.Gson;
import com.dravator.app.graphql.gen.types.WRatioTransfer;
import com.dravator.sdk.api.GcApiClient;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.app.sdk.gcapi.GcApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.api.ApiResult;
import login.LoginChecker;
import graphql.GraphqlClient;
import app.device.LogBuffer;

public final class TransferDataLoader implements FlowableOnSubscribe<Object> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> flowableEmitter) {
        GcApi.getInstance();
        ApiResult ar;
        // A cached auth error is returned before any login check or network call.
        ErrorInfo sdkCachedError = GcApiClient.getInstance().getAuthError();
        if (sdkCachedError != null) {
            ar = ApiResult.obtain().result;
            ar.error = sdkCachedError;
        } else {
            if (!LoginChecker.isLoggedIn()) {
                ar = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
            } else {
                String graphqlString = GraphqlClient.buildRequestBody(StringKeys.decode("", ""), GcApiClient.getInstance());
                // A null body means the request could not be built, so no call is sent.
                if (graphqlString == null) {
                    ar = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.info);
                } else {
                    Response httpResp = GcApiClient.getInstance().postGraphql(graphqlString);
                    if (httpResp == null) {
                        ar = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
                    } else {
                        ApiResponse apiResponse = GcApiClient.getInstance().parseResponse(httpResp);
                        ErrorInfo error = apiResponse.error;
                        // An error in the parsed response goes to the caller as it is.
                        if (error != null) {
                            ar = ApiResult.obtain().result;
                            ar.error = error;
                        } else {
                            try {
                                JSONObject json = apiResponse.json;
                                // getJSONObject throws JSONException when a key is missing or not
                                // an object, which becomes DATA_PARSE_FAILURE below; Gson's own
                                // runtime exceptions are not caught here.
                                JSONObject data = json.getJSONObject(StringKeys.decode("", ""));
                                JSONObject ratioTransfer = data.getJSONObject(StringKeys.decode("", ""));
                                // The Gson instance comes from LogBuffer's buffer field and is
                                // cast to Gson.
                                WRatioTransfer result = ((Gson) LogBuffer.getInstance().buffer).fromJson(ratioTransfer.toString(), WRatioTransfer.class);
                                ar = ApiResult.obtain().result;
                                ar.data = result;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ar = ApiResult.obtain().result;
                                ar.error = ErrorCode.DATA_PARSE_FAILURE.info;
                            }
                        }
                    }
                }
            }
        }
        // Runs on every branch, so the subscriber always receives exactly one ApiResult.
        flowableEmitter.onNext(ar);
    }
}
