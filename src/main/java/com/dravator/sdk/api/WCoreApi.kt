/*
 * Wraps synchronous calls to the game service: GraphQL queries for single user values, encrypted
 * REST calls for user info, a cached user-token refresh and a timestamp-gated config download.
 * Most methods follow one chain of checks. The client's auth error comes first, then login state,
 * then building and posting the request, then parsing the response, then reading a single JSON
 * field. The first step that fails decides the ApiResult error, so these paths report failure
 * through the result rather than by throwing. A value read successfully is written into the
 * WCoreData store under a fixed key, and both the store and GcApiClient are shared singletons
 * reached through their getters. The token and config methods read earlier entries back from that
 * store and skip the network call when those entries still match.
 */
package com.dravator.sdk.api

import app.api.ApiResult
import com.google.gson.Gson
import com.dravator.common.data.WCoreData
import app.error.ErrorCode
import graphql.GraphqlClient
import java.util.TreeMap
import logging.Logger2
import login.LoginChecker
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import json.JsonResponse
import store.ServerConfigStore
import util.StringUtils
import app.device.DeviceInfo
import app.device.LogBuffer
import tokens.TokenProvider

/**
 * WCoreApi — core 服务相关接口
 *
 * 所有方法均为同步网络请求，调用方自行放到子线程。
 */
class WCoreApi {

    /**
     * Every call goes through these JvmStatic members, so Java callers use WCoreApi.fetchLevel1()
     * and the like without an instance; the instance field is only read and written by
     * getInstance.
     */
    companion object {
        /**
         * JvmField makes this a plain public static field for Java, and Volatile makes a write
         * from one thread visible to reads on other threads.
         */
        @JvmField
        @Volatile
        var instance: WCoreApi? = null

        init {
            // 类加载时创建一次 OkHttpClient
            OkHttpClient()
        }

        /** 单例：在类锁内检查并创建实例。 */
        @JvmStatic
        fun getInstance(): WCoreApi {
            // The check and the creation both run while holding the class monitor, so two threads
            // cannot both see null and build two instances; the inner synchronized takes the same
            // monitor again, which Java allows because monitors are reentrant.
            synchronized(WCoreApi::class.java) {
                if (instance == null) {
                    synchronized(WCoreApi::class.java) {
                        instance = WCoreApi()
                    }
                }
                // If instance was null it was assigned a few lines above, inside the same lock,
                // before this read.
                return instance!!
            }
        }

        /**
         * Fetches getLevel1 and caches it under w_game_sdk_user_level1. It returns nothing, so
         * callers see the value only through WCoreData. If the client reports an auth error and
         * the user is also logged out, the auth error is the one recorded, because it is tested
         * first.
         */
        @JvmStatic
        fun fetchLevel1() {
            val client = GcApiClient.getInstance()
            val authError = client.authError
            val result: ApiResult<Any?>
            if (authError != null) {
                // Takes a result object from ApiResult.holder and puts the client's auth error on
                // it; no request is built on this path.
                result = ApiResult.holder<Any?>().result
                result.error = authError
            } else if (!LoginChecker.isLoggedIn()) {
                result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                val query = "query{getWGameService{getLevel1}}"
                // A null body from buildRequestBody maps to REQUEST_PARAMS_ERROR and a null
                // response from postGraphql maps to REQUEST_FAILURE, so the two failure points
                // stay distinguishable.
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    result = ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val response = client.postGraphql(requestBody)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        // parseResponse yields either an error or JSON, and a non-null error wins,
                        // so the JSON is never read on that path.
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            try {
                                // getInt throws JSONException if getWGameService or getLevel1 is
                                // missing or cannot be read as an int; a numeric value such as 3.0
                                // is narrowed to 3.
                                val level = parsed.json.getJSONObject("getWGameService").getInt("getLevel1")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = level
                                holder.result
                            } catch (e: JSONException) {
                                // The exception is printed and turned into DATA_PARSE_FAILURE, so
                                // callers get a result rather than an exception.
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }

            // Only a result with no error is cached, so any failure above leaves the value stored
            // from an earlier call untouched.
            if (result.error == null) {
                // data was set from getInt, so the cast to Int? holds on the success path; the
                // null check guards the holder result if data was never set.
                val value = result.data as Int?
                if (value != null) {
                    WCoreData.get().saveInt("w_game_sdk_user_level1", value)
                }
            }
        }

        /**
         * Same chain as fetchLevel1, but it reads getLevel2 and caches it under
         * w_game_sdk_user_level2; it returns nothing.
         */
        @JvmStatic
        fun fetchLevel2() {
            val client = GcApiClient.getInstance()
            val authError = client.authError
            val result: ApiResult<Any?>
            if (authError != null) {
                result = ApiResult.holder<Any?>().result
                result.error = authError
            } else if (!LoginChecker.isLoggedIn()) {
                result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                val query = "query{getWGameService{getLevel2}}"
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    result = ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val response = client.postGraphql(requestBody)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            try {
                                // A missing or non-integer getLevel2 field throws here and becomes
                                // DATA_PARSE_FAILURE below.
                                val level = parsed.json.getJSONObject("getWGameService").getInt("getLevel2")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = level
                                holder.result
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }

            // Caching happens only on success; on failure the previous w_game_sdk_user_level2
            // value stays.
            if (result.error == null) {
                val value = result.data as Int?
                if (value != null) {
                    WCoreData.get().saveInt("w_game_sdk_user_level2", value)
                }
            }
        }

        /**
         * Reads getAmount1 and, unlike the level fetchers, returns the result as well as caching
         * it under w_game_sdk_user_amount1. Callers therefore get either an error or an Int in
         * data.
         */
        @JvmStatic
        fun fetchAmount1(): ApiResult<Any?> {
            val client = GcApiClient.getInstance()
            val authError = client.authError
            val result: ApiResult<Any?>
            if (authError != null) {
                result = ApiResult.holder<Any?>().result
                result.error = authError
            } else if (!LoginChecker.isLoggedIn()) {
                result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                val query = "query{getWGameService{getAmount1}}"
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    result = ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val response = client.postGraphql(requestBody)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            try {
                                // getInt narrows numeric values, so an amount sent as 12.0 is
                                // stored as 12; an absent field throws and is mapped to
                                // DATA_PARSE_FAILURE.
                                val amount = parsed.json.getJSONObject("getWGameService").getInt("getAmount1")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = amount
                                holder.result
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }

            // On success the Int is written before returning, so a caller that reads WCoreData
            // right after this call sees the new amount.
            if (result.error == null) {
                val value = result.data as Int?
                if (value != null) {
                    WCoreData.get().saveInt("w_game_sdk_user_amount1", value)
                }
            }

            // The result is returned on every path, failed ones included, so callers must check
            // error before using data.
            return result
        }

        /**
         * Same as fetchAmount1 for the getAmount2 field, cached under w_game_sdk_user_amount2 and
         * returned.
         */
        @JvmStatic
        fun fetchAmount2(): ApiResult<Any?> {
            val client = GcApiClient.getInstance()
            val authError = client.authError
            val result: ApiResult<Any?>
            if (authError != null) {
                result = ApiResult.holder<Any?>().result
                result.error = authError
            } else if (!LoginChecker.isLoggedIn()) {
                result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                val query = "query{getWGameService{getAmount2}}"
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    result = ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val response = client.postGraphql(requestBody)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            try {
                                // A JSONException here is reported as DATA_PARSE_FAILURE rather
                                // than propagated.
                                val amount = parsed.json.getJSONObject("getWGameService").getInt("getAmount2")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = amount
                                holder.result
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }

            // A failed call leaves the stored w_game_sdk_user_amount2 as it was.
            if (result.error == null) {
                val value = result.data as Int?
                if (value != null) {
                    WCoreData.get().saveInt("w_game_sdk_user_amount2", value)
                }
            }

            return result
        }

        /**
         * Reads getAmount3 and caches it under w_game_sdk_user_amount3 without returning the
         * result, so failures are visible only through the stack trace printed below.
         */
        @JvmStatic
        fun fetchAmount3() {
            val client = GcApiClient.getInstance()
            val authError = client.authError
            val result: ApiResult<Any?>
            if (authError != null) {
                result = ApiResult.holder<Any?>().result
                result.error = authError
            } else if (!LoginChecker.isLoggedIn()) {
                result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                val query = "query{getWGameService{getAmount3}}"
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    result = ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val response = client.postGraphql(requestBody)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            try {
                                // A missing service object or field makes getInt throw, and the
                                // catch turns that into DATA_PARSE_FAILURE.
                                val amount = parsed.json.getJSONObject("getWGameService").getInt("getAmount3")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = amount
                                holder.result
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }

            // Nothing is written unless the whole chain succeeded.
            if (result.error == null) {
                val value = result.data as Int?
                if (value != null) {
                    WCoreData.get().saveInt("w_game_sdk_user_amount3", value)
                }
            }
        }

        /**
         * Reads getAmount4 and caches it under w_game_sdk_user_amount4; like fetchAmount3 it
         * returns nothing.
         */
        @JvmStatic
        fun fetchAmount4() {
            val client = GcApiClient.getInstance()
            val authError = client.authError
            val result: ApiResult<Any?>
            if (authError != null) {
                result = ApiResult.holder<Any?>().result
                result.error = authError
            } else if (!LoginChecker.isLoggedIn()) {
                result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                val query = "query{getWGameService{getAmount4}}"
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    result = ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val response = client.postGraphql(requestBody)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            try {
                                // getInt fails on a missing or non-numeric value; that case is
                                // handled by the catch below.
                                val amount = parsed.json.getJSONObject("getWGameService").getInt("getAmount4")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = amount
                                holder.result
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }

            // Caching is skipped on any error, so the stored value keeps its previous content.
            if (result.error == null) {
                val value = result.data as Int?
                if (value != null) {
                    WCoreData.get().saveInt("w_game_sdk_user_amount4", value)
                }
            }
        }

        /**
         * Reads the boolean isRv10 and stores it under wgame_transfer_amount2_user_rv_10, a key
         * that does not share the w_game_sdk_user_ prefix. The result is also returned.
         */
        @JvmStatic
        fun fetchIsRv10(): ApiResult<Any?> {
            val client = GcApiClient.getInstance()
            val authError = client.authError
            val result: ApiResult<Any?>
            if (authError != null) {
                result = ApiResult.holder<Any?>().result
                result.error = authError
            } else if (!LoginChecker.isLoggedIn()) {
                result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                val query = "query{getWGameService{isRv10}}"
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    result = ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val response = client.postGraphql(requestBody)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            try {
                                // org.json getBoolean accepts a JSON boolean or the strings "true"
                                // and "false" in any case; any other value throws and becomes
                                // DATA_PARSE_FAILURE.
                                val isRv10 = parsed.json.getJSONObject("getWGameService").getBoolean("isRv10")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = isRv10
                                holder.result
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }

            if (result.error == null) {
                // The cast matches the getBoolean result set on the success path.
                val value = result.data as Boolean?
                if (value != null) {
                    WCoreData.get().saveBoolean("wgame_transfer_amount2_user_rv_10", value)
                }
            }

            return result
        }

        /**
         * Requests a UUID for the given target and caches it per target. The pre-checks are folded
         * into errResult so that the network part runs only when it is null.
         */
        @JvmStatic
        fun fetchUuid(target: String) {
            val client = GcApiClient.getInstance()
            val authError = client.getAuthError()
            // The auth error is tested before login state, as in the other fetchers; null means
            // both checks passed.
            val errResult: ApiResult<Any?>? = if (authError != null) {
                val holder = ApiResult.holder<Any?>()
                holder.result.error = authError
                holder.result
            } else if (!LoginChecker.isLoggedIn()) {
                ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
            } else {
                null
            }
            // The elvis operator runs the block only when errResult is null, and the value of the
            // block's last if/else becomes the result.
            val result: ApiResult<Any?> = errResult ?: run {
                // target 拼入 GraphQL 字符串字面量，先转义反斜杠与双引号
                val escapedTarget = target.replace("\\", "\\\\").replace("\"", "\\\"")
                // trimIndent removes the surrounding blank lines and indentation, leaving one
                // line; for target ab"c the query reads getUUID(target:"ab\"c").
                val query = """
    query{getWGameService{getUUID(target:"$escapedTarget")}}
    """.trimIndent()
                val requestBody = GraphqlClient.buildRequestBody(query, client)
                if (requestBody == null) {
                    ApiResult<Any?>(ErrorCode.REQUEST_PARAMS_ERROR.info)
                } else {
                    val raw = client.postGraphql(requestBody)
                    if (raw == null) {
                        ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val resp = client.parseResponse(raw)
                        val respErr = resp.error
                        if (respErr != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = respErr
                            holder.result
                        } else {
                            try {
                                // The UUID is read as a string from getWGameService.getUUID; a
                                // missing field throws and is mapped to DATA_PARSE_FAILURE.
                                val uuid = resp.json.getJSONObject("getWGameService").getString("getUUID")
                                val holder = ApiResult.holder<Any?>()
                                holder.result.data = uuid
                                holder.result
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
            }
            // Each target gets its own key, so target abc is stored under W_UUID:abc and different
            // targets do not overwrite each other.
            if (result.error == null) {
                WCoreData.get().saveString("W_UUID:" + target, result.data as String?)
            }
        }

        /**
         * Returns the Alipay user info, preferring a locally stored alipay_open_id. Only when that
         * is empty does it make an encrypted REST call and spread the returned fields into
         * WCoreData.
         */
        @JvmStatic
        fun getAlipayUserInfo(): ApiResult<Any?> {
            // A later call skips the network only if an earlier response's info JSON contained a
            // non-empty alipay_open_id, which the storing loop below then saved under that same
            // key.
            val openId = WCoreData.get().getString("alipay_open_id")
            if (!StringUtils.isEmpty(openId)) {
                val json = JSONObject()
                try {
                    json.put("alipay_open_id", openId)
                } catch (e: Exception) {
                }
                // The cached value is returned as JSON text of the form {"alipay_open_id":"..."},
                // the same shape the network path produces in data.
                return ApiResult<Any?>(json.toString())
            } else {
                val client = GcApiClient.getInstance()
                val params = HashMap<String, String>()
                val authError = client.getAuthError()
                val result: ApiResult<Any?>
                if (authError != null) {
                    result = ApiResult.holder<Any?>().result
                    result.error = authError
                } else if (!GcApiClient.isLoggedIn()) {
                    result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
                } else {
                    // The body is the encrypted form of an empty parameter map, serialized by the
                    // Gson instance held in LogBuffer, and it is sent with the headers from
                    // client.buildHeaders.
                    val encrypted = GcApiCrypto.getInstance().encrypt(params)
                    val headers = client.buildHeaders()
                    val response = client.postRest("core/api/user/info/alipay",
                        (LogBuffer.getInstance().buffer as Gson).toJson(encrypted), headers)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            val json = parsed.json
                            try {
                                // The payload sits under data.data and data.key; both are passed
                                // to decrypt together, and a missing one throws and ends in
                                // DATA_PARSE_FAILURE.
                                val dataObj = json.getJSONObject("data")
                                val encryptedData = dataObj.getString("data")
                                val encryptedKey = dataObj.getString("key")
                                val map = HashMap<String, String>()
                                map["data"] = encryptedData
                                map["key"] = encryptedKey
                                val decrypted = GcApiCrypto.getInstance().decrypt(map)
                                Logger2.log("WCoreApi",
                                    "getUserInfoForAlipay:" + (LogBuffer.getInstance().buffer1 as Gson).toJson(decrypted))
                                // The decrypted info string becomes the result data; if it is
                                // absent the result has no data, and the storing step below then
                                // has nothing to save.
                                val infoValue = decrypted["info"] as String?
                                if (infoValue != null) {
                                    ApiResult<Any?>(infoValue)
                                } else {
                                    ApiResult<Any?>()
                                }
                            } catch (e: Exception) {
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
                // On success the info JSON is flattened into WCoreData by value type; for
                // {"alipay_open_id":"x","n":3} this calls saveString("alipay_open_id","x") and
                // saveInt("n",3).
                if (result.error == null) {
                    val data = result.data as String?
                    Logger2.log("ApiExecute", "data:" + data)
                    if (data != null) {
                        try {
                            val obj = JSONObject(data)
                            val keys = obj.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                // Nested objects, arrays and JSON null match no branch and are
                                // skipped; a Double is stored as a float, so precision beyond
                                // float range is lost.
                                val v = obj.get(key)
                                if (v is String) {
                                    WCoreData.get().saveString(key, v)
                                } else if (v is Int) {
                                    WCoreData.get().saveInt(key, v)
                                } else if (v is Boolean) {
                                    WCoreData.get().saveBoolean(key, v)
                                } else if (v is Double) {
                                    WCoreData.get().saveFloat(key, v.toFloat())
                                } else if (v is Long) {
                                    WCoreData.get().saveLong(key, v)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // The returned result is the same one whose fields were just stored, so data is
                // the raw info JSON text.
                return result
            }
        }

        /**
         * Mirrors getAlipayUserInfo for WeChat: the wechat_open_id key, the
         * core/api/user/info/wechat path, and the same decrypt-then-store flow.
         */
        @JvmStatic
        fun getWechatUserInfo(): ApiResult<Any?> {
            // A non-empty stored wechat_open_id short-circuits the call; it is only written by the
            // storing loop below when the info JSON carries that key.
            val openId = WCoreData.get().getString("wechat_open_id")
            if (!StringUtils.isEmpty(openId)) {
                val json = JSONObject()
                try {
                    json.put("wechat_open_id", openId)
                } catch (e: Exception) {
                }
                return ApiResult<Any?>(json.toString())
            } else {
                val client = GcApiClient.getInstance()
                val params = HashMap<String, String>()
                val authError = client.getAuthError()
                val result: ApiResult<Any?>
                if (authError != null) {
                    result = ApiResult.holder<Any?>().result
                    result.error = authError
                } else if (!GcApiClient.isLoggedIn()) {
                    result = ApiResult<Any?>(ErrorCode.UNAUTHORIZED.info)
                } else {
                    val encrypted = GcApiCrypto.getInstance().encrypt(params)
                    val headers = client.buildHeaders()
                    // The request body is the Gson JSON of the encrypted empty parameter map, the
                    // same as in the Alipay variant.
                    val response = client.postRest("core/api/user/info/wechat",
                        (LogBuffer.getInstance().buffer as Gson).toJson(encrypted), headers)
                    if (response == null) {
                        result = ApiResult<Any?>(ErrorCode.REQUEST_FAILURE.info)
                    } else {
                        val parsed = client.parseResponse(response)
                        val parseError = parsed.error
                        result = if (parseError != null) {
                            val holder = ApiResult.holder<Any?>()
                            holder.result.error = parseError
                            holder.result
                        } else {
                            val json = parsed.json
                            try {
                                val dataObj = json.getJSONObject("data")
                                val encryptedData = dataObj.getString("data")
                                val encryptedKey = dataObj.getString("key")
                                val map = HashMap<String, String>()
                                map["data"] = encryptedData
                                map["key"] = encryptedKey
                                // decrypt receives the data and key values from the response's
                                // data object; a missing field throws before this line and becomes
                                // DATA_PARSE_FAILURE.
                                val decrypted = GcApiCrypto.getInstance().decrypt(map)
                                Logger2.log("WCoreApi",
                                    "getUserInfoForWeChat:" + (LogBuffer.getInstance().buffer1 as Gson).toJson(decrypted))
                                // If info is missing, the result is an empty ApiResult and nothing
                                // is stored.
                                val infoValue = decrypted["info"] as String?
                                if (infoValue != null) {
                                    ApiResult<Any?>(infoValue)
                                } else {
                                    ApiResult<Any?>()
                                }
                            } catch (e: Exception) {
                                val holder = ApiResult.holder<Any?>()
                                holder.result.error = ErrorCode.DATA_PARSE_FAILURE.info
                                holder.result
                            }
                        }
                    }
                }
                // Top-level string, int, boolean, double and long values of info are each saved
                // under their own key; other value types are skipped.
                if (result.error == null) {
                    val data = result.data as String?
                    Logger2.log("ApiExecute", "data:" + data)
                    if (data != null) {
                        try {
                            val obj = JSONObject(data)
                            val keys = obj.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val v = obj.get(key)
                                if (v is String) {
                                    WCoreData.get().saveString(key, v)
                                } else if (v is Int) {
                                    WCoreData.get().saveInt(key, v)
                                } else if (v is Boolean) {
                                    WCoreData.get().saveBoolean(key, v)
                                } else if (v is Double) {
                                    WCoreData.get().saveFloat(key, v.toFloat())
                                } else if (v is Long) {
                                    WCoreData.get().saveLong(key, v)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // The result is returned whether or not storing succeeded, since storing errors
                // are swallowed above.
                return result
            }
        }

        /**
         * 刷新用户 token
         * 1. 若本地已有 user_token，且与当前 client_id / channel_id / 版本号 / install_id 一致并仍有效，直接返回，不调接口
         * 2. 否则调用 requestToken 刷新
         */
        @JvmStatic
        fun refreshUserToken(): ApiResult<Any?> {
            // The cached token is reused only if it passes every check in the labelled block; an
            // empty token skips straight to the refresh below.
            val userToken = WCoreData.get().getUserTokenKey()
            if (StringUtils.isEmpty(userToken)) {
                Logger2.log("ApiExecute", "userToken null")
            } else {
                // Each return@check leaves only this block, not the method, so any failed check
                // falls through to the refresh path.
                run check@{
                    try {
                        // Each of the four claims below is read separately; a missing one becomes
                        // null after printing its stack trace, so one absent field does not stop
                        // the others being read.
                        val parsed = JsonResponse(userToken, 1)
                        val clientId: String? = try {
                            (parsed.json as JSONObject).getString("client_id")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            null
                        }
                        val channelId: String? = try {
                            (parsed.json as JSONObject).getString("channel_id")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            null
                        }
                        val appVersionCode: String? = try {
                            (parsed.json as JSONObject).getString("app_version_code")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            null
                        }
                        val installId: String? = try {
                            (parsed.json as JSONObject).getString("install_id")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            null
                        }

                        // A token that JsonResponse reports as invalid is refreshed without
                        // comparing its fields.
                        if (!parsed.isValid()) {
                            return@check
                        }
                        // equals(null) is false, so a token without client_id always fails this
                        // check and is refreshed.
                        if (!WCoreData.get().getString("client_id").equals(clientId)) {
                            Logger2.log("ApiExecute", "! CLIENT_ID")
                            return@check
                        }
                        if (!WCoreData.get().getString("channel_id").equals(channelId)) {
                            Logger2.log("ApiExecute", "! CHANNEL_ID")
                            return@check
                        }
                        // The version code is compared as text, so 12 matches "12" but not "012";
                        // a missing claim is null and never matches.
                        if (DeviceInfo.getVersionCode().toString() != appVersionCode) {
                            Logger2.log("ApiExecute", "! appVersionCode")
                            return@check
                        }
                        // If install_id was missing, installId!! throws, and the catch below sends
                        // control to the refresh path.
                        if (!installId!!.equals(WCoreData.get().getString("install_id"))) {
                            Logger2.log("ApiExecute", "! INSTALL_ID")
                            return@check
                        }
                    } catch (e: Exception) {
                        // Any exception in the checks, including one from parsing the token, means
                        // the cached token is not reused.
                        return@check
                    }
                    // isTokenValid runs only after all four claims match; when it passes, the
                    // stored token is returned and no request is made.
                    if (GcApiClient.getInstance().isTokenValid(userToken)) {
                        Logger2.log("ApiExecute", "auth not refresh")
                        return ApiResult<Any?>(WCoreData.get().getUserTokenKey())
                    }
                }
            }

            // This point is reached when the token is empty, fails a check or fails isTokenValid.
            Logger2.log("ApiExecute", "auth refresh")
            val params = HashMap<String, String>()
            // Every refresh request carries w_core_2 set to "2".
            params["w_core_2"] = "2"
            // Entries from the yd_register token are added only when both enabled_yd and
            // enabled_yd_register are true; each value is turned into text, and a null value
            // becomes the string null.
            if (WCoreData.get().getBoolean("enabled_yd") && WCoreData.get().getBoolean("enabled_yd_register")) {
                val token = TokenProvider.instance().getToken("yd_register")
                for (k in token.keys as Set<String>) {
                    params[k] = token[k].toString()
                }
            }
            // requestToken's result is returned unchanged at the end, so the caller sees its error
            // or its token.
            val tokenResult = GcApiClient.getInstance().requestToken(params)
            if (tokenResult.error == null) {
                val newToken = tokenResult.data as String?
                WCoreData.get().saveString("user_token", newToken)
                val coreData = WCoreData.get()
                val versionCode = DeviceInfo.getVersionCode()
                coreData.saveString("user_token:" + coreData.getString("channel_id") + ":" + versionCode, newToken)

                try {
                    // The new token is parsed the same way as the cached one. Its ad_id is only
                    // written (as the user_id that analytics and the ad requests read) when present
                    // and non-empty, so otherwise the earlier one is kept.
                    val parsed = JsonResponse(newToken, 1)
                    var adId: String? = null

                    try {
                        adId = (parsed.json as JSONObject).getString("ad_id")
                    } catch (e: Exception) {
                    }

                    if (!StringUtils.isEmpty(adId)) {
                        WCoreData.get().saveString("user_id", adId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The refresh result is returned even when caching the token or reading ad_id failed,
            // since those errors are caught above.
            return tokenResult
        }

        /**
         * 获取服务器配置（带 updateTimestamp 缓存优化）
         * 1. 调 getConfigUpdateTimestamp 拿服务器时间戳
         * 2. 若本地缓存的 config_update_timestamp >= 服务器时间戳，直接返回缓存内容
         * 3. 否则重新 getConfigContent 拉取最新配置
         */
        @JvmStatic
        fun getConfig(): ApiResult<Any?> {
            // Runs in two phases: first fetch the server's config update timestamp, then download
            // the config content only if that timestamp is newer than the cached one. Only the
            // client's auth error is checked; login state is not consulted.
            var timestampResult: ApiResult<Any?>
            run {
                val client = GcApiClient.getInstance()
                Logger2.log("WCoreApi", "getConfigUpdateTimestamp")
                val authError = client.getAuthError()
                if (authError != null) {
                    timestampResult = ApiResult.holder<Any?>().result
                    timestampResult.error = authError
                } else {
                    // TreeMap keeps its keys sorted, so Gson writes them in the order
                    // app_version_code, channel_id, client_id, client_secret.
                    val params = TreeMap<String, String>()
                    params["client_id"] = WCoreData.get().getString("client_id")
                    params["client_secret"] = WCoreData.get().getString("client_secret")
                    params["channel_id"] = WCoreData.get().getString("channel_id")
                    params["app_version_code"] = "" + DeviceInfo.getVersionCode()
                    // No auth headers are passed here; the client id and secret travel in the JSON
                    // body instead.
                    val response = client.parseResponse(client.postRest("core/api/client/config/json/update_timestamp",
                        (LogBuffer.getInstance().buffer as Gson).toJson(params), null))
                    val responseError = response.error
                    timestampResult = if (responseError != null) {
                        ApiResult<Any?>(responseError)
                    } else {
                        try {
                            val dataJson = response.json.getJSONObject("data").toString()
                            // The data object is turned back into text and read by Gson as a
                            // Map<String, String>, which is the form decrypt takes.
                            val encrypted = (LogBuffer.getInstance().buffer as Gson)
                                .fromJson<Map<String, String>>(dataJson, StringMapTypeToken().getType())
                            val decrypted = GcApiCrypto.getInstance().decrypt(encrypted)
                            Logger2.log("WCoreApi",
                                "decrypt:" + (LogBuffer.getInstance().buffer1 as Gson).toJson(decrypted))
                            // update_timestamp must be a numeric string: "12345" becomes 12345L,
                            // while a missing or non-numeric value throws and yields
                            // DATA_PARSE_FAILURE.
                            val updateTimestamp: Long = java.lang.Long.valueOf(decrypted["update_timestamp"] as String)
                            ApiResult<Any?>(updateTimestamp)
                        } catch (e: Exception) {
                            ApiResult<Any?>(ErrorCode.DATA_PARSE_FAILURE.info)
                        }
                    }
                }
            }

            // If fetching the timestamp failed, this block is skipped and the content is
            // downloaded anyway, so a timestamp error does not block the refresh.
            if (timestampResult.error == null) {
                val valueLong = timestampResult.data as Long?
                if (valueLong != null) {
                    val cached = WCoreData.get().getLong("config_update_timestamp")
                    // A server timestamp equal to or older than the cached one serves
                    // config_json_server, so server 100 with cached 100 returns the cache, while
                    // server 101 downloads again.
                    if (valueLong <= cached) {
                        val cachedConfig: String? = WCoreData.get().getString("config_json_server")
                        return ApiResult<Any?>(cachedConfig)
                    }
                }
            }

            // The content request uses the same four parameters and the same decrypt step, but
            // posts to the content path.
            var result: ApiResult<Any?>
            run {
                val client = GcApiClient.getInstance()
                Logger2.log("WCoreApi", "getConfigContent")
                val authError = client.getAuthError()
                if (authError != null) {
                    result = ApiResult.holder<Any?>().result
                    result.error = authError
                } else {
                    val params = TreeMap<String, String>()
                    params["client_id"] = WCoreData.get().getString("client_id")
                    params["client_secret"] = WCoreData.get().getString("client_secret")
                    params["channel_id"] = WCoreData.get().getString("channel_id")
                    params["app_version_code"] = "" + DeviceInfo.getVersionCode()
                    val response = client.parseResponse(client.postRest("core/api/client/config/json/content",
                        (LogBuffer.getInstance().buffer as Gson).toJson(params), null))
                    val responseError = response.error
                    result = if (responseError != null) {
                        ApiResult<Any?>(responseError)
                    } else {
                        try {
                            val dataJson = response.json.getJSONObject("data").toString()
                            val encrypted = (LogBuffer.getInstance().buffer as Gson)
                                .fromJson<Map<String, String>>(dataJson, StringMapTypeToken().getType())
                            val decrypted = GcApiCrypto.getInstance().decrypt(encrypted)
                            Logger2.log("WCoreApi",
                                "decrypt:" + (LogBuffer.getInstance().buffer1 as Gson).toJson(decrypted))
                            // A decrypted map without config yields NOT_CONFIG, which is kept
                            // apart from a parse failure; any other value is passed on as text
                            // through toString.
                            val config: Any? = decrypted["config"]
                            if (config == null) {
                                ApiResult<Any?>(ErrorCode.NOT_CONFIG.info)
                            } else {
                                ApiResult<Any?>(config.toString())
                            }
                        } catch (e: Exception) {
                            ApiResult<Any?>(ErrorCode.DATA_PARSE_FAILURE.info)
                        }
                    }
                }
            }

            // Successful config text is handed to ServerConfigStore.saveJson; text that is not a
            // JSON object throws, and that exception is swallowed here.
            if (result.error == null) {
                val configJson = result.data as String?
                try {
                    ServerConfigStore.saveJson(JSONObject(configJson))
                } catch (e: Exception) {
                }
            }
            // The result still carries the config text when saving fails, so callers cannot tell
            // from the result whether it was stored.
            return result
        }
    }
}
