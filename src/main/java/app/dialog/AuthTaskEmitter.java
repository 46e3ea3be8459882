/*
 * Runs the AuthTask authorization on an io thread and turns its outcome into at most one
 * ApiResult<Boolean>. It passes the sign string from AuthStartHandler's result to authV2, scans
 * the returned map for the status and token entries, then splits the token into pieces, strips
 * each known prefix and decodes the rest with StringKeys.decode. Only when both the status and the
 * decoded user-auth field match their expected codes is a signed request posted through
 * GcApiClient and its answer emitted; otherwise AuthHelper.resolveCode turns the code into a toast
 * and nothing is emitted. authChecked is set at the end of every path that returns normally.
 */
package app.dialog;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.elrerex.cgjnz.app.ui.activity.splash.SplashActivity;
import com.dravator.app.sdk.gcapi.GcApi;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;
import com.dravator.sdk.api.GcApiCrypto;

import app.ad.AdUtils;
import app.api.ApiResult;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.device.LogBuffer;
import app.report.StringKeys;
import app.util.ToastUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app.dialog.AuthTaskEmitter
 * 处理授权中心
 */
public final class AuthTaskEmitter implements FlowableOnSubscribe<ApiResult<Boolean>> {

    public final AuthStartHandler owner;
    /**
     * The ApiResult from ProductInfoSource; only its data field is read.
     */
    public final ApiResult<String> input;

    public AuthTaskEmitter(AuthStartHandler owner, ApiResult<String> input) {
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult<Boolean>> emitter) {
        String sign = input.data;
        AuthTask alipay = new AuthTask(owner.activity);
        // Set before the blocking authV2 call, so the flag is already true while that call runs.
        SplashActivity.finishOnNextCheck = true;
        // authV2 blocks until the user finishes; the true argument asks the SDK to show its
        // loading view. A null map leaves all the collected fields null, and the status check
        // below then takes the failure branch.
        Map<String, String> result = alipay.authV2(sign, true);
        String alipayResult = null;
        String credentialPid = null;
        String userAuthInfo = null;
        String authDetail = null;
        String authExtra = null;
        if (result != null) {
            String authToken = null;
            // Keys are compared one at a time; only the status and token entries feed later steps.
            for (String key : result.keySet()) {
                if (TextUtils.equals(
                        key,
                        StringKeys.decrypt(
                                "",
                                ""
                        )
                )) {
                    alipayResult = result.get(key);
                } else if (TextUtils.equals(
                        key,
                        StringKeys.decrypt(
                                "",
                                ""
                        )
                )) {
                    authToken = result.get(key);
                } else if (TextUtils.equals(
                        key,
                        StringKeys.decrypt(
                                "",
                                ""
                        )
                )) {
                    String alipayState = result.get(key);
                }
            }
            // 拆分授权结果中的各个字段
            String[] authTokenArr = authToken.split(StringKeys.decrypt(
                    "",
                    ""
            ));
            // Each piece is tested against five prefixes in order and the first match wins; pieces
            // with no known prefix are ignored, and a later piece with the same prefix overwrites
            // an earlier one.
            for (String authInfo : authTokenArr) {
                if (
                        authInfo.startsWith(
                                StringKeys.decrypt(
                                        "",
                                        ""
                                )
                        )
                ) {
                    StringKeys.decode(authInfo.substring(
                            StringKeys.decrypt(
                                    "",
                                    ""
                            ).length(),
                            authInfo.length()
                    ));
                } else if (
                        authInfo.startsWith(
                                StringKeys.decrypt(
                                        "",
                                        ""
                                )
                        )
                ) {
                    // The substring runs from the prefix length to the end, keeping only the
                    // value: a 4-character prefix on a 10-character piece leaves characters 4 to
                    // 9.
                    credentialPid = StringKeys.decode(authInfo.substring(
                            StringKeys.decrypt(
                                    "",
                                    ""
                            ).length(),
                            authInfo.length()
                    ));
                } else if (
                        authInfo.startsWith(
                                StringKeys.decrypt(
                                        "",
                                        ""
                                )
                        )
                ) {
                    userAuthInfo = StringKeys.decode(authInfo.substring(
                            StringKeys.decrypt(
                                    "",
                                    ""
                            ).length(),
                            authInfo.length()
                    ));
                } else if (
                        authInfo.startsWith(
                                StringKeys.decrypt(
                                        "",
                                        ""
                                )
                        )
                ) {
                    authDetail = StringKeys.decode(authInfo.substring(
                            StringKeys.decrypt(
                                    "",
                                    ""
                            ).length(),
                            authInfo.length()
                    ));
                } else if (
                        authInfo.startsWith(
                                StringKeys.decrypt(
                                        "",
                                        ""
                                )
                        )
                ) {
                    authExtra = StringKeys.decode(authInfo.substring(
                            StringKeys.decrypt(
                                    "",
                                    ""
                            ).length(),
                            authInfo.length()
                    ));
                }
            }
        }
        // Two gates: the overall status must equal the success code, then the decoded user-auth
        // field must equal its expected code; failing either shows the message resolved for the
        // code that failed.
        if (StringKeys.decrypt(
                "",
                ""
        ).equals(alipayResult)) {
            if (
                    StringKeys.decrypt(
                            "",
                            ""
                    ).equals(userAuthInfo)
            ) {
                GcApi.getInstance();
                GcApiClient client = GcApiClient.getInstance();
                // A pending auth error on the client skips the request and is emitted as the
                // result's error.
                ErrorInfo stateError = client.getAuthError();
                ApiResult apiResult;
                if (stateError != null) {
                    apiResult = ApiResult.builder().result;
                    apiResult.error = stateError;
                } else if (!GcApiClient.isLoggedIn()) {
                    apiResult = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
                } else {
                    // The three values taken from the token form the request body, which
                    // GcApiCrypto signs before the Gson instance held in LogBuffer serialises it.
                    HashMap params = util.Maps.of("", credentialPid, "", authExtra);
                    params.put("", authDetail);
                    Map signedParams = GcApiCrypto.getInstance().sign(params);
                    HashMap headers = client.buildHeaders();
                    Response response = client.postRest("", ((Gson) LogBuffer.getInstance().buffer).toJson(signedParams), headers);
                    // A null response means the POST itself failed and maps to REQUEST_FAILURE.
                    if (response == null) {
                        apiResult = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
                    } else {
                        ApiResponse apiResponse = client.parseResponse(response);
                        ErrorInfo responseError = apiResponse.error;
                        // A server-side error in the parsed response is passed on as the result's
                        // error, with no data.
                        if (responseError != null) {
                            apiResult = ApiResult.builder().result;
                            apiResult.error = responseError;
                        } else {
                            JSONObject data = apiResponse.data;
                            try {
                                // A missing or non-boolean field throws JSONException, which
                                // becomes DATA_PARSE_FAILURE instead of ending the stream.
                                boolean authorized = data.getBoolean("");
                                apiResult = new ApiResult<>(Boolean.valueOf(authorized));
                            } catch (JSONException e) {
                                apiResult = ApiResult.builder().result;
                                apiResult.error = ErrorCode.DATA_PARSE_FAILURE.info;
                            }
                        }
                    }
                }
                // Only the fully gated path emits; this source does not call onComplete, so
                // AuthResponseHandler receives at most one item per subscription.
                emitter.onNext(apiResult);
            } else {
                // Both failure branches hide the loader themselves, since nothing is emitted for
                // AuthResponseHandler to act on.
                AdUtils.hideLoading();
                alipayResult = AuthHelper.resolveCode(userAuthInfo);
                ToastUtils.show(alipayResult);
            }
        } else {
            AdUtils.hideLoading();
            alipayResult = AuthHelper.resolveCode(alipayResult);
            ToastUtils.show(alipayResult);
        }
        // Reached after every path that does not throw, marking the attempt finished so
        // DurationChecker stops hiding the loader.
        AuthHelper.authChecked = true;
    }

}
