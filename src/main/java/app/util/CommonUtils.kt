/*
 * A singleton of static helpers, exposed to Java through @JvmStatic, that also serves as an
 * implementation of several callback and function interfaces. Its utilities are largely
 * independent: AES hex encoding and decoding, numeric comparison across boxed types, "${...}"
 * template resolution, crash unique-key building, Lottie animatable builders over KeyframesParser,
 * parsing of "key={value}" strings, and forwarding of timing, error and request events to a
 * nullable EventReporter. The pairs aesEncryptToHex/aesDecryptHex and
 * parseResultMap/parseKeyValuePairs work together, and isGreaterThan hands its Float and String
 * cases to greaterThan. Most helpers catch their own failures and return a fallback such as "",
 * "?", the input template or a default map.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import listener.AdListener
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import java.io.IOException
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.ColorParser
import app.anim.parser.KeyframesParser
import com.airbnb.lottie.parser.GradientColorParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import app.biz.BizContext
import app.call.FunctionCall
import app.crash.CrashContext
import app.crash.CrashDigest
import app.crash.model.CrashPackage
import app.crash.model.CrashParams
import app.engine.EngineImpl
import app.error.ErrorInfo
import app.expression.JsonPathExpression
import app.function.ExtFunction
import app.identifier.IdentifierApi
import app.image.ImageLoadCallback
import logging.Logger2
import app.registry.FunctionRegistry
import app.report.ApiUsageEvent
import app.report.ErrorEvent
import app.report.EventReporter
import app.report.RequestEvent
import app.report.ResultEvent
import app.report.SdkErrorEvent
import app.report.SdkInitEvent
import app.result.ResultStatus
import app.identifier.ContextIdProvider
import app.stat.StatRecorder
import app.state.StateNode
import com.dravator.sdk.ad.framework.adinfo.AdError
import com.dravator.sdk.ad.framework.adinfo.AdInfo
import com.dravator.sdk.ad.framework.adinfo.RewardItem
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.HashMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils : ContextIdProvider, ExtFunction, ImageLoadCallback, AdListener {

    @JvmField
    var debugEnabled = false
    @JvmField
    var initialized = false

    /**
     * Reverses aesEncryptToHex. Input is uppercased first, so lowercase hex from the encoder is
     * accepted. Every two characters become one byte; with an odd length, the last character is
     * ignored. A null or empty input, or any cipher failure, gives "".
     */
    @JvmStatic
    fun aesDecryptHex(hex: String?, key: String): String {
        if (hex == null || hex == "") {
            return ""
        }
        try {
            val aesKey = SecretKeySpec(key.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, aesKey)
            // hex to bytes
            val hexUpper = hex.uppercase()
            val hexChars = hexUpper.toCharArray()
            val dst = ByteArray(hexUpper.length / 2)
            for (i in dst.indices) {
                // The high nibble of a pair is its index in the hex alphabet shifted left by 4.
                // For "A5", this gives 10 shl 4 = 160, and 160 or 5 = 165, which is stored as byte
                // -91.
                val high = "0123456789ABCDEF".indexOf(hexChars[i * 2]).toByte().toInt() shl 4
                val low = "0123456789ABCDEF".indexOf(hexChars[i * 2 + 1]).toByte().toInt()
                dst[i] = (low or high).toByte()
            }

            return String(cipher.doFinal(dst))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Compares a Float against any of the six primitive boxed number types by widening the
     * right-hand value. Any other Number subclass, such as BigDecimal, throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun greaterThan(leftValue: Float, rightValue: Number): Boolean {
        return when (rightValue) {
            is Int, is Short, is Byte -> {leftValue > rightValue.toInt()}
            is Long -> {leftValue > rightValue.toLong()}
            is Float -> {leftValue > rightValue.toFloat()}
            is Double -> {leftValue > rightValue.toDouble()}
            else -> throw UnsupportedOperationException(util.StringUtils.prefixClassName(rightValue, "This type of addition operation is not supported"))
        }
    }

    /**
     * Dispatches on the runtime type of the left value, then of the right. A numeric String on the
     * left is parsed as a Float, so "3.5" against 2 is true. A non-numeric string or an
     * unsupported type on either side throws UnsupportedOperationException.
     */
    @JvmStatic
    fun isGreaterThan(number1: Any, number2: Number): Boolean {
        when (number1) {
            is Int, is Short, is Byte -> {
                val leftValue: Int = (number1 as Number).toInt()
                when (number2) {
                    is Int, is Short, is Byte -> {return leftValue > number2.toInt()}
                    is Long -> {return leftValue > number2.toLong()}
                    is Float -> {return leftValue > number2.toFloat()}
                    is Double -> {return leftValue > number2.toDouble()}
                    else -> throw UnsupportedOperationException(util.StringUtils.prefixClassName(number2, "This type of addition operation is not supported"))
                }
            }
            is Long -> {
                val leftValue: Long = number1
                when (number2) {
                    is Int, is Short, is Byte -> {return leftValue > number2.toInt()}
                    is Long -> {return leftValue > number2.toLong()}
                    is Float -> {return leftValue > number2.toFloat()}
                    is Double -> {return leftValue > number2.toDouble()}
                    else -> throw UnsupportedOperationException(util.StringUtils.prefixClassName(number2, "This type of addition operation is not supported"))
                }
            }
            is Float -> return greaterThan(number1, number2)
            is Double -> {
                val leftValue: Double = number1
                when (number2) {
                    is Int, is Short, is Byte -> {return leftValue > number2.toInt()}
                    is Long -> {return leftValue > number2.toLong()}
                    is Float -> {return leftValue > number2.toFloat()}
                    is Double -> {return leftValue > number2.toDouble()}
                    else -> throw UnsupportedOperationException(util.StringUtils.prefixClassName(number2, "This type of addition operation is not supported"))
                }
            }
            is String -> try {
                return greaterThan(number1.toFloat(), number2)
            } catch (e: NumberFormatException) {
                throw UnsupportedOperationException(number1.javaClass.name + "This type of addition operation is not supported")
            }
            else -> throw UnsupportedOperationException(number1.javaClass.name + "This type of addition operation is not supported")
        }
    }

    /**
     * Resolves a template only when it has exactly the form "${path}" and the engine instance is
     * set. In every other case, including on any thrown error, the template is returned unchanged.
     */
    @JvmStatic
    fun resolveTemplate(template: String?, json: JSONObject?): String? {
        if (TextUtils.isEmpty(template) || json == null) {
            return template
        }

        try {
            if (template!!.startsWith("\${") && template.endsWith("}")) {
                if (EngineImpl.getInstance().engine != null) {
                    // Strips the leading "${" and trailing "}", so "${user.name}" evaluates the
                    // path "user.name" against json.
                    val field = template.substring(2, template.length - 1)
                    val reference = JsonPathExpression(field)
                    val rv = reference.evaluate(json)
                    return if (rv is String) {
                        rv
                    } else if (rv is FunctionCall) {
                        // A FunctionCall result is run through the registry by name. If no
                        // function is found, or the call returns null, the original template text
                        // is returned.
                        FunctionRegistry.find(rv.name)?.call(null, rv.args)?.toString() ?: template
                    } else {
                        rv.toString()
                    }
                } else {
                    return template
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return template
    }

    /**
     * Writes "unique_key" into packageExt.extra only when the crash time and the numeric "aid"
     * from the common params are both positive, the install id is non-empty and not "0", and the
     * digest value is non-empty. With aid 12, install id "987", crash time 42 and value "abc", the
     * key is "android_12_987_42_abc". A non-numeric aid leaves aid at 0, so nothing is written.
     */
    @JvmStatic
    fun fillUniqueKey(productParam: CrashParams, packageExt: CrashPackage, quest: CrashDigest?) {
        val param = productParam.data
        if (param == null || quest == null) {
            return
        }
        val uniqueKey: String
        val crashTime = param.optLong("crash_time")
        val paramsProvider = CrashContext.commonParams
        val aidValue = if (paramsProvider != null) paramsProvider.getParams()["aid"] else null
        val aidStr = if (aidValue is String) aidValue else null
        var aid = 0
        if (!TextUtils.isEmpty(aidStr)) {
            try {
                aid = aidStr!!.toInt()
            } catch (e: NumberFormatException) {
                @Suppress("UNUSED_VARIABLE")
                val context = CrashContext.context
            }
        }
        val install_id = CrashContext.getDeviceInfo().getInstallId()
        if (crashTime <= 0 || aid <= 0 || TextUtils.isEmpty(install_id) || "0" == install_id || TextUtils.isEmpty(quest.value)) {
            return
        }
        try {
            uniqueKey = "android_" + aid + "_" + install_id + "_" + crashTime + "_" + quest.value
            val ext = packageExt.extra
            ext?.put("unique_key", uniqueKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Output is lowercase hex with two characters per byte. A byte 10 becomes "0a" and a byte -1
     * becomes "ff". A null content is encrypted as "". On any cipher failure the single byte 0 is
     * encoded, so the result is "00" and not an empty string.
     */
    @JvmStatic
    fun aesEncryptToHex(content: String?, key: String): String {
        var content = content
        if (content == null) {
            content = ""
        }
        val bytes = try {
            val aesKey = SecretKeySpec(key.toByteArray(), "AES")
            val cipher2 = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher2.init(1, aesKey)
            cipher2.doFinal(content.toByteArray(StandardCharsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
            byteArrayOf(0)
        }
        val buffer = StringBuilder()

        for (i in bytes.indices) {
            val hex = Integer.toHexString(bytes[i].toInt() and 255)
            if (hex.length < 2) {
                buffer.append("0")
            }
            buffer.append(hex)
        }
        return buffer.toString()
    }

    @JvmStatic
    fun identityHashHex(obj: Any?): String {
        return Integer.toHexString(System.identityHashCode(obj))
    }

    /**
     * Looks up a vendor system class and its static brand getter by reflection. It returns
     * "HARMONY" only when that getter reports "Harmony" in any letter case. A missing class, a
     * missing method or any other failure gives "ANDROID".
     */
    @JvmStatic
    fun getOsBrand(): String {
        try {
            val exClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = exClass.getMethod("getOsBrand").invoke(exClass)
            return if ("Harmony".equals(osBrand.toString(), true)) {
                "HARMONY"
            } else {
                "ANDROID"
            }
        } catch (th: Throwable) {
        }
        return "ANDROID"
    }

    /**
     * dt is treated as thousandths of the unit of total. For dt 500 and total 2, this is 500 /
     * 1000 = 0.5, then 0.5 / 2 = 0.25, then 25.0. Because the arithmetic is in Float, a total of 0
     * yields Infinity or NaN and does not throw.
     */
    @JvmStatic
    fun percentOfTotal(dt: Int, total: Int): Float {
        return dt * 1.0f / 1000 / total * 100
    }
    @JvmStatic
    fun toPercent(percentInMill: Int): Float {
        return percentInMill / 1000f * 100
    }

    /**
     * Prefers the CoroutineExceptionHandler held in the context. If that handler itself throws,
     * the new failure is wrapped, the original exception is attached as suppressed, and the result
     * goes to handleUncaughtCoroutineException. Without a handler, the original exception goes
     * there directly.
     */
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            context[CoroutineExceptionHandler]?.let {
                it.handleException(context, exception)
                return
            }
        } catch (t: Throwable) {
            // When the handler rethrows the very same exception, it is passed on as is, so the
            // exception is never added as suppressed to a wrapper around itself.
            val handled = if (exception !== t) {
                val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)
                runtimeException.addSuppressed(exception)
                runtimeException
            } else {
                exception
            }
            handleUncaughtCoroutineException(context, handled)
            return
        }
        handleUncaughtCoroutineException(context, exception)
    }

    @JvmStatic
    fun StateNode.hasNoError(): Boolean {
        return getError() == null
    }

    /**
     * Kotlin's lazy with an explicit thread-safety mode. createSafeLazy below uses the default
     * mode, which is SYNCHRONIZED.
     */
    @JvmStatic
    fun <T> createLazyByMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
        return lazy(mode, initializer)
    }

    @JvmStatic
    fun <T> createSafeLazy(initializer: () -> T): Lazy<T> {
        return lazy(initializer)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun buildIntegerValue(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue {
        return AnimatableIntegerValue(KeyframesParser.parse(reader, composition, 1.0f, IntegerParser.INSTANCE, false))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun buildFloatValue(reader: JsonReader, composition: LottieComposition, scaled: Boolean): AnimatableFloatValue {
        // Values are multiplied by the screen density scale only when scaled is true; otherwise
        // they are kept at a factor of 1.
        return AnimatableFloatValue(KeyframesParser.parse(reader, composition, if (scaled) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false))
    }

    /**
     * The parameter i is passed to GradientColorParser. Inside the method it is shadowed by the
     * loop index of the same name.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun buildGradientColorValue(reader: JsonReader, composition: LottieComposition, i: Int): AnimatableGradientColorValue {
        val parser = GradientColorParser(i)
        val list = KeyframesParser.parse<GradientColor>(reader, composition, 1f, parser, false)
        for (i in list.indices) {
            var item = list[i]
            val x_exp = item.startValue
            val y_exp = item.endValue
            if (x_exp != null && y_exp != null) {
                val xArray = x_exp.positions
                val yArray = y_exp.positions
                // Start and end colors with different stop counts get the sorted union of both
                // position sets. For x=[0,0.5,1] and y=[0,1], the combined array sorts to
                // [0,0,0.5,1,1] and is trimmed to [0,0.5,1]. Both ends are then rebuilt on those
                // positions.
                if (xArray.size != yArray.size) {
                    // 两组位置数量不一致时，合并两组位置并去重
                    val nx = FloatArray(xArray.size + yArray.size)
                    System.arraycopy(xArray, 0, nx, 0, xArray.size)
                    System.arraycopy(yArray, 0, nx, xArray.size, yArray.size)
                    Arrays.sort(nx)
                    var idx = 0
                    // NaN never equals any float, so the first sorted value is always kept. After
                    // that, a value is written back only when it differs from the previous one.
                    var f = Float.NaN
                    for (j in nx.indices) {
                        if(nx[j] != f) {
                            f = nx[j]
                            nx[idx++] = f
                        }
                    }
                    val trimmedX = Arrays.copyOfRange(nx, 0, idx)
                    val trimXExp = x_exp.copyWithPositions(trimmedX)
                    val trimYExp = y_exp.copyWithPositions(trimmedX)
                    item = item.copyWith(trimXExp, trimYExp)
                }
            }
            // Writes back by index, so KeyframesParser.parse must return a mutable list.
            list[i] = item
        }
        return AnimatableGradientColorValue(list)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun buildColorValue(reader: JsonReader, composition: LottieComposition): AnimatableColorValue {
        return AnimatableColorValue(KeyframesParser.parse(reader, composition, 1.0f, ColorParser.INSTANCE, false))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun buildPointValue(reader: JsonReader, composition: LottieComposition): AnimatablePointValue {
        // Points always use the density scale, and this is the only builder here that passes true
        // as the last argument.
        return AnimatablePointValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true))
    }

    /**
     * A DispatchedContinuation is described by its own toString. Any other continuation gets its
     * toString plus "@" and its identity hash in hex. If toString throws, the class name is used
     * in place of that text.
     */
    @JvmStatic
    fun toSafeString(continuation: Continuation<*>): String {
        if (continuation is coroutinecore.DispatchedContinuation<*>) {
            return continuation.toString()
        }
        return try {
            continuation.toString() + "@" + identityHashHex(continuation)
        } catch (th: Throwable) {
            th
        }.let {
            if (it !is Throwable) it
            else continuation.javaClass.name + "@" + identityHashHex(continuation)
        }.toString()
    }

    /**
     * Returns the text inside the braces that follow "key=" at the start of logs or right after a
     * ";". For logs "a={1};b={2}" and key "b", the result is "2". It returns "?" when the key is
     * absent or matching fails. The key is inserted into the pattern without quoting.
     */
    @JvmStatic
    fun extractField(logs: String, key: String): String {
        try {
            val matcher = Pattern.compile("(^|;)$key=\\{([^}]*?)\\}").matcher(logs)
            if (matcher.find()) {
                return matcher.group(2)
            }
        } catch (e: Throwable) {
            Logger2.logException(e)
        }
        return "?"
    }

    /**
     * The map is first filled with defaults from ResultStatus 6001 and an empty "result". A
     * successful parse replaces the whole map, so keys missing from the input are not kept from
     * the defaults. A failed parse is recorded to StatRecorder, and the defaults are returned.
     */
    @JvmStatic
    fun parseResultMap(auth: BizContext, result: String) : HashMap<String, String> {
        val status = ResultStatus.resolve(6001)
        var results: HashMap<String, String> = HashMap()
        results["resultStatus"] = ResultStatus.codeOf(status).toString()
        results["memo"] = ResultStatus.memoOf(status)
        results["result"] = ""

        try {
            results = parseKeyValuePairs(result)
        } catch (e: Throwable) {
            StatRecorder.recordException(auth, "biz", "FormatResultEx", e)
        }
        return results
    }

    /**
     * Each ";"-separated part must contain "={". The key is the text before the first "={", and
     * the value runs up to the last "}". So "a={1};b={x}" gives a→1 and b→x. A part without "={",
     * including the single empty part produced by an empty input, makes substring throw. A value
     * that contains ";" is split apart, and a repeated key keeps its last value.
     */
    @JvmStatic
    fun parseKeyValuePairs(result: String): HashMap<String, String> {
        // same splitting as String.split: trailing empty parts are dropped
        val keyValuePairs = Pattern.compile(";").split(result)
        val map = HashMap<String, String>()
        for (keyValuePair in keyValuePairs) {
            val key = keyValuePair.substring(0, keyValuePair.indexOf("={"))
            val start = util.StringUtils.concat(key, "={")
            val startIndex = keyValuePair.indexOf(start) + start.length
            val value = keyValuePair.substring(startIndex, keyValuePair.lastIndexOf("}"))
            map[key] = value
        }
        return map
    }

    @JvmStatic
    fun reportUsage(r0: EventReporter?, resultCode: Long, resultMsg: String?, duration: Int) {
        // A null message is sent as "". Nothing is reported when the reporter is null.
        val event = ResultEvent(resultCode, resultMsg ?: "")
        event.duration = duration
        r0?.report(event)
    }

    @JvmStatic
    fun reportEvent(r0: EventReporter?, eventName: String, eventTag: String, startTime: Long) {
        // Only the names "sdk_init" and "api_usage" produce an event, with the time elapsed since
        // startTime on the elapsedRealtime clock. Any other name is dropped silently.
        val event = if ("sdk_init" == eventName) {
            SdkInitEvent(SystemClock.elapsedRealtime() - startTime)
        } else if ("api_usage" == eventName) {
            ApiUsageEvent(eventTag, SystemClock.elapsedRealtime() - startTime)
        } else null
        if (event != null) {
            r0?.report(event)
        }
    }

    @JvmStatic
    fun reportError(r0: EventReporter?, e: Throwable) {
        r0?.report(ErrorEvent(e))
    }

    @JvmStatic
    fun reportRequest(r0: EventReporter?, url: URL, startTime: Long, statusCode: Int, stateMsg: String) {
        // Requests whose path starts with "/simulator/" are never reported, and neither is
        // anything when the reporter is null.
        if (r0 == null || (!TextUtils.isEmpty(url.path) && url.path.startsWith("/simulator/"))) {
            return
        }
        val event = RequestEvent()
        event.duration = SystemClock.elapsedRealtime() - startTime
        var path = if (TextUtils.isEmpty(url.path)) {
            ""
        } else if (url.path.contains("/")) {
            // same splitting as String.split: trailing empty parts are dropped
            val names = Pattern.compile("/").split(url.path)
            if (names.isNotEmpty()) names[names.size - 1]
            else url.path
        } else url.path
        event.path = path
        var success = 1
        // Only status 200 counts as success. Any other status records its code and message, and
        // success becomes 0.
        if (statusCode != 200) {
            event.code = statusCode
            event.message = stateMsg
            success = 0
        }
        event.success = success
        r0.report(event)
    }

    @JvmStatic
    fun reportSdkError(r0: EventReporter?, e: Throwable) {
        // Reads the top stack frame. An empty stack trace throws, which falls back to "", and then
        // nothing is reported.
        var packageName = try {
            e.stackTrace[0].toString()
        } catch (ignore: Exception) {
            ""
        }
        // An SdkErrorEvent is sent only when the top frame belongs to one of these two package
        // prefixes.
        if (packageName.contains("com.bytedance.applog") || packageName.contains("com.bytedance.bdtracker")) {
            if (r0 != null) {
                r0.report(SdkErrorEvent(e))
            }
        }
    }

    /**
     * These callback overrides for images and ads are all empty, so the object receives them and
     * takes no action.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {

    }
    override fun onAdLoaded(info: AdInfo) {

    }
    override fun onAdSkip(info: AdInfo) {

    }
    override fun onAdExposure(info: AdInfo) {

    }
    override fun onAdClick(info: AdInfo) {

    }
    override fun onAdCached(info: AdInfo) {

    }
    override fun onAdFailed(error: AdError) {

    }
    override fun onAdClose(info: AdInfo) {

    }
    override fun onAdShow(info: AdInfo) {

    }
    override fun onLoadFailed(error: ErrorInfo) {

    }
    override fun onLoadStarted() {

    }
    override fun onReward(info: AdInfo, item: RewardItem) {

    }
    override fun onAdComplete(info: AdInfo) {

    }

    /**
     * Returns an identifier only when the supplier class, the supplier instance and the getter
     * method have all been resolved in IdentifierApi. Otherwise, or when the reflective invoke
     * throws (the failure is logged), the result is null.
     */
    override fun getId(context: Context): String? {
        var oaid: String? = null
        if (IdentifierApi.supplierClass != null && IdentifierApi.supplier != null && IdentifierApi.getIdMethod != null) {
            try {
                oaid = IdentifierApi.getIdMethod?.invoke(IdentifierApi.supplier, context) as String?
            } catch (e: Exception) {
                Log.e("IdentifierManager", "invoke exception!", e)
            }
        }
        return oaid
    }

    override fun call(param: JSONObject?, args: Array<Any?>?): Any? {
        // returns the array item at the given index modulo the array length
        if (args == null || args.size < 2) {
            // 参数不足，忽略
        } else {
            val obj1 = args[0]
            val obj2 = args[1]
            // Acts only on a JSONArray followed by an Int. With length 3 and index 7, it returns
            // item 7 % 3 = 1. A negative index keeps its sign under %, and opt returns null for an
            // out-of-range index. An empty array, missing arguments or other types all return
            // null.
            if (obj1 is JSONArray && obj2 is Int) {
                val array: JSONArray = obj1
                val idx: Int = obj2
                if (array.length() > 0) {
                    return array.opt(idx % array.length())
                }
            }
        }
        return null
    }


}
