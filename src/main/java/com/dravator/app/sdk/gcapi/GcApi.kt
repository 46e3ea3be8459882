/*
 * Wraps four authenticated GraphQL calls (daily tasks, sign-in info, paged transfer records and a
 * transfer) as static companion methods that return ApiResult. Each runs the same sequence: an
 * authentication error from GcApiClient, a failed login check, a null request body, a null HTTP
 * response or an error in the parsed response ends the call early with an ApiResult holding an
 * ErrorInfo. Otherwise the method reads nested objects out of the response data and maps them to
 * typed objects with the Gson instance held by LogBuffer; a JSONException in that step becomes
 * DATA_PARSE_FAILURE. The GcApi instance itself has no state; all behaviour is on the companion.
 */
package com.dravator.app.sdk.gcapi

import app.device.LogBuffer
import app.report.StringKeys
import graphql.GraphqlClient
import app.transfer.ParamUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravator.app.graphql.gen.types.WDayTask
import com.dravator.app.graphql.gen.types.WSignInInfo
import com.dravator.app.graphql.gen.types.WTransferRecord
import com.dravator.app.graphql.gen.types.WTransferResult
import com.dravator.sdk.api.GcApiClient
import com.dravator.sdk.api.ApiResponse
import login.LoginChecker
import app.error.ErrorCode
import app.error.ErrorInfo
import app.api.ApiResult
import format.TextIndent
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONArray

class GcApi {
    companion object {
        /**
         * Volatile, so a write made by one thread is seen by reads on others; JvmField exposes it
         * to Java as a plain static field.
         */
        @Volatile
        @JvmField
        var instance: GcApi? = null

        /**
         * Runs once, when the companion is first initialised; its return value is discarded.
         */
        init {
            StringKeys.decode("", "")
        }

        /**
         * The whole method is synchronized, so only one thread at a time runs the null check and
         * construction, and at most one instance is created through it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): GcApi {
            if (instance == null) {
                synchronized(GcApi::class.java) {
                    instance = GcApi()
                }
            }
            return instance!!
        }



        @JvmStatic
        fun getDayTasks(): ApiResult<Any?> {
            // An authentication error from the client is checked before login, so it takes
            // precedence over UNAUTHORIZED; every method below uses the same order.
            val error: ErrorInfo? = GcApiClient.getInstance().getAuthError()
            if (error != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = error
                return failed
            }

            if (!LoginChecker.isLoggedIn()) {
                return ApiResult(ErrorCode.UNAUTHORIZED.info);
            }
            // A null body means the request could not be built, so the method returns
            // REQUEST_PARAMS_ERROR without touching the network.
            val requestParams: String? = GraphqlClient.buildRequestBody(StringKeys.decode("", ""), GcApiClient.getInstance());
            if (requestParams == null) {
                return ApiResult(ErrorCode.REQUEST_PARAMS_ERROR.info);
            }
            val response: Response? =
                GcApiClient.getInstance().postGraphql(requestParams);
            // A null response is reported as REQUEST_FAILURE; errors inside a received response
            // come through parseResponse's error field instead.
            if (response == null) {
                return ApiResult(ErrorCode.REQUEST_FAILURE.info);
            }
            val bresult: ApiResponse =
                GcApiClient.getInstance().parseResponse(response);
            // The ErrorInfo from the parsed response is copied unchanged into a new holder result.
            val resultError: ErrorInfo? = bresult.error;
            if (resultError != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = resultError
                return failed
            }
            // Reads one object key and then an array key inside it; getJSONObject and getJSONArray
            // throw JSONException when a key is missing or has the wrong type, and that maps to
            // DATA_PARSE_FAILURE.
            return try {
                val data: JSONObject = bresult.data;
                var arr: JSONArray? = data
                    .getJSONObject(StringKeys.decode("", ""))
                    .getJSONArray(StringKeys.decode("", ""));
                // The array is serialised back to text and parsed by Gson with a TypeToken, so the
                // generic List<WDayTask> type survives erasure. Gson's own parse exceptions are
                // not JSONException, so they reach the caller.
                val list: List<WDayTask> = (LogBuffer.getInstance()
                    .buffer as Gson).fromJson<List<WDayTask>>(
                        arr.toString(),
                        object : TypeToken<List<WDayTask>?>() {}.getType()
                    )
                // newHolder().result gives an empty result; success results here are built by
                // setting only data.
                val success: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                success.data = list
                success
            } catch (ex: JSONException) {
                ex.printStackTrace()
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = ErrorCode.DATA_PARSE_FAILURE.info
                failed
            }
        }




        /**
         * Same steps as getDayTasks, but the data sits two objects deep and maps to a single
         * WSignInInfo.
         */
        @JvmStatic
        fun getSignInInfo(): ApiResult<Any?> {
            val error: ErrorInfo? = GcApiClient.getInstance().getAuthError()
            if (error != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = error
                return failed
            }

            if (!LoginChecker.isLoggedIn()) {
                return ApiResult(ErrorCode.UNAUTHORIZED.info);
            }
            val requestParams: String? = GraphqlClient.buildRequestBody(StringKeys.decode("",
                    ""), GcApiClient.getInstance());
            if (requestParams == null) {
                return ApiResult(ErrorCode.REQUEST_PARAMS_ERROR.info);
            }
            val response: Response? =
                GcApiClient.getInstance().postGraphql(requestParams);
            if (response == null) {
                return ApiResult(ErrorCode.REQUEST_FAILURE.info);
            }
            val bresult: ApiResponse =
                GcApiClient.getInstance().parseResponse(response);
            val resultError: ErrorInfo? = bresult.error;
            if (resultError != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = resultError
                return failed
            }
            return try {
                val data: JSONObject = bresult.data;
                // Both getJSONObject calls throw JSONException on a missing or non-object key. The
                // inner object's text goes to Gson with a plain class, so no TypeToken is needed.
                var json: String? = data
                    .getJSONObject(StringKeys.decode("", ""))
                    .getJSONObject(StringKeys.decode("", ""))
                    .toString();
                val signInInfo: WSignInInfo  = (LogBuffer.getInstance()
                    .buffer as Gson).fromJson(
                        json,
                        WSignInInfo::class.java
                    )
                val success: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                success.data = signInInfo
                success
            } catch (ex: JSONException) {
                ex.printStackTrace()
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = ErrorCode.DATA_PARSE_FAILURE.info
                failed
            }
        }



        /**
         * Same steps as getDayTasks, except that the request text carries the paging values.
         */
        @JvmStatic
        fun getTransferRecords(page: Int, pageSize: Int): ApiResult<Any?> {
            val error: ErrorInfo? = GcApiClient.getInstance().getAuthError()
            if (error != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = error
                return failed
            }
            if (!LoginChecker.isLoggedIn()) {
                return ApiResult(ErrorCode.UNAUTHORIZED.info);
            }
            // The builder first gets the page pair and then the pageSize pair, then the decoded
            // query tail. Nothing here checks the range, so zero or negative values are sent as
            // given.
            val builder = StringBuilder()
            ParamUtils.appendKeyValue("", "", builder, page);
            ParamUtils.appendKeyValue("", "", builder, pageSize);
            // The whole text is indent-trimmed before GraphqlClient turns it into a body with the
            // client.
            val requestParams: String? = GraphqlClient.buildRequestBody(
                TextIndent.trimIndent(builder.append(StringKeys.decode("",
                        "")
                ).toString()), GcApiClient.getInstance()
            );
            if (requestParams == null) {
                return ApiResult(ErrorCode.REQUEST_PARAMS_ERROR.info);
            }
            val response: Response? =
                GcApiClient.getInstance().postGraphql(requestParams);
            if (response == null) {
                return ApiResult(ErrorCode.REQUEST_FAILURE.info);
            }
            val bresult: ApiResponse =
                GcApiClient.getInstance().parseResponse(response);
            val resultError: ErrorInfo? = bresult.error;
            if (resultError != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = resultError
                return failed
            }
            return try {
                val data: JSONObject = bresult.data;
                var arr: JSONArray? = data
                    .getJSONObject(StringKeys.decode("", ""))
                    .getJSONArray(StringKeys.decode("", ""));
                // The TypeToken allows null elements, so a JSON null in the array becomes a null
                // entry in the list.
                val list: List<WTransferRecord> = (LogBuffer.getInstance()
                    .buffer as Gson).fromJson<List<WTransferRecord>>(
                        arr.toString(),
                        object : TypeToken<List<WTransferRecord?>?>() {}.getType()
                    )
                val success: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                success.data = list
                success
            } catch (ex: JSONException) {
                ex.printStackTrace()
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = ErrorCode.DATA_PARSE_FAILURE.info
                failed
            }
        }


        /**
         * Same steps as getDayTasks, with the two arguments placed inside the request text.
         */
        @JvmStatic
        fun transfer(money: String, wxid: String): ApiResult<Any?> {
            val error: ErrorInfo? = GcApiClient.getInstance().getAuthError()
            if (error != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = error
                return failed
            }
            if (!LoginChecker.isLoggedIn()) {
                return ApiResult(ErrorCode.UNAUTHORIZED.info);
            }
            // Decoded fragments surround the arguments, and wxid comes before money in the text
            // even though money is the first parameter; both strings are inserted as given.
            var params: String = StringKeys.decode("",
                "") + wxid + StringKeys.decode(
                "", ""
            ) + money + StringKeys.decode("", "");
            // The assembled text is indent-trimmed before the body is built; a null body returns
            // REQUEST_PARAMS_ERROR.
            val requestParams: String? = GraphqlClient.buildRequestBody(TextIndent.trimIndent(params), GcApiClient.getInstance());
            if (requestParams == null) {
                return ApiResult(ErrorCode.REQUEST_PARAMS_ERROR.info);
            }
            val response: Response? =
                GcApiClient.getInstance().postGraphql(requestParams);
            if (response == null) {
                return ApiResult(ErrorCode.REQUEST_FAILURE.info);
            }
            val bresult: ApiResponse =
                GcApiClient.getInstance().parseResponse(response);
            val resultError: ErrorInfo? = bresult.error;
            if (resultError != null) {
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = resultError
                return failed
            }
            return try {
                val data: JSONObject = bresult.data;
                // Only one object level is read here; its text is mapped to WTransferResult by
                // Gson, and a missing key throws JSONException, which gives DATA_PARSE_FAILURE.
                var json: String? = data
                    .getJSONObject(StringKeys.decode("", ""))
                    .toString();
                val transferResult: WTransferResult  = (LogBuffer.getInstance()
                    .buffer as Gson).fromJson(
                        json,
                        WTransferResult::class.java
                    )
                val success: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                success.data = transferResult
                success
            } catch (ex: JSONException) {
                ex.printStackTrace()
                val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                failed.error = ErrorCode.DATA_PARSE_FAILURE.info
                failed
            }
        }
    }

}
