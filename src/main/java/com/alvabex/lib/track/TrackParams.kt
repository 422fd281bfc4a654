/*
 * Holds tracking-event parameters in two maps: the top-level params and the pass-through logPb
 * entries. It turns them into org.json objects or strings. Every method first offers its call to
 * the IFixer in hotFixer, passing its name, its JVM signature, this instance and its arguments; a
 * non-null FixerResult is cast and returned in place of the normal logic. Writes go through
 * internalPut, which keeps null, String, Number and Boolean as they are and turns other values
 * into strings. The merge methods never replace a non-null value, while put always overwrites.
 */
package com.alvabex.lib.track

import com.alvabex.lib.track.convert.NodeTracer
import com.alvabex.lib.track.convert.ValueConverter
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 埋点参数容器
 */
class TrackParams : Serializable {

    /**
     * 参数映射表
     */
    private val params: HashMap<String, Any?> = HashMap()

    /**
     * 透传对象
     */
    private val logPb: HashMap<String, Any?> = HashMap()

    /** 热修复拦截，有补丁时返回补丁结果 */
    private fun fix(method: String, signature: String, vararg args: Any?): FixerResult? {
        // With no interceptor installed this returns null, so every caller runs its own body.
        val fixer = hotFixer ?: return null
        // The vararg args reach the interceptor as one array, after the method name, its JVM
        // descriptor and this instance.
        return fixer.fix(method, signature, this, args)
    }

    /**
     * 参数映射表
     */
    fun getParams(): HashMap<String, Any?> {
        // The live map itself is returned, so changes made through it bypass internalPut's value
        // handling.
        val result = fix("getParams", "()Ljava/util/HashMap;")
        if (result != null) {
            return result.value as HashMap<String, Any?>
        }

        return params
    }

    /**
     * 透传对象
     */
    fun getLogPb(): HashMap<String, Any?> {
        val result = fix("getLogPb", "()Ljava/util/HashMap;")
        if (result != null) {
            return result.value as HashMap<String, Any?>
        }

        return logPb
    }

    /**
     * 获取事件参数
     *
     * @param key        参数 key
     * @param defaultValue 如果为 null，则返回 null
     * @return 值
     */
    @JvmOverloads
    operator fun <T> get(key: String, defaultValue: T? = null): T? {
        val result = fix("get", "(Ljava/lang/String;Ljava/lang/Object;)Ljava/lang/Object;", key, defaultValue)
        if (result != null) {
            return result.value as T?
        }

        // A missing key, or one mapped to null, yields defaultValue.
        return params[key] as? T ?: defaultValue
    }

    /**
     * 获取透传事件参数
     */
    @JvmOverloads
    fun <T> getFromPb(key: String, defaultValue: T? = null): T? {
        val result = fix("getFromPb", "(Ljava/lang/String;Ljava/lang/Object;)Ljava/lang/Object;", key, defaultValue)
        if (result != null) {
            return result.value as T?
        }

        // Same lookup as get, but against logPb.
        return logPb[key] as? T ?: defaultValue
    }

    /**
     * 获取大 JSON 对象
     */
    fun makeJSONObject(): JSONObject {
        val result = fix("makeJSONObject", "()Lorg/json/JSONObject;")
        if (result != null) {
            return result.value as JSONObject
        }

        // Keys from params are written first, then log_pb is added as a nested object, so a
        // "log_pb" key inside params itself is replaced by that object.
        val json = JSONObject()

        // org.json drops a key when put with a null value, and throws on a non-finite number. Such
        // a key is skipped, and the remaining keys are still written.
        try {
            if (params.isNotEmpty()) {
                params.forEach {
                    try {
                        // Values that were JSONObject or JSONArray were stored as text by
                        // internalPut, so they come out here as quoted strings, not nested JSON;
                        // e.g. put("ext", JSONObject("{\"a\":1}")) gives "ext":"{\"a\":1}".
                        json.put(it.key, it.value)
                    } catch (e: JSONException) {
                        // ignore
                    }
                }
            }

            if (logPb.isNotEmpty()) {
                // An empty logPb adds no log_pb key at all.
                json.put(KEY_LOG_PB, makePbJSONObject())
            }
        } catch (e: JSONException) {
            // ignore
        }

        return json
    }

    /**
     * 获取透传大 JSON 对象
     */
    fun makePbJSONObject(): JSONObject {
        val result = fix("makePbJSONObject", "()Lorg/json/JSONObject;")
        if (result != null) {
            return result.value as JSONObject
        }

        val json = JSONObject()
        try {
            if (logPb.isNotEmpty()) {
                // There is no per-entry catch here, so a JSONException on one entry ends the loop
                // and entries after it are left out of the result.
                logPb.forEach {
                    json.put(it.key, it.value)
                }
            }
        } catch (e: JSONException) {
            // ignore
        }

        // An empty logPb gives an empty object.
        return json
    }

    /** 合并事件参数 */
    fun merge(params: TrackParams?): TrackParams {
        val result = fix("merge", "(Lcom/alvabex/lib/track/TrackParams;)Lcom/alvabex/lib/track/TrackParams;", params)
        if (result != null) {
            return result.value as TrackParams
        }

        // A null source is ignored; otherwise its params go through merge(Map) and its logPb
        // through mergePb(Map), both of which keep this instance's non-null values.
        if (params != null) {
            merge(params.params)
            mergePb(params.logPb)
        }

        return this
    }

    /** 合并事件参数 */
    fun merge(params: String?): TrackParams {
        val result = fix("merge", "(Ljava/lang/String;)Lcom/alvabex/lib/track/TrackParams;", params)
        if (result != null) {
            return result.value as TrackParams
        }

        // Null, empty or unparsable text changes nothing, since any exception from parsing or
        // merging is swallowed.
        if (params?.isNotEmpty() == true) {
            try {
                merge(JSONObject(params))
            } catch (e: Exception) {
                // ignore
            }
        }

        return this
    }

    /** 合并事件参数 */
    fun merge(params: Map<String, Any?>): TrackParams {
        val result = fix("merge", "(Ljava/util/Map;)Lcom/alvabex/lib/track/TrackParams;", params)
        if (result != null) {
            return result.value as TrackParams
        }

        // Each entry goes through putIfNull, so existing non-null values win and a key mapped to
        // null gets filled.
        params.forEach {
            putIfNull(it.key, it.value)
        }

        return this
    }

    /** 合并事件参数 */
    fun merge(trackParamsJSON: JSONObject?): TrackParams {
        val result = fix("merge", "(Lorg/json/JSONObject;)Lcom/alvabex/lib/track/TrackParams;", trackParamsJSON)
        if (result != null) {
            return result.value as TrackParams
        }

        try {
            if (trackParamsJSON != null && trackParamsJSON.length() > 0) {
                val keys = trackParamsJSON.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // The log_pb key is routed to logPb; if its value is not a JSON object,
                    // optJSONObject gives null and nothing is merged for it. Example:
                    // {"a":1,"log_pb":{"b":2}} on an empty instance yields params a=1 and logPb
                    // b=2.
                    if (key == KEY_LOG_PB) {
                        mergePb(trackParamsJSON.optJSONObject(key))
                    } else {
                        // JSONObject.NULL becomes a Kotlin null, so the key is stored with a null
                        // value rather than the NULL sentinel.
                        putIfNull(key, if (trackParamsJSON.isNull(key)) null else trackParamsJSON[key])
                    }
                }
            }
        } catch (e: JSONException) {
            // ignore
        }

        // If a JSONException stops the loop early, keys merged before it stay merged.
        return this
    }

    /** 合并事件参数 */
    fun merge(vararg pairs: Pair<String, Any?>): TrackParams {
        val result = fix("merge", "([Lkotlin/Pair;)Lcom/alvabex/lib/track/TrackParams;", pairs)
        if (result != null) {
            return result.value as TrackParams
        }

        // Within one call the first pair for a key wins: merge("a" to 1, "a" to 2) on an empty
        // instance leaves a=1.
        pairs.forEach {
            putIfNull(it.first, it.second)
        }

        return this
    }

    /** 合并透传事件参数 */
    fun mergePb(logPb: String?): TrackParams {
        val result = fix("mergePb", "(Ljava/lang/String;)Lcom/alvabex/lib/track/TrackParams;", logPb)
        if (result != null) {
            return result.value as TrackParams
        }

        // As with merge(String), null, empty or unparsable text leaves logPb as it was.
        if (logPb?.isNotEmpty() == true) {
            try {
                mergePb(JSONObject(logPb))
            } catch (e: Exception) {
                // ignore
            }
        }

        return this
    }

    /** 合并透传事件参数 */
    fun mergePb(pbMap: Map<String, Any?>): TrackParams {
        val result = fix("mergePb", "(Ljava/util/Map;)Lcom/alvabex/lib/track/TrackParams;", pbMap)
        if (result != null) {
            return result.value as TrackParams
        }

        // Each value goes through putPbIfNull, keeping any non-null value already in logPb.
        pbMap.forEach {
            putPbIfNull(it.key, it.value)
        }

        return this
    }

    /** 合并透传事件参数 */
    fun mergePb(sourcePb: JSONObject?): TrackParams {
        val result = fix("mergePb", "(Lorg/json/JSONObject;)Lcom/alvabex/lib/track/TrackParams;", sourcePb)
        if (result != null) {
            return result.value as TrackParams
        }

        try {
            if (sourcePb != null && sourcePb.length() > 0) {
                val keys = sourcePb.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Every key, including one named log_pb, goes into logPb as it is;
                    // JSONObject.NULL becomes a null value.
                    putPbIfNull(key, if (sourcePb.isNull(key)) null else sourcePb[key])
                }
            }
        } catch (e: JSONException) {
            // ignore
        }

        return this
    }

    /** 合并事件参数 */
    fun mergeWithKeyMap(
        params: TrackParams?,
        keyMap: Map<String, String>
    ): TrackParams {
        val result = fix(
            "mergeWithKeyMap",
            "(Lcom/alvabex/lib/track/TrackParams;Ljava/util/Map;)Lcom/alvabex/lib/track/TrackParams;",
            params,
            keyMap
        )
        if (result != null) {
            return result.value as TrackParams
        }

        // The same keyMap is applied twice: params into params, and logPb into logPb.
        if (params != null) {
            internalMergeWithKeyMap(this.params, params.params, keyMap)
            internalMergeWithKeyMap(this.logPb, params.logPb, keyMap)
        }

        return this
    }

    /**
     * Each keyMap entry maps a key in from to a key in target. The value is copied when from
     * contains the source key and target's value for the new key is null. For example, keyMap
     * {"uid" to "user_id"}, with uid=7 in from and no user_id in target, sets user_id=7. Values
     * are copied directly, not through internalPut.
     */
    private fun internalMergeWithKeyMap(
        target: MutableMap<String, Any?>,
        from: Map<String, Any?>,
        keyMap: Map<String, String>
    ) {
        // A non-null result only ends the method, since it returns nothing.
        if (fix("internalMergeWithKeyMap", "(Ljava/util/Map;Ljava/util/Map;Ljava/util/Map;)V", target, from, keyMap) != null) {
            return
        }

        if (keyMap.isNotEmpty() && from.isNotEmpty()) {
            keyMap.forEach {
                // Because containsKey is used rather than a null check, a source key mapped to
                // null is still copied, as null.
                if (from.containsKey(it.key) && target[it.value] == null) {
                    target[it.value] = from[it.key]
                }
            }
        }
    }

    /**
     * 获取 boolean 值
     * @param key        参数 key
     * @param default    默认值
     * @return boolean 值，如果没有，则返回 default 值
     */
    @JvmOverloads
    fun optBoolean(key: String, default: Boolean = false): Boolean {
        val result = fix("optBoolean", "(Ljava/lang/String;Z)Z", key, default)
        if (result != null) {
            return result.value as Boolean
        }

        // The converter's result is used as is; when it returns null, default is returned.
        val value = ValueConverter.toBoolean(params[key])
        return value ?: default
    }

    /**
     * 获取透传 boolean 值
     * @param key        参数 key
     * @param default    默认值
     * @return boolean 值，如果没有，则返回 default 值
     */
    @JvmOverloads
    fun optBooleanFromPb(key: String, default: Boolean = false): Boolean {
        val result = fix("optBooleanFromPb", "(Ljava/lang/String;Z)Z", key, default)
        if (result != null) {
            return result.value as Boolean
        }

        // Same as optBoolean, but read from logPb.
        val value = ValueConverter.toBoolean(logPb[key])
        return value ?: default
    }

    /**
     * 获取 double 值
     * @param key 参数 key
     * @param default 默认值
     * @return double 值，如果没有，则返回 default 值
     */
    @JvmOverloads
    fun optDouble(key: String, default: Double = Double.NaN): Double {
        val result = fix("optDouble", "(Ljava/lang/String;D)D", key, default)
        if (result != null) {
            return result.value as Double
        }

        // The NaN default lets callers tell a missing result from 0.0 by checking isNaN.
        val value = ValueConverter.toDouble(params[key])
        return value ?: default
    }

    /**
     * 获取 透传 double 值
     * @param key 参数 key
     * @param default 默认值
     * @return double 值，如果没有，则返回 default 值
     */
    @JvmOverloads
    fun optDoubleFromPb(key: String, default: Double = Double.NaN): Double {
        val result = fix("optDoubleFromPb", "(Ljava/lang/String;D)D", key, default)
        if (result != null) {
            return result.value as Double
        }

        val value = ValueConverter.toDouble(logPb[key])
        return value ?: default
    }

    /**
     * 获取 int 值
     * @param key     参数 key
     * @param default 默认值
     * @return int 值 如果没有，则返回默认值
     */
    @JvmOverloads
    fun optInt(key: String, default: Int = 0): Int {
        val result = fix("optInt", "(Ljava/lang/String;I)I", key, default)
        if (result != null) {
            return result.value as Int
        }

        // With the default of 0, an absent or unconvertible value and a stored 0 look the same;
        // optLong behaves the same way.
        val value = ValueConverter.toInt(params[key])
        return value ?: default
    }

    /**
     * 获取 透传 int 值
     * @param key     参数 key
     * @param default 默认值
     * @return int 值 如果没有，则返回默认值
     */
    @JvmOverloads
    fun optIntFromPb(key: String, default: Int = 0): Int {
        val result = fix("optIntFromPb", "(Ljava/lang/String;I)I", key, default)
        if (result != null) {
            return result.value as Int
        }

        val value = ValueConverter.toInt(logPb[key])
        return value ?: default
    }

    /**
     * 获取 long 值
     * @param key     参数 key
     * @param default 默认值
     * @return long 值 如果没有，则返回默认值
     */
    @JvmOverloads
    fun optLong(key: String, default: Long = 0): Long {
        val result = fix("optLong", "(Ljava/lang/String;J)J", key, default)
        if (result != null) {
            return result.value as Long
        }

        val value = ValueConverter.toLong(params[key])
        return value ?: default
    }

    /**
     * 获取透传 long 值
     * @param key     参数 key
     * @param default 默认值
     * @return long 值 如果没有，则返回默认值
     */
    @JvmOverloads
    fun optLongFromPb(key: String, default: Long = 0): Long {
        val result = fix("optLongFromPb", "(Ljava/lang/String;J)J", key, default)
        if (result != null) {
            return result.value as Long
        }

        val value = ValueConverter.toLong(logPb[key])
        return value ?: default
    }

    /**
     * 获取 String 值
     * @param key     参数 key
     * @param default 默认值
     * @return String 值 如果没有，则返回默认值
     */
    @JvmOverloads
    fun optString(key: String, default: String? = null): String? {
        val result = fix("optString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", key, default)
        if (result != null) {
            return result.value as String?
        }

        val value = ValueConverter.toStringOrNull(params[key])
        return value ?: default
    }

    /**
     * A String default selects this overload over the generic get, so the value goes through
     * ValueConverter.toStringOrNull instead of a cast.
     */
    fun get(key: String, default: String?): String? = optString(key, default)

    /**
     * 获取透传 String 值
     * @param key     参数 key
     * @param default 默认值
     * @return String 值 如果没有，则返回默认值
     */
    @JvmOverloads
    fun optStringFromPb(key: String, default: String? = null): String? {
        val result = fix("optStringFromPb", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", key, default)
        if (result != null) {
            return result.value as String?
        }

        val value = ValueConverter.toStringOrNull(logPb[key])
        return value ?: default
    }

    /** 插入事件参数 */
    fun put(key: String, value: Any?): TrackParams {
        val result = fix("put", "(Ljava/lang/String;Ljava/lang/Object;)Lcom/alvabex/lib/track/TrackParams;", key, value)
        if (result != null) {
            return result.value as TrackParams
        }

        // put always overwrites, including with null, after internalPut's type handling.
        internalPut(params, key, value)
        return this
    }

    /** 插入事件参数对 */
    fun put(vararg pairs: Pair<String, Any?>): TrackParams {
        val result = fix("put", "([Lkotlin/Pair;)Lcom/alvabex/lib/track/TrackParams;", pairs)
        if (result != null) {
            return result.value as TrackParams
        }

        // Pairs are applied in order, so for a repeated key the last one wins.
        pairs.forEach {
            put(it.first, it.second)
        }

        return this
    }

    /** 插入新事件参数 */
    fun putIfNull(key: String, value: Any?): TrackParams {
        val result = fix("putIfNull", "(Ljava/lang/String;Ljava/lang/Object;)Lcom/alvabex/lib/track/TrackParams;", key, value)
        if (result != null) {
            return result.value as TrackParams
        }

        // Only params is checked; an absent key and one mapped to null are both filled.
        if (params[key] == null) {
            put(key, value)
        }

        return this
    }

    /** 插入透传事件参数 */
    fun putPbIfNull(key: String, value: Any?): TrackParams {
        val result = fix("putPbIfNull", "(Ljava/lang/String;Ljava/lang/Object;)Lcom/alvabex/lib/track/TrackParams;", key, value)
        if (result != null) {
            return result.value as TrackParams
        }

        // Same rule as putIfNull, but on logPb, writing straight through internalPut.
        if (logPb[key] == null) {
            internalPut(logPb, key, value)
        }

        return this
    }

    /**
     * 转换成 json 格式字符串
     */
    fun toJSON(): String {
        val result = fix("toJSON", "()Ljava/lang/String;")
        if (result != null) {
            return result.value as String
        }

        // Built from makeJSONObject, so log_pb appears here as a nested object.
        return makeJSONObject().toString()
    }

    /**
     * 打印
     */
    override fun toString(): String {
        val result = fix("toString", "()Ljava/lang/String;")
        if (result != null) {
            return result.value as String
        }

        // Prints both maps in HashMap's own format, not as JSON; toJSON gives the JSON text.
        return "{params=$params, log_pb=$logPb}"
    }

    /** 插入参数到集合中 */
    private fun internalPut(
        where: MutableMap<String, Any?>,
        key: String,
        value: Any?
    ) {
        if (fix("internalPut", "(Ljava/util/Map;Ljava/lang/String;Ljava/lang/Object;)V", where, key, value) != null) {
            return
        }

        // Null, String, Number and Boolean values are stored unchanged.
        val it = if (value == null
            || value is String
            || value is Number
            || value is Boolean
        ) {
            value
        } else if (value is JSONObject
            || value is JSONArray
            || !NodeTracer.DEBUG
        ) {
            // JSONObject and JSONArray are always stored as their text; any other type is stored
            // as text too unless NodeTracer.DEBUG is on.
            value.toString()
        } else {
            // With DEBUG on, an unsupported type such as a List makes the put throw, and the map
            // is left unchanged.
            throw RuntimeException("TrackParams only support JSONObject, JSONArray, String, Boolean and Numbers")
        }
        where[key] = it
    }

    companion object {

        /** 透传标识 */
        const val KEY_LOG_PB = "log_pb"

        /** 热修复补丁入口 */
        @Volatile
        private var hotFixer: IFixer? = null
    }
}
