/*
 * Runs the transfer-ratio GraphQL call when a Flowable is subscribed and emits one ApiResult
 * holding either an error or the parsed WUpdateTransferRatioResult. Checks run in order: client
 * auth error, login state, request body, HTTP response, response error, then JSON parsing. Each
 * check that fails emits its own ErrorCode or ErrorInfo and returns, so later steps never run
 * without the earlier ones passing. The emitter is never completed here.
 */
package app.ui.transfer;

import app.device.LogBuffer;

import app.api.ApiResult;

import app.error.ErrorCode;
import app.error.ErrorInfo;

import login.LoginChecker;

import graphql.GraphqlClient;

import app.report.StringKeys;

import com.google.gson.Gson;
import com.dravator.app.graphql.gen.types.WUpdateTransferRatioResult;
import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// 只调用 onNext, 没有失败回调
public final class TransferRatioFetcher implements FlowableOnSubscribe<Object> {
	public TransferRatioFetcher() {
	}

	@Override
	public void subscribe(@NonNull FlowableEmitter<Object> emitter) {
		Response response;
		GcApi.getInstance();
		ErrorInfo initError = GcApiClient.getInstance().getAuthError();
		if (initError != null) {
			// A fresh holder result gets the client's own error, unchanged.
			ApiResult result = ApiResult.newHolder().result;
			result.error = initError;
			emitter.onNext(result);
			return;
		}
		if (!LoginChecker.isLoggedIn()) {
			ApiResult result = new ApiResult(ErrorCode.UNAUTHORIZED.info);
			emitter.onNext(result);
			return;
		}
		// A null body is reported as a request parameter error before any network call.
		String fetchUrl = GraphqlClient.buildRequestBody(StringKeys.get("", ""), GcApiClient.getInstance());
		if (fetchUrl == null) {
			ApiResult result = new ApiResult(ErrorCode.REQUEST_PARAMS_ERROR.info);
			emitter.onNext(result);
			return;
		}
		// A null response is reported as a request failure.
		response = GcApiClient.getInstance().postGraphql(fetchUrl);
		if (response == null) {
			ApiResult result = new ApiResult(ErrorCode.REQUEST_FAILURE.info);
			emitter.onNext(result);
			return;
		}
		ApiResponse fetchResult = GcApiClient.getInstance().parseResponse(response);
		ErrorInfo fetchError = fetchResult.error;
		if (fetchError != null) {
			ApiResult result = ApiResult.newHolder().result;
			result.error = fetchError;
			emitter.onNext(result);
			return;
		}
		WUpdateTransferRatioResult dataObj;
		try {
			// The named field is taken from the response data, then mapped with the Gson instance
			// held in LogBuffer.buffer; a missing field raises JSONException, which becomes
			// DATA_PARSE_FAILURE.
			JSONObject gqlData = fetchResult.data.getJSONObject(StringKeys.get("",""));
			dataObj = ((Gson)LogBuffer.getInstance().buffer).fromJson(gqlData.toString(), WUpdateTransferRatioResult.class);
		} catch (JSONException e) {
			e.printStackTrace();
			ApiResult result = ApiResult.newHolder().result;
			result.error = ErrorCode.DATA_PARSE_FAILURE.info;
			emitter.onNext(result);
			return;
		}
		ApiResult result = ApiResult.newHolder().result;
		result.data = dataObj;
		emitter.onNext(result);
		return;
	}
}
