/*
 * Static helpers for the danmaku feature: decoding color strings, fetching a protobuf body over a
 * retrofit call, building an Image from one URL, formatting durations as mm:ss, logging events,
 * and mapping small integer position, color and danmaku type codes to layer types, resource ids
 * and flags. Every method first consults the __fixer_ly06__ hook; when it is set and returns a
 * non-null result, that value is returned, or a Unit method just returns, and the body below is
 * skipped. executePb reports its failure cases through onEvent, the only call between helpers; the
 * rest are independent and keep no state besides the hook.
 */
package com.alvabex.danmaku.utils

import android.graphics.Color
import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.mime.TypedInput
import com.google.protobuf.nano.MessageNano
import com.alvabex.danmaku.DanmakuPresenter
import com.alvabex.image.Image
import com.alvabex.utility.MessageParser
import com.alvabex.utility.toColor
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONArray
import org.json.JSONObject

public object DanmakuUtils {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    @JvmStatic
    fun getDecodeColor(color: String?, defaultAlpha: Long = 0xFF000000): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "getDecodeColor",
                "(Ljava/lang/String;J)I",
                null,
                arrayOf<Any?>(color, defaultAlpha)
            )
            if (result != null) return result.value as Int
        }
        // A null color yields only the alpha bits, truncated from Long to Int, which for the
        // default is opaque black.
        if (color == null) {
            return defaultAlpha.toInt()
        } else {
            // Empty strings and strings Integer.decode rejects become null and fall back to
            // defaultAlpha.toInt(). This includes values beyond Int range such as "#FFFFFFFF".
            return try {
                if (TextUtils.isEmpty(color)) null
                else Integer.decode(color).toInt() or defaultAlpha.toInt()
            } catch (ex: NumberFormatException) {
                null
            } ?: defaultAlpha.toInt()
        }
    }

    @JvmStatic
    @Throws(Exception::class)
    public fun <T: MessageNano>  executePb(call: Call<TypedInput>, pb: T): T? {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val __fixer_ret = fix.fix(
                "executePb",
                "(Lcom/bytedance/retrofit2/Call;Lcom/google/protobuf/nano/MessageNano;)Lcom/google/protobuf/nano/MessageNano;",
                null,
                arrayOf<Any?>(call, pb)
            )
            if (__fixer_ret != null) return __fixer_ret.value as T
        }
        // The URL is read before execute() so that both failure events can include it.
        val request: Request = call.request()
        val url: String = request.getUrl()
        val typedInput: TypedInput? = call.execute().body()
        // A missing body is reported with error_type input_null.
        if (typedInput == null) {
            call.cancel()
            val ja: JSONObject = JSONObject()
            ja.put("error_type", "input_null")
            ja.put("url", url)
            onEvent("net_pb", ja)
            return null
        }
        val length: Long = typedInput.length()
        // A zero-length body is reported as content_null; any nonzero length goes on to be read.
        if (length == 0L) {
            call.cancel()
            val ja: JSONObject = JSONObject()
            ja.put("error_type", "content_null")
            ja.put("url", url)
            onEvent("net_pb", ja)
            return null
        } else {
            // The body is read fully into a byte array before parsing, so the whole response is
            // held in memory at once.
            val result: ByteArray =
                StreamParser.stream2ByteArray(Int.MAX_VALUE, typedInput.`in`(), length, null)
            return MessageParser.parseFrom<T>(result, pb)
        }
    }

    @JvmStatic
    public fun buildImageByUrl(url: String): Image? {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "buildImageByUrl",
                "(Ljava/lang/String;)Lcom/alvabex/image/Image;",
                null,
                arrayOf<Any>(url)
            )
            if (result != null) return result.value as Image
        }
        if (TextUtils.isEmpty(url)) return null
        val imageT: Image = Image()
        imageT.url_list = ArrayList()
        for (i in 0..2) {
            val urlItem: Image.UrlItem = Image.UrlItem()
            urlItem.url = url
            imageT.url_list.add(urlItem)
        }
        return imageT
    }

    @JvmStatic
    public fun milliSecondsToTimer(milliseconds: Long): String {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val __fixer_ret =
                fix.fix("milliSecondsToTimer", "(J)Ljava/lang/String;", null, arrayOf(milliseconds))
            if (__fixer_ret != null) return __fixer_ret.value as String
        }
        var finalTimerString = ""
        var minutesString = ""
        var secondsString = ""
        val minutes = milliseconds / (1000 * 60)
        // For non-negative input, seconds is the count of whole seconds left after the whole
        // minutes, from 0 to 59.
        val seconds = milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000
        // Prepending 0 to minutes if it is one digit
        if (minutes < 10) {
            // Zero and negative values both render as "00". For example, -5000 ms gives minutes 0
            // and seconds -5, and so "00:00".
            minutesString = if (minutes > 0) "0$minutes" else "00"
        } else {
            minutesString = minutes.toString()
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = if (seconds > 0) "0$seconds" else "00"
        } else {
            secondsString = seconds.toString()
        }
        finalTimerString = "$minutesString:$secondsString"
        // return timer string
        return finalTimerString
    }

    @JvmStatic
    public fun onEvent(event: String, params: JSONObject?) {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val __fixer_ret = fix.fix(
                "onEvent",
                "(Ljava/lang/String;Lorg/json/JSONObject;)V",
                null,
                arrayOf(event, params)
            )
            if (__fixer_ret != null) return
        }
        if (Logger.debug()) {
            val logParams = params?.toString() ?: ""
            Logger.d("AppLog.v3", StringBuilder().append('[').
            append(event).append(']').
            append(logParams).toString())
        }
        AppLogNewUtils.onEventV3(event, params)
    }

    @JvmStatic
    public fun getConvertPositionToLayerType(position: Int): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix("getConvertPositionToLayerType", "(I)I", null, arrayOf(position))
            if (result != null) return result.value as Int
        }
        // Maps 0 to 1001, 1 to 1003 and 2 to 1002, so the results are not in the order of the
        // positions. Any other position, negative ones included, maps to 1000.
        return when (position) {
            0 -> 1001
            1 -> 1003
            2 -> 1002
            else -> 1000
        }
    }

    @JvmStatic
    public fun convertPositionTypeToHintRes(position: Int): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix("convertPositionTypeToHintRes", "(I)I", null, arrayOf(position))
            if (result != null) return result.value as Int
        }
        // Positions 1 and 2 each have their own hint string; 0 and every other value share
        // R.string.vz.
        return when (position) {
            1 -> R.string.vy
            2 -> R.string.w0
            else -> R.string.vz
        }
    }

    @JvmStatic
    public fun convertPositionTypeToChoosedRes(position: Int): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix("convertPositionTypeToChoosedRes", "(I)I", null, arrayOf(position))
            if (result != null) return result.value as Int
        }
        // Uses the same position scheme as the hint lookup: 1 and 2 get distinct drawables, and
        // everything else gets R.drawable.mk.
        return when (position) {
            1 -> R.drawable.mf
            2 -> R.drawable.mn
            else -> R.drawable.mk
        }
    }

    @JvmStatic
    public fun convertPositionTypeToUnChoosedRes(position: Int, nightMode: Boolean = false): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "convertPositionTypeToUnChoosedRes",
                "(IZ)I",
                null,
                arrayOf<Any?>(position, nightMode)
            )
            if (result != null) return result.value as Int
        }
        return when (position) {
            1 -> if (nightMode) R.drawable.me else R.drawable.md
            2 -> if (nightMode) R.drawable.mm else R.drawable.ml
            else -> if (nightMode) R.drawable.mj else R.drawable.mi
        }
    }

    @JvmStatic
    public fun getConvertColorTypeToColor(colorType: Int): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix("getConvertColorTypeToColor", "(I)I", null, arrayOf(colorType))
            if (result != null) return result.value as Int
        }
        // Color types 1 to 3 resolve resource colors through the toColor extension. Any other
        // value, 0 included, returns the literal Color.WHITE rather than a resource.
        return when (colorType) {
            1 -> R.color.jd.toColor
            2 -> R.color.jf.toColor
            3 -> R.color.je.toColor
            else -> Color.WHITE
        }
    }

    @JvmStatic
    public fun convertColorTypeToChoosedRes(colorType: Int, nightMode: Boolean): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result =
                fix.fix("convertColorTypeToChoosedRes", "(IZ)I", null, arrayOf<Any?>(colorType, nightMode))
            if (result != null) return result.value as Int
        }
        // nightMode only matters for unlisted color types, where it chooses between R.drawable.m3
        // and R.drawable.m5.
        return when (colorType) {
            1 -> R.drawable.lz
            2 -> R.drawable.m6
            3 -> R.drawable.m1
            else -> if (nightMode) R.drawable.m3 else R.drawable.m5
        }
    }

    @JvmStatic
    public fun convertColorTypeToUnChoosedRes(colorType: Int, nightMode: Boolean): Int {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix(
                "convertColorTypeToUnChoosedRes",
                "(IZ)I",
                null,
                arrayOf<Any?>(colorType, nightMode)
            )
            if (result != null) return result.value as Int
        }
        // Follows the same layout as the chosen lookup. For unlisted types, night mode gives
        // R.drawable.m4 and day gives R.drawable.m5.
        return when (colorType) {
            1 -> R.drawable.m0
            2 -> R.drawable.m7
            3 -> R.drawable.m2
            else -> if (nightMode) R.drawable.m4 else R.drawable.m5
        }
    }

    @JvmStatic
    public fun isAuthorDanmakuType(danmakuType: Int): Boolean {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix("isAuthorDanmakuType", "(I)Z", null, arrayOf(danmakuType))
            if (result != null) return result.value as Boolean
        }
        // Both paths accept exactly 6, 7 and 8. With DanmakuPresenter.isOptExp on, direct
        // comparisons replace building a boxed array.
        if (DanmakuPresenter.isOptExp) {
            return (danmakuType == 6 || danmakuType == 7 || danmakuType == 8)
        }

        return arrayOf<Int>(6, 7, 8).contains(danmakuType)
    }

    @JvmStatic
    public fun canShowIdentity(danmakuType: Int): Boolean {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result = fix.fix("canShowIdentity", "(I)Z", null, arrayOf(danmakuType))
            if (result != null) return result.value as Boolean
        }
        // Only 6 and 7 qualify, so type 8 counts as an author type but shows no identity.
        return arrayOf<Int>(6, 7).contains(danmakuType)
    }

    @JvmStatic
    public fun forEachObject(jsonArray: JSONArray, action: (JSONObject?) -> Unit) {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val __fixer_ret =
                fix.fix("forEachObject", "(Lorg/json/JSONArray;Lkotlin/jvm/functions/Function1;)V", null, arrayOf<Any>(jsonArray, action))
            if (__fixer_ret != null) return
        }
        // Calls action once per index from 0 to length()-1; an empty array gives the range 0..-1
        // and no calls. optJSONObject passes null for elements that are not JSON objects, so
        // action must accept null.
        for (i in 0..jsonArray.length() -1) {
            action.invoke(jsonArray.optJSONObject(i))
        }
    }
}
