/*
 * Chooses the title text for a login prompt by key. getTitleFromSettingsV2 looks the key up in a
 * JSON object parsed from the mHalfLoginTitle setting. It falls back to a built-in text for that
 * key when the setting is empty or unparsable, or when the key is missing. The parsed object is
 * cached together with the string it was parsed from.
 */
package com.ss.android.account.logintitle

import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.alvabex.base.appsetting.AppSettings
import org.json.JSONObject

object LoginTitles {
    /**
     * Together these remember the last settings string and its parsed result, so an unchanged
     * setting is not parsed again on every lookup.
     */
    private var cachedTitleSource: String? = null
    private var cachedTitleJson: JSONObject? = null

    @JvmStatic
    fun getTitleFromSettingsV2(key: String?): String {
        // optString returns the default when the key is missing; when no JSON is available, the
        // elvis branch supplies the same default.
        return getLoginTitleJson()?.optString(key, getDefaultTitle(key))
            ?: getDefaultTitle(key)
    }

    private fun getLoginTitleJson(): JSONObject? {
        val source = AppSettings.inst().mHalfLoginTitle.get()
        // An empty setting returns null without touching the cache, so the earlier cached pair
        // stays in place.
        if (StringUtils.isEmpty(source)) {
            return null
        }
        // Parse again only when the settings value changed or the last parse failed
        if (source != cachedTitleSource || cachedTitleJson == null) {
            cachedTitleSource = source
            // A parse failure is only logged; the caller then receives null and uses the default
            // titles.
            cachedTitleJson = try {
                JSONObject(source)
            } catch (e: Throwable) {
                Logger.e(e.message)
                null
            }
        }
        return cachedTitleJson
    }

    private fun getDefaultTitle(key: String?): String {
        // A null or empty key gets the fallback title directly, without going through the when.
        if (TextUtils.isEmpty(key)) {
            return "\u767b\u5f55\u4f53\u9a8c\u5b8c\u6574\u529f\u80fd"
        }
        // Keys not listed below keep this value, which is the same title returned for an empty
        // key.
        var value = "\u767b\u5f55\u4f53\u9a8c\u5b8c\u6574\u529f\u80fd"
        when (key) {
            "column" -> value = "\u767b\u5f55\u540e\u53ef\u8d2d\u4e70\u4e13\u680f"
            "comment" -> value = "\u767b\u5f55\u540e\u53ef\u53d1\u8bc4\u8bba"
            "create_setting" -> value = "\u767b\u5f55\u540e\u5373\u53ef\u8fdb\u5165\u53d1\u5e03\u8bbe\u7f6e"
            "danmaku" -> value = "\u767b\u5f55\u540e\u53ef\u53d1\u5f39\u5e55"
            "digg" -> value = "\u767b\u5f55\u540e\u53ef\u70b9\u8d5e"
            "download" -> value = "\u767b\u5f55\u540e\u53ef\u7f13\u5b58\u89c6\u9891"
            "favourite" -> value = "\u767b\u5f55\u540e\u53ef\u6536\u85cf"
            "favourite_page" -> value = "\u767b\u5f55\u6c38\u4e45\u4fdd\u5b58\u6536\u85cf\u89c6\u9891"
            "follow" -> value = "\u767b\u5f55\u540e\u6c38\u4e45\u4fdd\u5b58\u5173\u6ce8\u4f5c\u8005"
            "history_page" -> value = "\u767b\u5f55\u540e\u6c38\u4e45\u4fdd\u5b58\u89c2\u770b\u5386\u53f2"
            "live_follow_group" -> value = "\u767b\u5f55\u52a0\u5165\u7c89\u4e1d\u56e2"
            "login_guide" -> value = "\u767b\u5f55\u540e\u897f\u74dc\u66f4\u61c2\u4f60\uff0c\u5185\u5bb9\u66f4\u6709\u8da3"
            "lucky_cat_login" -> value = "\u767b\u5f55\u53ef\u9886\u53d6\u65b0\u4eba\u7ea2\u5305"
            "lucky_cat_low_active" -> value = "\u767b\u5f55\u53ef\u9886\u53d6\u56de\u5f52\u798f\u5229"
            "my_wallet" -> value = "\u767b\u5f55\u4fdd\u62a4\u8d22\u4ea7\u5b89\u5168"
            "praise" -> value = "\u767b\u5f55\u540e\u53ef\u8d5e\u8d4fTA"
            "report" -> value = "\u767b\u5f55\u540e\u53ef\u4e3e\u62a5"
            "superdigg" -> value = "\u767b\u5f55\u540e\u53ef\u63a8\u8350\u89c6\u9891"
        }
        return value
    }
}
