/*
 * Signs the user out through a server request. The back, submit and protocol views share one click
 * handler, and submit goes ahead only when the agreement box is checked. performLogout runs a
 * GraphQL call on an IO thread and wraps every outcome in an ApiResult, which it delivers on the
 * main thread. There an error opens an ErrorDialog, a true result wipes local storage and closes
 * all activities, and a false result shows a toast. The dialog's callback can close this screen or
 * retry performLogout.
 */
package com.elrerex.cgjnz.app.ui.activity.logout;

import com.elrerex.cgjnz.app.R;

import app.util.ToastUtils;

import app.ad.AdUtils;
import app.ad.MainApplication;
import app.dialog.ErrorDialog;
import app.ui.Navigator;
import app.report.StringKeys;

import app.error.ErrorCode;
import app.error.ErrorInfo;

import app.api.ApiResult;

import graphql.GraphqlClient;

import login.LoginChecker;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.KvStore;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.api.ApiResponse;
import com.dravator.sdk.api.GcApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Response;

public class LogOutActivity extends AppBaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;

    /**
     * Assigned in initViews and read by onClick, so clicks rely on initViews having run first.
     */
    public CheckBox agreeCheckBox;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public final void initViews() {
        ImageView backImage = findViewById(R.id.back_image);
        backImage.setOnClickListener(this);

        TextView submitText = findViewById(R.id.submit_text);
        submitText.setOnClickListener(this);

        agreeCheckBox = findViewById(R.id.check_box);

        TextView logoutProtocolText = findViewById(R.id.logout_protocol_text);
        logoutProtocolText.setOnClickListener(this);
    }

    /**
     * Shows the loading view here; the subscriber hides it again whatever the result, so each call
     * pairs one show with one hide.
     */
    public final void performLogout() {
        AdUtils.showLoading(this);

        Flowable.create(new FlowableOnSubscribe<ApiResult<Boolean>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<ApiResult<Boolean>> emitter) {
                ApiResult apiResult = null;
                ErrorInfo errorInfo;

                // The do/while(false) block runs once, and each failed check can break out with
                // its own result, so there is a single emit point below.
                do {
                    // The client's auth error is checked before login state, so an auth failure is
                    // reported even for a logged-in user.
                    errorInfo = GcApiClient.getInstance().getAuthError();
                    if (errorInfo != null) {
                        apiResult = ApiResult.builder().result;
                        apiResult.error = errorInfo;
                        break;
                    }

                    if (!LoginChecker.isLoggedIn()) {
                        apiResult = new ApiResult<>(ErrorCode.UNAUTHORIZED.info);
                        break;
                    }

                    // 准备请求
                    String mt = StringKeys.decode("", "");
                    // A null body means the request could not be built; nothing is sent and the
                    // error is REQUEST_PARAMS_ERROR.
                    String request = GraphqlClient.buildRequestBody(mt, GcApiClient.getInstance());
                    if (request == null) {
                        apiResult = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.info);
                        break;
                    }

                    // 发起请求
                    Response response = GcApiClient.getInstance().postGraphql(request);
                    if (response == null) {
                        apiResult = new ApiResult<>(ErrorCode.REQUEST_FAILURE.info);
                        break;
                    }

                    // 处理请求结果
                    ApiResponse apiResponse = GcApiClient.getInstance().parseResponse(response);
                    // An error the server reports takes precedence and is passed through
                    // unchanged, without reading the data.
                    if (null != apiResponse.error) {
                        apiResult = ApiResult.builder().result;
                        apiResult.error = apiResponse.error;
                        break;
                    }

                    // A missing key, a non-boolean value or absent data throws here and becomes
                    // DATA_PARSE_FAILURE; no break is needed because the loop ends anyway.
                    try {
                        boolean data = apiResponse.data.getBoolean(StringKeys.decode("", ""));

                        apiResult = ApiResult.builder().result;
                        apiResult.data = data;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        apiResult = ApiResult.builder().result;
                        apiResult.error = ErrorCode.DATA_PARSE_FAILURE.info;
                    }
                } while (false);

                // Emits exactly one result and never calls onComplete; with the DROP strategy an
                // item the subscriber cannot take yet is discarded.
                emitter.onNext(apiResult);
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Boolean>>() {
            @Override
            public void accept(ApiResult<Boolean> result) {
                AdUtils.hideLoading();

                ErrorInfo errorInfo = result.error;
                Activity activity = LogOutActivity.this;
                // Checks for an error first, so data is read only when no error is set.
                if (errorInfo != null) {
                    ErrorDialog
                            .getInstance()
                            .show(activity, errorInfo, new LogOutDialogCallback(LogOutActivity.this));
                } else if (result.data) {
                    // Clears both backing stores of the shared KvStore, the MMKV instance and the
                    // editor, so no stored user data survives the logout.
                    KvStore kvStore = WCoreData.get().store;
                    kvStore.mmkv.clearAll();
                    kvStore.editor.clear().apply();

                    // Finishes this screen, then asks the application to finish every activity it
                    // tracks.
                    activity.finish();
                    MainApplication.instance.finishActivities();
                } else {
                    // A false result without an error means the server declined the request, so
                    // the user only gets a toast and stays on this screen.
                    ToastUtils.show(StringKeys.decode("", ""));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_image) {
            finish();
        } else if (id == R.id.submit_text) {
            // When the agreement box is unchecked, a toast is shown and the method returns before
            // any request or loading view.
            if (!agreeCheckBox.isChecked()) {
                ToastUtils.show(StringKeys.decode("", ""));
                return;
            }

            performLogout();
        } else if (id == R.id.logout_protocol_text) {
            // The protocol text opens a stored target through Navigator rather than a fixed
            // Intent.
            Navigator.navigate(this, StringKeys.decode("", ""));
        }
    }
}
