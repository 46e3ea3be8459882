/*
 * Collects static helpers used across the ad layer: AES-CBC encryption and decryption with a
 * string wrapper for decryption, SHA-1 hex and length-prefixed GZIP Base64 encoding, Lottie
 * shape-group parsing, Kotlin and Java class mapping, name prefix stripping, coroutine launch and
 * context-switch plumbing, and device and storage checks. Mutable state lives in the companion
 * object's fields, which all callers in the process share. The loading helpers post runnables
 * through AppHandlers instead of acting inline. withContextImpl picks one of three start paths
 * depending on how the new context differs from the caller's, and uses startCancellable for the
 * dispatching one.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.ad

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.AbstractCollection
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.util.Base64
import com.airbnb.lottie.parser.moshi.JsonReader

import com.dravator.common.data.WCoreData
import com.dravator.sdk.ad.framework.adinfo.AdInfo

import org.json.JSONObject

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

import com.airbnb.lottie.LottieComposition

import app.device.AppHandlers
import app.device.AppVersionHelper
import app.device.NetworkHelper

import app.report.StringKeys

import builtins.BuiltInsCheck

import kotlinx.coroutines.AbstractCoroutine
import coroutinecore.ContextCombiner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import coroutinecore.DispatchingCoroutine
import coroutinecore.HasCopyableFold
import coroutinecore.InlineCoroutine
import coroutinecore.LaunchedCoroutine
import kotlinx.coroutines.CoroutineScope
import coroutinecore.ScopeCoroutine
import kotlinx.coroutines.CoroutineStart
import coroutinecore.UndispatchedFlag
import kotlinx.coroutines.Job

import descriptors.CallableMember

import descriptorutils.DescriptorNames

import app.function.ExtFunction

import flow.FrameContinuation

import helpers.CapitalizeDecapitalize
import helpers.Undispatched

import listener.AdListener

import naming.Name

import parser.ContentModelParser

import com.airbnb.lottie.model.content.ShapeGroup
import com.airbnb.lottie.model.content.ContentModel

import special.SpecialMembers

import app.widget.LoadingDialog

import task.PendingTask

import codec.ByteDecoder

/**
 * 广告服务工具 & 工具类
 */
open class AdUtils : ExtFunction, PendingTask, AdListener {


    /**
     * Ignores the loaded ad; no field is updated here.
     */
    override fun onAdLoaded(adInfo: AdInfo?) {
    }

    fun release() {
        throw NullPointerException()
    }

    fun reset() {
        throw NullPointerException()
    }

    /**
     * Reports whether the first argument parses as a Double: "3.5" or 42 give true, "abc" gives
     * false, and a null or empty array gives false. The JSON object is never read.
     */
    override fun call(scrollToPos: JSONObject?, checkScrollable: Array<Any?>?): Any? {
        if (checkScrollable != null && checkScrollable.isNotEmpty()) {
            try {
                // A null first element becomes the string "null", which fails to parse and so
                // yields false.
                checkScrollable[0].toString().toDouble()
            } catch (e: NumberFormatException) {
                return false
            }
            return true
        }
        return false
    }

    fun onDestroy() {
    }


    companion object {
        @JvmField
        var loadingDialog: LoadingDialog? = null

        /**
         * Starts as an empty string rather than null, so readers need no null check.
         */
        @JvmField
        var lastMessage: String = ""

        @JvmField
        var adType: Int = -1

        @JvmField
        var cachedKey: String? = null

        /**
         * Inverse of isBlank, so null, empty and whitespace-only strings all give false.
         */
        @JvmStatic
        fun isNotBlank(str: String?): Boolean {
            return !isBlank(str)
        }

        /**
         * Encrypts with AES in CBC mode with PKCS5 padding, using the 16-byte key both as the key
         * and as the IV, so the same data and key always give the same ciphertext. Output is the
         * input length rounded up to the next multiple of 16, with a full padding block when
         * already aligned: 20 bytes become 32 and 16 bytes also become 32.
         */
        @JvmStatic
        fun aesEncrypt(data: ByteArray, key: ByteArray): ByteArray {
            StringKeys.checkNotNull(data, "data")
            StringKeys.checkNotNull(key, "key")
            // Only 16-byte keys pass, which means AES-128; any other length fails before a cipher
            // is created.
            if (key.size != 16) {
                throw RuntimeException("Invalid AES key length (must be 16 bytes)")
            }
            try {
                val keySpec = SecretKeySpec(key, "AES")
                // Rebuilds the spec from the first spec's encoded bytes, which hold the same 16
                // key bytes.
                val evenSecretKey = SecretKeySpec(keySpec.encoded, "AES")
                val c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
                c.init(javax.crypto.Cipher.ENCRYPT_MODE, evenSecretKey, IvParameterSpec(key))
                return c.doFinal(data)
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException("encrypt fail!", e)
            }
        }

        /**
         * Size 0 gives an empty list and size 1 a new single-element list, both independent of the
         * input; larger inputs are trimmed and returned as the same instance, so later changes to
         * the input show through only in that case.
         */
        @JvmStatic
        fun <T> compactList(result: ArrayList<T>): List<T> = when (result.size) {
            0 -> emptyList()
            1 -> listOf(result.first())
            else -> { result.trimToSize(); result }
        }

        /**
         * Posts the dismissal through AppHandlers instead of running it inline; any exception from
         * getting the handler or posting is printed and swallowed.
         */
        @JvmStatic
        fun hideLoading() {
            try {
                AppHandlers.getInstance()
                AppHandlers.post(DismissLoadingRunnable())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reads the fields of a JSON object the caller has already opened into a ShapeGroup: "nm"
         * gives the name, "hd" the boolean third constructor argument and "it" the array of child
         * items. Unknown keys are skipped, so extra fields do not break parsing. The object is
         * neither begun nor ended here, so the caller must do both.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readGroup(r: JsonReader, parent: LottieComposition?): ShapeGroup {
            var name: String? = null
            var hd = false
            val nodes = ArrayList<ContentModel>()
            // Loops until the current object ends; a repeated "nm" or "hd" key overwrites the
            // earlier value, while repeated "it" arrays append to the same list.
            while (r.hasNext()) {
                when (r.nextName()) {
                    "nm" -> name = r.nextString()
                    "hd" -> hd = r.nextBoolean()
                    "it" -> {
                        r.beginArray()
                        while (r.hasNext()) {
                            // Items for which the parser returns null are dropped, so the group
                            // can hold fewer nodes than the array has entries.
                            ContentModelParser.parseItem(r, parent)?.let { nodes.add(it) }
                        }
                        r.endArray()
                    }
                    else -> r.skipValue()
                }
            }

            // Without an "nm" key the name stays null, and without an "hd" key the flag stays
            // false.
            return ShapeGroup(name, nodes, hd)
        }

        /**
         * Null is ignored and every Throwable from close, errors included, is swallowed, so
         * callers cannot learn whether closing succeeded.
         */
        @JvmStatic
        fun closeQuietly(c: Closeable?) {
            if (c != null) {
                try {
                    c.close()
                } catch (e: Throwable) {
                }

            }
        }

        /**
         * Returns the SHA-1 digest of the UTF-8 bytes as 40 lowercase hex characters, or null for
         * blank input or any exception. Each byte is formatted on its own with %02x, so 0x0a
         * becomes "0a" and a negative byte such as -1 becomes "ff".
         */
        @JvmStatic
        fun sha1Hex(input: String?): String? {
            return try {
                // Whitespace-only input also returns null, because isBlank treats it as blank.
                if (isBlank(input)) {
                    return null
                }
                val md = MessageDigest.getInstance("SHA-1")
                // The !! cannot throw here, since isBlank already returned true for null.
                md.update(input!!.toByteArray(charset("UTF-8")))
                val digest = md.digest()
                val sb = StringBuilder()
                for (b in digest) {
                    sb.append(String.format("%02x", b))
                }
                sb.toString()
            } catch (e: Exception) {
                null
            }


        }

        /**
         * 前 4 字节为小端序的原文长度，其后为 GZIP 压缩数据
         */
        @JvmStatic
        fun gzipBase64(source: String): String {
            // The header holds the string's char count, which differs from the number of UTF-8
            // bytes compressed for non-ASCII text: "é" stores 1 while 2 bytes are compressed. Any
            // exception gives an empty result instead of propagating.
            return try {
                val header = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(source.length).array()
                val bos = ByteArrayOutputStream(source.length)
                val gzip = GZIPOutputStream(bos)
                gzip.write(source.toByteArray(charset("UTF-8")))
                // Closing the GZIP stream writes its trailer into the byte stream; reading it
                // before this would give incomplete data.
                gzip.close()
                bos.close()
                // Layout is 4 header bytes followed by the compressed bytes; URL_SAFE alone keeps
                // Android Base64's padding and line wrapping.
                val temp = ByteArray(bos.toByteArray().size + 4)
                System.arraycopy(header, 0, temp, 0, 4)
                System.arraycopy(bos.toByteArray(), 0, temp, 4, bos.toByteArray().size)
                Base64.encodeToString(temp, Base64.URL_SAFE)
            } catch (ignored: Exception) {
                ""
            }

        }

        /**
         * Uses Java's annotationType(), so the result is the declared annotation type rather than
         * the runtime proxy class of the instance.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun annotationClass(annotation: Annotation): KClass<out Annotation> =
            kotlinClassOf((annotation as java.lang.annotation.Annotation).annotationType()) as KClass<out Annotation>

        /**
         * Works only for KClass objects backed by ClassBasedDeclarationContainer; any other
         * implementation fails the cast with ClassCastException.
         */
        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> {
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /**
         * 基本类型返回对应的包装类型
         */
        @JvmStatic
        fun javaObjectTypeOf(kClass: KClass<*>): Class<*> {
            // Non-primitive classes come back unchanged; for primitives, int maps to
            // java.lang.Integer and void to java.lang.Void.
            var jClass: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            // Matches on the primitive's name; every Java primitive, void included, has a case, so
            // for primitives the empty else branch is not reached.
            when (jClass.name) {
                "double" -> jClass = java.lang.Double::class.java
                "int" -> jClass = java.lang.Integer::class.java
                "byte" -> jClass = java.lang.Byte::class.java
                "char" -> jClass = java.lang.Character::class.java
                "long" -> jClass = java.lang.Long::class.java
                "void" -> jClass = java.lang.Void::class.java
                "boolean" -> jClass = java.lang.Boolean::class.java
                "float" -> jClass = java.lang.Float::class.java
                "short" -> jClass = java.lang.Short::class.java
                else -> {
                }
            }
            return jClass
        }

        /**
         * 包装类型返回对应的基本类型，其余返回 null
         */
        @JvmStatic
        fun javaPrimitiveTypeOf(kClass: KClass<*>): Class<*>? {
            // A primitive comes back as is, a wrapper such as java.lang.Integer becomes
            // Integer.TYPE, and any other class, e.g. String, gives null.
            val jClass: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                return jClass
            }
            when (jClass.name) {
                "java.lang.Integer" -> return java.lang.Integer.TYPE
                "java.lang.Float" -> return java.lang.Float.TYPE
                "java.lang.Short" -> return java.lang.Short.TYPE
                "java.lang.Character" -> return java.lang.Character.TYPE
                "java.lang.Boolean" -> return java.lang.Boolean.TYPE
                "java.lang.Byte" -> return java.lang.Byte.TYPE
                "java.lang.Long" -> return java.lang.Long.TYPE
                "java.lang.Void" -> return java.lang.Void.TYPE
                "java.lang.Double" -> return java.lang.Double.TYPE
                else -> {
                }
            }
            return null
        }

        /**
         * Delegates to Kotlin's Reflection factory; annotationClass uses it to turn an annotation
         * type into a KClass.
         */
        @JvmStatic
        fun kotlinClassOf(jClass: Class<*>): KClass<*> {
            return Reflection.getOrCreateKotlinClass(jClass)
        }

        /**
         * Maps size to a ratio by ranges: 8 to 29 give 12, 30 to 39 give 15, 40 to 44 give 50, 45
         * to 47 give 200, 48 and 49 give 1000, 50 and above give 10000, and 7 or less, including
         * zero and negatives, gives 10.
         */
        @JvmStatic
        fun transferRatioOfLevel(size: Int): Int {
            if (size > 7 && size <= 20) {
                return 12
            } else if (size > 20 && size <= 29) {
                return 12
            } else if (size > 29 && size <= 39) {
                return 15
            } else if (size > 39 && size <= 44) {
                return 50
            } else if (size > 44 && size <= 47) {
                return 200
            } else if (size > 47 && size <= 49) {
                return 1000
            } else if (size >= 50) {
                return 10000
            }
            return 10
        }

        /** Functions that have same signature as special builtins.  */
        @JvmStatic
        fun isOverrideOfSpecial(descriptor: CallableMember): Boolean {
            // A name outside SpecialMembers.names can never qualify, so this cheap check runs
            // before any lookup.
            if (descriptor.name !in SpecialMembers.names) return false

            // Direct match: the fully qualified name is listed and the member takes no value
            // parameters.
            if (DescriptorNames.fqNameOf(descriptor) in SpecialMembers.fqNames && descriptor.valueParameters.isEmpty()) {
                return true
            }
            // Otherwise only builtin members count, and each overridden member is checked
            // recursively, so a match anywhere up the override chain is enough; recursion ends at
            // members that override nothing.
            return BuiltInsCheck.isBuiltIn(descriptor)
                    && descriptor.overriddenDescriptors.any { isOverrideOfSpecial(it) }
        }

        /**
         * @return true表示可用
         */
        @JvmStatic
        fun isDeviceSafe(): Boolean {
            // Returns true whenever enabled_safety_check is off. When it is on, each sub-check
            // runs only if its own flag is set, in the order emulator, root, USB, ADB,
            // accessibility, and the first one that fires returns false; if none fires the result
            // is true.
            if (WCoreData
                            .get()
                            .getBoolean("enabled_safety_check")) {
                if (WCoreData.get().getBoolean("enabled_safety_check_emulator")) {
                    if (NetworkHelper.isEmulator()) {
                        return false
                    }
                }
                if (WCoreData.get().getBoolean("enabled_safety_check_root")) {
                    if (util.RootChecker.isRooted()) {
                        return false
                    }
                }
                if (WCoreData.get().getBoolean("enabled_safety_check_usb")) {
                    if (AppVersionHelper.isUsbConnected()) {
                        return false
                    }
                }
                if (WCoreData.get().getBoolean("enabled_safety_check_adb")) {
                    if (NetworkHelper.isAdbEnabled(WCoreData.get().context)) {
                        return false
                    }
                }
                if (WCoreData.get().getBoolean("enabled_safety_check_accessibility")) {
                    if (NetworkHelper.isAccessibilityEnabled(
                                    WCoreData.get()
                                            .context)) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * mask 的第 1 位表示使用空的上下文；未指定调度器时使用默认调度器
         */
        @JvmStatic
        fun launchCoroutine(a: CoroutineScope, f: CoroutineContext, p: suspend CoroutineScope.() -> Unit, mask: Int): LaunchedCoroutine {
            // Any odd mask drops the passed context so only the scope's context is used; an even
            // mask merges the passed context in.
            val context = if ((mask and 1) != 0) EmptyCoroutineContext else f
            val start = CoroutineStart.DEFAULT
            val combined = ContextCombiner.mergeContexts(a.coroutineContext, context, true)
            val dispatcher = Dispatchers.Default
            // Dispatchers.Default is added only when the merged context has no
            // ContinuationInterceptor, so an explicit dispatcher such as Dispatchers.Main is kept.
            val newContext = if (combined !== dispatcher && combined[ContinuationInterceptor] == null) {
                combined.plus(dispatcher)
            } else {
                combined
            }
            val o = LaunchedCoroutine(newContext, true)
            // The coroutine is its own receiver, so the block runs with it as its CoroutineScope;
            // it starts with CoroutineStart.DEFAULT and is returned to the caller.
            o.start(start, o, p)
            return o
        }

        /**
         * 去掉名称前缀并将剩余部分转为小写开头；mask 第 3 位表示去掉前缀，第 4 位表示不追加新前缀
         */
        @JvmStatic
        fun nameWithoutPrefix(name: Name, prefix: String, addPrefix: String?, mask: Int): Name? {
            // Worked examples with prefix "get": mask 4 and no new prefix turn getURLValue into
            // urlValue and getName into name; new prefix "set" and mask 0 turn getName into
            // setName; getter and get give null. Adding 8 to the mask discards the new prefix.
            val removePrefix = (mask and 4) != 0
            var newPrefix = addPrefix
            if ((mask and 8) != 0) {
                newPrefix = null
            }
            if (!name.special) {
                val identifier = name.identifier
                // The identifier must be strictly longer than the prefix, so an exact match falls
                // through to null.
                if (identifier.startsWith(prefix, false) && identifier.length != prefix.length) {
                    val charAt = identifier[prefix.length]
                    // 前缀后紧跟小写字母时不视为前缀
                    if ('a' > charAt || charAt >= '{') {
                        // A replacement prefix wins over removal and keeps the remainder's case
                        // unchanged.
                        if (newPrefix != null) {
                            return Name.identifier(newPrefix + identifier.removePrefix(prefix))
                        }
                        // Without mask value 4 and without a new prefix, a matching name is
                        // returned unchanged.
                        if (!removePrefix) {
                            return name
                        }
                        var result = identifier.removePrefix(prefix)
                        if (result.isNotEmpty() && CapitalizeDecapitalize.isUpperCaseCharAt(result, 0)) {
                            // Two leading capitals mark an acronym; capitals are tested through
                            // CapitalizeDecapitalize.
                            if (result.length != 1 && CapitalizeDecapitalize.isUpperCaseCharAt(result, 1)) {
                                val source = result
                                val firstLower = (0..source.length - 1).firstOrNull {
                                    !CapitalizeDecapitalize.isUpperCaseCharAt(source, it)
                                }
                                if (firstLower != null) {
                                    // The last capital before the first non-capital stays as the
                                    // start of the next word: in URLValue the first non-capital is
                                    // at index 4, end is 3, so URL is lowered and Value kept,
                                    // giving urlValue.
                                    val end = firstLower - 1
                                    val head = source.substring(0, end)
                                    val tail = source.substring(end)
                                    result = CapitalizeDecapitalize.toLowerCaseAscii(head) + tail
                                } else {
                                    // Every character is a capital, so URL becomes url.
                                    result = CapitalizeDecapitalize.toLowerCaseAscii(source)
                                }
                            } else if (result.isNotEmpty()) {
                                val first = result[0]
                                // Only ASCII A to Z is lowered here, so Name becomes name.
                                if ('A' <= first && first < '[') {
                                    val rest = result.substring(1)
                                    result = Character.toLowerCase(first).toString() + rest
                                }
                            }
                        }
                        // The result must still pass Name.isValidIdentifier, otherwise the method
                        // returns null.
                        if (Name.isValidIdentifier(result)) {
                            return Name.identifier(result)
                        }
                    }
                }
            }
            // Special names, a non-matching prefix and a lowercase letter right after the prefix
            // all end here.
            return null
        }

        /**
         * Only an Activity context leads to a post; other contexts and null are ignored, and
         * exceptions are printed and swallowed.
         */
        @JvmStatic
        fun showLoading(context: Context?) {
            try {
                if (context is Activity) {
                    AppHandlers.getInstance()
                    AppHandlers.post(ShowLoadingRunnable(context))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Creates the block's coroutine with the given receiver and completion, intercepts it and
         * resumes it with Unit through the cancellable path. If creation or the first resume
         * throws, the completion is failed with the error and the error is still rethrown, so both
         * the completion and the direct caller see it.
         */
        @JvmStatic
        fun startCancellable(block: suspend CoroutineScope.() -> Any?, receiver: AbstractCoroutine<Any?>, completion: AbstractCoroutine<Any?>) {
            try {
                coroutinecore.CancellableResume.resumeCancellableWith(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, null)
                return
            } catch (error: Throwable) {
                completion.resumeWith(Result.failure(error))
                throw error
            }
        }

        /**
         * Loads without initializing, so static initializers do not run; a missing class gives
         * null, while other errors such as LinkageError still propagate.
         */
        @JvmStatic
        fun tryLoadClass(loader: ClassLoader, fqName: String): Class<*>? {
            var jClass: Class<*>? = null
            try {
                jClass = Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
            }
            return jClass
        }

        /**
         * Runs the block under the caller's context plus the dispatcher, and returns whatever the
         * chosen start path produces.
         */
        @JvmStatic
        fun withContextImpl(w: CoroutineDispatcher, p: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? {
            // compute new context
            val currentContext = continuation.context
            // When folding the dispatcher with HasCopyableFold gives false, a plain plus is used;
            // otherwise ContextCombiner merges the two contexts.
            val newContext = if (!w.fold(false, HasCopyableFold.instance)) {
                currentContext.plus(w)
            } else {
                ContextCombiner.mergeContexts(currentContext, w, false)
            }
            val job = newContext[Job.Key]
            // An inactive Job in the new context stops the call before the block starts, throwing
            // its cancellation exception.
            if (job != null && !job.isActive) throw job.getCancellationException()
            val result: Any?
            if (newContext === currentContext) {
                // 上下文未变化
                val coroutine = ScopeCoroutine(continuation, newContext)
                // Same context instance: the block starts undispatched in a ScopeCoroutine; an
                // equal context built separately takes a later branch because the check is by
                // identity.
                result = Undispatched.startUndispatchedOrReturn(coroutine, coroutine, p)
            } else if (newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
                // 调度器相同，无需切换线程
                val coroutine = InlineCoroutine(
                    continuation,
                    if (newContext[UndispatchedFlag] == null) newContext.plus(UndispatchedFlag) else newContext
                )
                // Each InlineCoroutine gets its own ThreadLocal; when the caller's interceptor is
                // not a CoroutineDispatcher, the context and the state of an update that is
                // restored at once are stored in it.
                coroutine.threadState = ThreadLocal()
                if (continuation.context[ContinuationInterceptor] !is CoroutineDispatcher) {
                    val state = coroutinecore.ThreadContext.updateThreadContext(newContext, null)
                    coroutinecore.ThreadContext.restoreThreadContext(newContext, state)
                    coroutine.threadState.set(Pair(newContext, state))
                }
                // Thread-context elements are applied while the block's synchronous part runs and
                // restored in finally, even if the block throws.
                val oldValue = coroutinecore.ThreadContext.updateThreadContext(newContext, null)
                try {
                    result = Undispatched.startUndispatchedOrReturn(coroutine, coroutine, p)
                } finally {
                    coroutinecore.ThreadContext.restoreThreadContext(newContext, oldValue)
                }
            } else {
                // 使用新的调度器
                val coroutine = DispatchingCoroutine(continuation, newContext)
                // Different interceptor: the same coroutine serves as receiver and completion, and
                // its result() is returned.
                startCancellable(p, coroutine, coroutine)
                result = coroutine.result()
            }
            return result
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun undispatchedWithContext(
                f: CoroutineContext,
                value: Any?,
                o: Any?,
                p: suspend (Any?) -> Any?,
                continuation: Continuation<Any?>
        ): Any? {
            // Installs the given context's thread-local elements, runs the block on the current
            // thread and restores them in finally, even if the block throws.
            val oldValue = coroutinecore.ThreadContext.updateThreadContext(f, o)
            val result: Any?
            try {
                val frame = FrameContinuation(continuation, f)
                // On the JVM a suspend (Any?) -> Any? is a Function2 taking the argument and a
                // Continuation, so the cast lets it be called directly, with a FrameContinuation
                // wrapping the caller's continuation.
                result = (p as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, frame)
            } finally {
                coroutinecore.ThreadContext.restoreThreadContext(f, oldValue)
            }
            return result
        }

        /**
         * Decodes the string's bytes with ByteDecoder, decrypts them with the UTF-8 bytes of the
         * key and reads the plaintext as UTF-8. The key must encode to exactly 16 bytes, e.g. 16
         * ASCII characters, or aesDecrypt throws; its RuntimeException passes through unwrapped.
         */
        @JvmStatic
        fun decryptString(data: String, key: String): String {
            return try {
                val decodeData = ByteDecoder.decode(data.toByteArray())
                val decrypt = aesDecrypt(decodeData, key.toByteArray(charset("UTF-8")))
                String(decrypt, Charsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("decrypt fail!", e)
            }
        }

        @JvmStatic
        fun getOrEmpty(key: String, map: Map<String, String>?): String {
            // A null map or a missing key both give the empty string.
            return if (map == null) "" else map.get(key) ?: ""
        }

        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            // Read-only mounted storage also counts, so true does not mean the storage is
            // writable.
            val state = Environment.getExternalStorageState() ?: return false
            return state.isNotEmpty() && (Environment.MEDIA_MOUNTED == state
                    || Environment.MEDIA_MOUNTED_READ_ONLY == state) && Environment.getExternalStorageDirectory() != null
        }

        /**
         * Check if `str` is blank(`null`, `""`, `" "`)
         *
         * @param str
         * @return true if `str` is blank
         */
        @JvmStatic
        fun isBlank(str: String?): Boolean {
            // Uses Character.isWhitespace, so tabs and newlines count as blank but a non-breaking
            // space does not.
            var strLen = 0
            if (str == null || str.length.also { strLen = it } == 0) {
                return true
            }
            for (i in 0 until strLen) {
                if (!Character.isWhitespace(str[i])) {
                    return false
                }
            }
            return true
        }

        /**
         * Safe equals of `str1` and `str2`
         *
         * @param str1
         * @param str2
         * @return true if `str1` equals `str2`
         */
        @JvmStatic
        fun safeEquals(str1: String?, str2: String?): Boolean {
            // Two nulls count as equal; null against any string, even an empty one, does not.
            return if (str1 == null) str2 == null else str1 == str2
        }

        /**
         * Uses the same key-as-IV setup as aesEncrypt, so only data encrypted with the same
         * 16-byte key decrypts; data whose length is not a multiple of 16, or whose padding does
         * not check out, surfaces as the wrapped RuntimeException.
         */
        @JvmStatic
        fun aesDecrypt(data: ByteArray, key: ByteArray): ByteArray {
            StringKeys.checkNotNull(data, "data")
            StringKeys.checkNotNull(key, "key")
            if (key.size != 16) {
                throw RuntimeException("Invalid AES key length (must be 16 bytes)")
            }
            try {
                val keySpec = SecretKeySpec(key, "AES")
                val evenSecretKey = SecretKeySpec(keySpec.encoded, "AES")
                val c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
                c.init(javax.crypto.Cipher.DECRYPT_MODE, evenSecretKey, IvParameterSpec(key))
                return c.doFinal(data)
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException("decrypt fail!", e)
            }
        }

        @JvmStatic
        fun getSystemProperty(key: String): String {
            var propertyValue = ""
            try {
                val clsClass = Class.forName("android.os.SystemProperties")
                val method = clsClass.getMethod("get", String::class.java, String::class.java)
                // get is static, so the receiver passed to invoke is ignored; any reflection
                // failure leaves the result empty.
                propertyValue = method.invoke(clsClass, key, "") as String
            } catch (ignored: Exception) {
            }
            return propertyValue
        }

        @JvmStatic
        fun addIfNotNull(collection: AbstractCollection<Any>, element: Any?) {
            // Null elements are dropped; duplicates follow the collection's own add rules.
            if (element != null) {
                collection.add(element)
            }
        }

    }
}
