/*
 * Collects login logging parameters as a serializable string map. The keys enter_from,
 * enter_method and sub_enter_source go to setters that store the raw string and also resolve it
 * into source, position or subEnterSource; any other key is stored as given.
 */
package com.alvabex.account

import com.alvabex.account.constants.LoginParams
import java.io.Serializable

/**
 * log参数，简单的map封装
 */
class LogParams: Serializable {
    /**
     * mutableMapOf keeps insertion order, so traverseKv replays entries in the order first added;
     * a repeated key replaces the value in place.
     */
    private val params = mutableMapOf<String, String?>()
    /**
     * 当前登录行为发生的位置
     */
    var source: LoginParams.Source? = LoginParams.Source.OTHERS
        get() = field

    var subEnterSource: LoginParams.SubEnterSource? = LoginParams.SubEnterSource.UNDEFINED
        get() = field

    var position: LoginParams.Position? = LoginParams.Position.OTHERS
        get() = field

    fun addParams(key: String, value: String?): LogParams {
        // Example: addParams("enter_from", null) changes nothing, while addParams("foo", null)
        // stores foo with a null value.
        when(key) {
            "enter_from" -> {
                addSourceParams(value)
            }
            "enter_method" -> {
                addPosition(value)
            }
            "sub_enter_source" -> {
                addSubSourceParams(value)
            }
            else -> {
                params[key] = value
            }
        }
        return this
    }

    fun addPosition(s: String?): LogParams {
        if (s != null) {
            params["enter_method"] = s
            position = LoginParams.findPositionFromString(s)
        }
        return this
    }

    fun addSourceParams(s: String?): LogParams {
        if (s != null) {
            params["enter_from"] = s
            val source = LoginParams.findSourceFromString(s)
            // source keeps the SourceOrientationMapper result, not the raw lookup from the string.
            this.source = SourceOrientationMapper.toRealSourceByOrientation(source)
        }
        return this
    }

    fun addSubSourceParams(s: String?): LogParams {
        if (s != null) {
            params["sub_enter_source"] = s
            subEnterSource = LoginParams.findSubEnterSourceFromString(s)
        }
        return this
    }

    /**
     * A null function makes the loop do nothing.
     */
    fun traverseKv(function: ((key: String, value: String?) -> Unit)?) {
        params.forEach {
            function?.invoke(it.key, it.value)
        }
    }
}
