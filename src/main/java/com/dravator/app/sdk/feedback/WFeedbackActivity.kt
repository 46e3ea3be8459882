/*
 * Shows a feedback form with category, title, content and contact fields, checks the input on
 * submit, and posts it as a GraphQL mutation on a background thread. initViews binds the views and
 * gives the back and submit views one shared ClickListener, and onClick tells them apart by id. On
 * submit, the field values are copied into a map, and a runnable reads them back, checks
 * authentication and login, builds and posts the mutation, and turns each outcome into an
 * ApiResult. The runnable hides the loading indicator, shows a toast, and on success finishes the
 * activity on the UI thread.
 */
package com.dravator.app.sdk.feedback

import android.content.pm.ActivityInfo
import ads.RewardAdHelper
import app.ad.AdUtils
import app.ad.AppStateManager
import click.ClickListener
import app.error.ErrorCode
import app.error.ErrorInfo
import app.api.ApiResult
import app.device.NetworkUtil
import app.device.AppHandlers
import app.util.ToastUtils
import com.dravator.app.base.base.WBaseActivity
import com.dravator.app.graphql.gen.types.GCFeedbackType
import com.dravator.sdk.api.GcApiClient
import com.dravator.sdk.api.ApiResponse
import com.dravator.sdk.feedback.R
import format.TextIndent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor

class WFeedbackActivity : WBaseActivity(), View.OnClickListener {

    /**
     * Views are bound in initViews; they are lateinit, so reading any of them before initViews has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var categoryGroup: RadioGroup
    lateinit var titleInput: EditText
    lateinit var contentInput: EditText
    lateinit var contactInput: EditText
    lateinit var backImage: ImageView
    lateinit var backLayout: LinearLayout
    lateinit var submitText: TextView

    /**
     * Ignores the requested value and always passes portrait to the superclass, so a caller asking
     * for any other orientation still gets portrait.
     */
    override fun setRequestedOrientation(screenOrientation: Int) {
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun getLayoutId(): Int {
        return R.layout.w_f_activity_feedback_w
    }

    override fun initViews() {
       backLayout = findViewById(R.id._LinearLayoutBack)
       titleInput = findViewById(R.id._EditTextTitle)
        backImage = findViewById(R.id._ImageViewBack)
submitText = findViewById(R.id._TextViewSubmit)
contentInput = findViewById(R.id._EditTextContent)
contactInput = findViewById(R.id._EditTextContact)
categoryGroup = findViewById(R.id._RadioGroup)
        // One ClickListener built around this activity is shared by the three clickable views, and
        // their ids are the ones onClick checks.
        var listener: ClickListener = ClickListener(this)
        backLayout.setOnClickListener(listener)
        backImage.setOnClickListener(listener)
        submitText.setOnClickListener(listener)
    }

    override fun initData() {
        // Starts loading a rewarded video ad for this activity; nothing else in this class waits
        // for or reads its result.
        RewardAdHelper.loadRewardedVideoAd(this)
    }

    override fun onClick(v: android.view.View) {
        // Every click, whatever the view, records the same event before any id check.
        AppStateManager.getInstance().handleEvent("w_se_click");
        if (v.id==R.id._TextViewSubmit) {
            // Without a network the submit stops here with a toast, before any field is read.
            if (!NetworkUtil.isAvailable()) {
                ToastUtils.show("")
                return;
            }

            // Fields are trimmed only for the emptiness checks, so input made only of spaces is
            // rejected. The checks run title, then content, then contact, so only the first empty
            // field is reported.
            var title: String = titleInput.text.toString().trim()
            if (title.isEmpty()) {
                ToastUtils.show("")
                return;
            }


            var content: String = contentInput.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.show("")
                return;
            }

            var contact: String = contactInput.text.toString().trim()
            if (contact.isEmpty()) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u8054\u7cfb\u65b9\u5f0f")
                return;
            }


            // The indicator is shown here on the UI thread and hidden inside the runnable after
            // every branch of the request.
            AdUtils.showLoading(this)
            // Values are copied from the views untrimmed, so the mutation carries any surrounding
            // spaces; the runnable reads only this map, never the views.
            var params: HashMap<String, Any> = HashMap()
            params["title"] = titleInput.text.toString()
            params["content"] = contentInput.text.toString()
            params["contact"] = contactInput.text.toString()
            // BUG is chosen only when the BUG radio button is checked; any other choice, including
            // none (id -1), gives OPINION. The runnable turns the stored text back into an enum
            // with valueOf.
            params["category"] = if (categoryGroup.checkedRadioButtonId==R.id._RadioButtonBUG) GCFeedbackType.BUG.toString() else GCFeedbackType.OPINION
            // Images are always an empty JSON array, which serialises as [].
            params["images"] = JSONArray().toString()
            val runnable = object : Runnable{
                override fun run() {
                    val titleText = params.get("title").toString()
                    val contentText = params.get("content").toString()
                    val imagesText = params.get("images").toString()
                    val contactText = params.get("contact").toString()
                    val client: GcApiClient = GcApiClient.getInstance()
                    val category = GCFeedbackType.valueOf(params.get("category").toString())
                    // Order of checks: an authentication error reported by the client comes first,
                    // then a missing login, and only then is the request built.
                    val error: ErrorInfo? = client.getAuthError()
                    val res: ApiResult<Any?>
                    if (error != null) {
                        res = ApiResult.newHolder<Any?>().result
                        res.error = error
                    } else if (!GcApiClient.isLoggedIn()) {
                        res = ApiResult(ErrorCode.UNAUTHORIZED.info)
                    } else {
                        // GraphQL mutation creating the feedback entry
                        val builder = StringBuilder("\n        mutation {\n          createGCFeedback(\n            input: { title: ")
                        // JSONObject.quote wraps each user string in double quotes and escapes
                        // quotes, backslashes and control characters, so a title Hi "x" becomes
                        // "Hi \"x\"" and stays one string literal. Category and images are
                        // appended unquoted, as an enum name and a JSON array.
                        builder.append(JSONObject.quote(titleText)).append(", content: ").append(JSONObject.quote(contentText)).append(",contact:")
                        // The text is indent-trimmed, wrapped and encoded by the client; a null
                        // body gives REQUEST_PARAMS_ERROR without any network call.
                        val body: String? = GcApiClient.encodeBody(GcApiClient.wrapQuery(TextIndent.trimIndent(
                            builder.append(JSONObject.quote(contactText)).append(", category: ").append(category)
                                .append(", images: ").append(imagesText).append("").toString()
                        )))
                        if (body == null) {
                            res = ApiResult(ErrorCode.REQUEST_PARAMS_ERROR.info)
                        } else {
                            val response: Response? = client.postGraphql(body)
                            if (response == null) {
                                res = ApiResult(ErrorCode.REQUEST_FAILURE.info)
                            } else {
                                val gcResponse: ApiResponse = client.parseResponse(response)
                                val resultError: ErrorInfo? = gcResponse.error
                                if (resultError != null) {
                                    res = ApiResult.newHolder<Any?>().result
                                    res.error = resultError
                                } else {
                                    res = try {
                                        // The result is the boolean under createGCFeedback in the
                                        // response data; if that key is missing or not a boolean,
                                        // getBoolean throws and the catch turns it into
                                        // DATA_PARSE_FAILURE.
                                        val created: Boolean = gcResponse.data.getBoolean("createGCFeedback")
                                        val success: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                                        success.data = created
                                        success
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                        val failed: ApiResult<Any?> = ApiResult.newHolder<Any?>().result
                                        failed.error = ErrorCode.DATA_PARSE_FAILURE.info
                                        failed
                                    }
                                }
                            }
                        }
                    }
                    // Every branch above ends here on the pool thread, so the indicator is hidden
                    // before either toast.
                    AdUtils.hideLoading()
                    // Any error, whatever its source, gets the same toast and leaves the form open
                    // with its contents.
                    if (res.error != null) {
                        ToastUtils.show("")
                        return
                    }

                    ToastUtils.show("")
                    // finish must run on the UI thread, so the worker posts it there.
                    runOnUiThread { finish() }
                }
            }
            AppHandlers.getInstance()
            // Submission runs on the shared background pool unless it was shut down
            val executor: ThreadPoolExecutor = AppHandlers.executor
            // When the pool is shut down the runnable is dropped: no request is sent and
            // hideLoading is not reached.
            if (!executor.isShutdown) {
                executor.execute(runnable)
            }

            return;
        }
        // Both back views just close the activity; any other id does nothing beyond the event
        // recorded above.
        if (v.id==R.id._LinearLayoutBack) {
            finish()
            return;
        }
        if (v.id==R.id._ImageViewBack) {
            finish()
            return;
        }
    }



}
