/*
 * Shows one daily rewarded-video task row (a title, a reward value and a progress line) and lets
 * the user claim its reward once today's server count of rewarded-video ads reaches the row's
 * target. A click on the claim button maps adCount to a WRewardTarget, checks the locally recorded
 * claim state and the server count, then calls requestReward. requestReward runs RewardSubscriber
 * on an io thread, where auth and login checks come before the GraphQL request. It handles the
 * single ApiResult on the main thread with an error toast or the reward dialog. The view registers
 * itself with ActivityLifecycleHelper when built, and onDataChanged redraws the progress line from
 * the same server count.
 */
package com.elrerex.cgjnz.app.ui.view

import app.util.ToastUtils
import graphql.GraphqlClient
import login.LoginChecker
import app.error.ErrorCode
import app.api.ApiResult
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elrerex.cgjnz.app.R
import app.device.ActivityLifecycleHelper
import app.device.LogBuffer
import app.dialog.RewardDialog
import app.transfer.ParamUtils
import stats.StatsConsumer
import stats.StatsSource
import com.google.gson.Gson
import com.dravator.app.graphql.gen.types.WRewardItem
import com.dravator.app.graphql.gen.types.WRewardResult
import com.dravator.app.graphql.gen.types.WRewardTarget
import com.dravator.app.sdk.ErrorMessages
import com.dravator.app.sdk.gcapi.GcApi
import com.dravator.common.data.WCoreData
import com.dravator.sdk.ad.framework.adinfo.AdType
import com.dravator.sdk.api.GcApiClient
import format.TextIndent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONException
import app.settings.DeviceSettings
import app.report.StringKeys

class DailyTaskItemView : RelativeLayout, ActivityLifecycleHelper.ObserverCallback, View.OnClickListener {
    val titleView: TextView
    val rewardView: TextView
    val claimButton: ImageView
    val progressView: TextView
    /**
     * Target number of rewarded-video views for this row. onClick acts only for 5, 10, 20, 30 or
     * 40, and the default 0 matches none of them, so a click does nothing until the caller sets
     * it.
     */
    var adCount: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs) {
        View.inflate(context, R.layout.view_daily_task_item, this)
        titleView = findViewById(R.id.label_title)
        rewardView = findViewById(R.id.label_reward_amount)
        claimButton = findViewById(R.id.button_lingqu)
        claimButton.setOnClickListener(this)
        progressView = findViewById(R.id.label_progress)
        // Registers this view so the helper can call onDataChanged through ObserverCallback.
        ActivityLifecycleHelper.register(this);
    }

    fun setTitle(title: String) {
        titleView.setText(title)
    }

    fun setRewardValue(value: String) {
        rewardView.setText(value)
    }

    /**
     * targetName is a WRewardTarget name as chosen in onClick. The request runs on the io
     * scheduler and its result is handled on the main thread, so the toast and dialog are shown
     * from the UI thread.
     */
    fun requestReward(targetName: String) {
        val subscriber = Flowable.create(RewardSubscriber(targetName), BackpressureStrategy.DROP)
        subscriber.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(result: Any) {
                    // Every path in RewardSubscriber emits an ApiResult, so this cast holds; a
                    // non-null error means the auth, login, request or parse step failed.
                    val apiResult = result as ApiResult<*>
                    val error = apiResult.error
                    if (error != null) {
                        ToastUtils.show(ErrorMessages.errorMessage(error))
                    } else {
                        // data is set only on fetchReward's success path, as a WRewardResult
                        // parsed by Gson.
                        val data = apiResult.data as WRewardResult
                        val rewardList: List<WRewardItem> = data.items
                        RewardDialog.showRewardDialog(context, rewardList)
                        // A separate StatsSource flow starts after the dialog is shown, running on
                        // io with StatsConsumer on the main thread, and only for successful
                        // claims.
                        val subscriber = Flowable.create(
                            StatsSource(),
                            BackpressureStrategy.DROP
                        )
                        subscriber.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(StatsConsumer())
                    }
                }
            }, Consumer<Throwable> { e -> e.printStackTrace() })
    }

    /**
     * type is ignored, and the text is rebuilt from today's server count on each call. At or above
     * the target the line shows adCount twice, so progress is capped: 7 views with adCount 5 gives
     * 5 and 5. Below the target, the else branch writes the current count through ParamUtils and
     * then adCount, so 3 views gives 3 and 5.
     */
    override fun onDataChanged(type: Int) {
        val todayServerAdCount = WCoreData.get()
            .getTodayServerAdCount(AdType.REWARDED_VIDEO)
        if (todayServerAdCount >= adCount) {
            progressView.setText(
                StringKeys.decode("", "") + adCount + StringKeys.decode(
                    "",
                    ""
                ) + adCount
            )
        } else {
            val sb = StringBuilder()
            ParamUtils.appendKeyValue(
                "", "", sb,
                todayServerAdCount
            )
            progressView.setText(sb.append(StringKeys.decode("", ""))
                .append(adCount).toString())
        }
    }

    override fun onClick(view: View?) {
        if (view!!.getId() == R.id.button_lingqu) {
            val todayServerAdCount = WCoreData.get()
                .getTodayServerAdCount(AdType.REWARDED_VIDEO)
            var requestName: String? = null;
            // Every branch follows the same order: pick the WRewardTarget for adCount, refuse with
            // a toast if DeviceSettings already records it as claimed, refuse if today's server
            // count is below the threshold, and otherwise request the reward. With adCount 10 and
            // 7 views the user gets a toast; with 12 views and no recorded claim it calls
            // requestReward with WGAME_DAY_TASK_RV_10's name. Any other adCount falls through and
            // does nothing.
            when (adCount) {
                5 -> {
                    requestName = WRewardTarget.WGAME_DAY_TASK_RV_5.name
                    if (DeviceSettings.getInstance().isClaimed(requestName)) {
                        ToastUtils.show(StringKeys.decode("", ""))
                    } else {
                        if (todayServerAdCount < 5) {
                            ToastUtils.show(
                                StringKeys.decode(
                                    "",
                                    ""
                                )
                            )
                        } else {
                            requestReward(requestName)
                        }
                    }
                }
                10 -> {
                    requestName = WRewardTarget.WGAME_DAY_TASK_RV_10.name
                    if (DeviceSettings.getInstance().isClaimed(requestName)) {
                        ToastUtils.show(StringKeys.decode("", ""))
                    } else {
                        if (todayServerAdCount < 10) {
                            ToastUtils.show(
                                StringKeys.decode(
                                    "",
                                    ""
                                )
                            )
                        } else {
                            requestReward(requestName)
                        }
                    }
                }
                20 -> {
                    requestName = WRewardTarget.WGAME_DAY_TASK_RV_20.name
                    if (DeviceSettings.getInstance().isClaimed(requestName)) {
                        ToastUtils.show(StringKeys.decode("", ""))
                    } else {
                        if (todayServerAdCount < 20) {
                            ToastUtils.show(
                                StringKeys.decode(
                                    "",
                                    ""
                                )
                            )
                        } else {
                            requestReward(requestName)
                        }
                    }
                }
                30 -> {
                    requestName = WRewardTarget.WGAME_DAY_TASK_RV_30.name
                    if (DeviceSettings.getInstance().isClaimed(requestName)) {
                        ToastUtils.show(StringKeys.decode("", ""))
                    } else {
                        if (todayServerAdCount < 30) {
                            ToastUtils.show(
                                StringKeys.decode(
                                    "",
                                    ""
                                )
                            )
                        } else {
                            requestReward(requestName)
                        }
                    }
                }
                40 -> {
                    requestName = WRewardTarget.WGAME_DAY_TASK_RV_40.name
                    if (DeviceSettings.getInstance().isClaimed(requestName)) {
                        ToastUtils.show(StringKeys.decode("", ""))
                    } else {
                        if (todayServerAdCount < 40) {
                            ToastUtils.show(
                                StringKeys.decode(
                                    "",
                                    ""
                                )
                            )
                        } else {
                            requestReward(requestName)
                        }
                    }
                }
            }


        }
    }

    /**
     * Emits exactly one ApiResult per subscription and never completes. Expected failures arrive
     * in the result's error field; only an exception it does not catch reaches the Throwable
     * consumer in requestReward.
     */
    class RewardSubscriber(val targetName: String) : FlowableOnSubscribe<Any> {
        override fun subscribe(emitter: FlowableEmitter<Any>) {
            GcApi.getInstance()
            // An auth error from the client is checked before the login state, and either one ends
            // the flow with an error result before any network request.
            val apiError = GcApiClient.getInstance().getAuthError();
            if (apiError != null) {
                val apiResult = ApiResult.obtain<Any>().result
                apiResult.error = apiError
                emitter.onNext(apiResult)
                return;
            }
            if (!LoginChecker.isLoggedIn()) {
                emitter.onNext(ApiResult<Any>(ErrorCode.UNAUTHORIZED.info))
                return;
            }
            emitter.onNext(fetchReward())
        }

        /**
         * Builds a GraphQL body by placing targetName between two fixed text pieces, posts it and
         * maps each failing stage to an ErrorCode. No request body gives REQUEST_PARAMS_ERROR, no
         * response gives REQUEST_FAILURE and a missing JSON field gives DATA_PARSE_FAILURE. A
         * server error from parseResponse is passed through.
         */
        private fun fetchReward(): Any {
            val json = StringKeys.decode(
                "",
                ""
            ) + targetName + StringKeys.decode("", "")
            val body = TextIndent.trimIndent(json)
            val request = GraphqlClient.buildRequestBody(body, GcApiClient.getInstance())
            if (request == null) {
                return ApiResult<Any>(ErrorCode.REQUEST_PARAMS_ERROR.info)
            }
            val response = GcApiClient.getInstance().postGraphql(request)
            if (response == null) {
                return ApiResult<Any>(ErrorCode.REQUEST_FAILURE.info)
            }
            val apiResult = GcApiClient.getInstance().parseResponse(response)
            var apiError = apiResult.error
            if (apiError == null) {
                try {
                    // The reward object is read from one named field of the response and converted
                    // to WRewardResult with the Gson instance held by LogBuffer.
                    val data = apiResult.json
                        .getJSONObject(StringKeys.decode("", ""))
                    val gson = LogBuffer.getInstance().buffer as Gson
                    val rewardResult = gson.fromJson(
                        data.toString(),
                        WRewardResult::class.java
                    )
                    val success = ApiResult.obtain<Any>().result
                    success.data = rewardResult
                    return success
                } catch (e: JSONException) {
                    e.printStackTrace()
                    apiError = ErrorCode.DATA_PARSE_FAILURE.info
                }
            }
            // Reached when parseResponse reported an error or the JSON read failed; the result
            // carries whichever error was set.
            val failure = ApiResult.obtain<Any>().result
            failure.error = apiError
            return failure
        }
    }
}
