/*
 * Sends JSON POSTs to the app's server with OkHttp and turns the replies into ApiResponse or
 * ApiResult values. GraphQL calls go through query(), which checks configuration and login, wraps
 * the query text and posts it to the graphql path with headers built from WCoreData. parseResponse
 * then maps status codes, HTML bodies and GraphQL error entries to an ErrorInfo. requestToken
 * instead signs a REST body and posts it without those headers. Every call blocks on execute(), so
 * callers run it off the main thread.
 */
package com.dravator.sdk.api;

import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.common.data.WCoreData;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiResult;
import app.device.DeviceInfo;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.util.GcDelegate;
import login.LoginChecker;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The client of the app's server: GraphQL at {@code <base>graphql} and REST paths under the base
 * URL, which is the system property {@code gcapi.base_url} or else the string resource
 * {@code api_base_url}.
 */
public final class GcApiClient {
    private static final GcApiClient instance = new GcApiClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson gson = new Gson();

    /**
     * One OkHttpClient is reused for every request.
     */
    private final OkHttpClient http = new OkHttpClient();
    public GcDelegate delegate;

    public static GcApiClient getInstance() {
        return instance;
    }

    public static boolean isLoggedIn() {
        return LoginChecker.isLoggedIn();
    }

    /** Why no request can be sent now (the client is not configured), or null. */
    public ErrorInfo getAuthError() {
        WCoreData data = WCoreData.get();
        // Both a context and a non-empty client_id are required; if either is missing the result
        // is NOT_CONFIG, which requestToken and query check before sending anything.
        if (data.getContext() == null || util.StringUtils.isEmpty(data.getString("client_id"))) {
            return ErrorCode.NOT_CONFIG.info;
        }
        return null;
    }

    public HashMap<String, String> buildHeaders() {
        WCoreData data = WCoreData.get();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + data.getString("user_token"));
        headers.put("client_id", data.getString("client_id"));
        headers.put("channel_id", data.getString("channel_id"));
        headers.put("install_id", data.getString("install_id"));
        headers.put("app_version_code", String.valueOf(DeviceInfo.getVersionCode()));
        // postGraphql builds the headers again for each call, so the timestamp is always the send
        // time.
        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return headers;
    }

    /**
     * Produces {"query": ...}; a null query gives null, which encodeBody passes on unchanged.
     */
    public static String wrapQuery(String query) {
        if (query == null) {
            return null;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("query", query);
        } catch (JSONException e) {
            return null;
        }
        return body.toString();
    }

    public static String encodeBody(String body) {
        return body;
    }

    public Response postGraphql(String body) {
        return postRest("graphql", body, buildHeaders());
    }

    public Response postRest(String path, String body, HashMap<String, String> headers) {
        // The URL is baseUrl() followed by path, so a base of "x" and a path of "graphql" give
        // "x/graphql".
        Request.Builder request = new Request.Builder().url(baseUrl() + path).post(RequestBody.create(body, JSON));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // String.valueOf turns a null header value into the text "null".
                request.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        // A network failure comes back as null instead of an exception, and parseResponse turns
        // null into REQUEST_FAILURE.
        try {
            return http.newCall(request.build()).execute();
        } catch (IOException e) {
            return null;
        }
    }

    /** Maps HTTP failures, HTML pages and error entries to an ErrorInfo; else hands on the data. */
    public ApiResponse parseResponse(Response response) {
        ApiResponse parsed = new ApiResponse();
        if (response == null) {
            parsed.error = ErrorCode.REQUEST_FAILURE.info;
            return parsed;
        }
        try {
            // The body can be read only once, so every check below works on text.
            String text = response.body() == null ? "" : response.body().string();
            int status = response.code();
            // Statuses 500 to 505 map by name; for example, 503 becomes SERVICE_ERROR_503. Because
            // these checks come first, an HTML error page with status 502 still reports the
            // status. The HTML check runs before the 401 check.
            if (status >= 500 && status <= 505) {
                parsed.error = ErrorCode.valueOf("SERVICE_ERROR_" + status).info;
            } else if (text.trim().startsWith("<")) {
                parsed.error = ErrorCode.SERVICE_ERROR_HTML.info;
            } else if (status == 401) {
                parsed.error = ErrorCode.UNAUTHORIZED.info;
            } else if (status != 200) {
                parsed.error = ErrorCode.REQUEST_FAILURE.info;
            } else {
                JSONObject body = new JSONObject(text);
                JSONArray errors = body.optJSONArray("errors");
                // Only the first error entry is reported, with its message. Its extensions.code is
                // used, and a missing extensions object or code falls back to REQUEST_INVALID's
                // code.
                if (errors != null && errors.length() > 0) {
                    JSONObject first = errors.getJSONObject(0);
                    JSONObject extensions = first.optJSONObject("extensions");
                    int code = extensions == null ? ErrorCode.REQUEST_INVALID.info.code
                            : extensions.optInt("code", ErrorCode.REQUEST_INVALID.info.code);
                    parsed.error = new ErrorInfo(code, first.optString("message"));
                } else {
                    parsed.data = body.optJSONObject("data");
                    // On the graphql path, json is the same object as data; for REST it is the
                    // whole body, from which requestToken reads "data" as a string.
                    boolean graphql = response.request().url().encodedPath().endsWith("/graphql");
                    parsed.json = graphql ? parsed.data : body;
                }
            }
        } catch (IOException | JSONException e) {
            parsed.error = ErrorCode.DATA_PARSE_FAILURE.info;
        } finally {
            // The response is closed on every path, parse failures included.
            response.close();
        }
        return parsed;
    }

    /** Asks the server for a user token for this client and install. */
    public ApiResult<Object> requestToken(HashMap<String, String> params) {
        ErrorInfo error = getAuthError();
        if (error != null) {
            return new ApiResult<>(error);
        }
        WCoreData data = WCoreData.get();
        // The copy leaves the caller's map untouched; the client fields are added afterwards, so
        // they overwrite any params of the same name.
        HashMap<String, Object> body = new HashMap<>(params);
        body.put("client_id", data.getString("client_id"));
        body.put("channel_id", data.getString("channel_id"));
        body.put("install_id", data.getString("install_id"));
        body.put("app_version_code", String.valueOf(DeviceInfo.getVersionCode()));
        // The map passes through GcApiCrypto's sign before Gson serialises it.
        ApiResponse parsed = parseResponse(postRest("core/api/user/token",
                gson.toJson(GcApiCrypto.getInstance().sign(body)), null));
        if (parsed.error != null) {
            return new ApiResult<>(parsed.error);
        }
        // optString gives "" when "data" is absent, so an absent or empty token is reported as
        // DATA_PARSE_FAILURE.
        String token = parsed.json.optString("data");
        return util.StringUtils.isEmpty(token) ? new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.info)
                : new ApiResult<>(token);
    }

    /** A token is good while its payload has not expired. */
    public boolean isTokenValid(String token) {
        // Any exception while reading the token counts as invalid, so this never throws.
        try {
            return new json.JsonResponse(token, 1).isValid();
        } catch (Exception e) {
            return false;
        }
    }

    public ApiResult<GCClientUpdate> checkClientUpdate() {
        // The current version code goes into the query text. needsLogin is false, so the check
        // works before sign-in.
        ApiResponse parsed = query("query{getGCService{getClientUpdate(versionCode:" + DeviceInfo.getVersionCode()
                + "){category versionName description downloadUrl}}}", false);
        if (parsed.error != null) {
            return new ApiResult<>(parsed.error);
        }
        try {
            // Any failure here, such as a missing getClientUpdate object or a Gson error, becomes
            // DATA_PARSE_FAILURE.
            JSONObject update = parsed.json.getJSONObject("getGCService").getJSONObject("getClientUpdate");
            return new ApiResult<>(gson.fromJson(update.toString(), GCClientUpdate.class));
        } catch (Exception e) {
            return new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.info);
        }
    }

    /** The signed Alipay authorisation text for binding an Alipay account. */
    public ApiResult<String> getAuthInfo() {
        // Needs a logged-in user.
        ApiResponse parsed = query("query{getGCService{getAlipayAuthInfo}}", true);
        if (parsed.error != null) {
            return new ApiResult<>(parsed.error);
        }
        try {
            return new ApiResult<>(parsed.json.getJSONObject("getGCService").getString("getAlipayAuthInfo"));
        } catch (JSONException e) {
            return new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.info);
        }
    }

    /** The update check needs only a configured client; the rest needs a logged-in user. */
    private ApiResponse query(String query, boolean needsLogin) {
        ApiResponse parsed = new ApiResponse();
        parsed.error = getAuthError();
        // A configuration error takes precedence over the login check; when either one is set, no
        // request is sent.
        if (parsed.error == null && needsLogin && !isLoggedIn()) {
            parsed.error = ErrorCode.UNAUTHORIZED.info;
        }
        return parsed.error != null ? parsed : parseResponse(postGraphql(encodeBody(wrapQuery(query))));
    }

    private static String baseUrl() {
        // The system property overrides the string resource. Either value gains a trailing slash
        // if it lacks one, so "x" becomes "x/".
        String base = System.getProperty("gcapi.base_url");
        if (base == null) {
            base = WCoreData.get().getContext().getString(com.elrerex.cgjnz.R.string.api_base_url);
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
