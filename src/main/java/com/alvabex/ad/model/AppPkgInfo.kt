/*
 * Parses an app package description from an ad JSON object. All parsing happens in the companion
 * fromJson, which reads each key through an org.json opt accessor with a fallback. A missing key
 * therefore falls back to its default instead of throwing, and fromJson returns null only when the
 * object itself is null.
 */
package com.alvabex.ad.model

import org.json.JSONException
import org.json.JSONObject

data class AppPkgInfo private constructor(
    val showType: Int,
    val autoDownload: Boolean,
    val appName: String?,
    val developInfo: String?,
    val version: String?,
    val permissionUrl: String?,
    val policyUrl: String?,
    val appLikeStars: String?,
    val desc: String?,
    /**
     * 弹框icon url
     */
    val iconUrl: String?,
    /**
     * app标签
     */
    val appTags: List<String>?,
    /**标题*/
    val title: String?
) {
    companion object {

        fun fromJson(json: JSONObject?): AppPkgInfo? {
            json ?: return null
            // Fallbacks are show type 2, no auto-download, and a star rating kept as the string
            // "0".
            val showType = json.optInt("show_type", 2)
            val autoDownload = json.optBoolean("download_on_card_show", false)
            val appName = json.optString("app_name", "应用名称获取中")
            // The developer_name value fills developInfo, and marketing_phrase below fills desc.
            val developerName = json.optString("developer_name", "开发者信息获取中")
            val version = json.optString("version_name", "版本号：努力获取中")
            val policyUrl = json.optString(
                "policy_url",
                "http://p6.static-images.example/obj/ad-tetris-site/personal-privacy-page.html"
            )
            val appLikeStars = json.optString("app_like", "0")
            val recommendCaption = json.optString("marketing_phrase")
            val permissionUrl = json.optString(
                "permission_url",
                "https://p6.static-images.example/obj/ad-app-package/permission-page-v1.html"
            )
            val iconUrl = json.optString("icon_url")
            var appTags: List<String>? = null
            // appTags stays null unless app_labels is an array. In that case the safe cast drops
            // non-string items, so ["a", 3] yields ["a"], and a JSONException keeps the tags added
            // so far.
            json.optJSONArray("app_labels")?.let { tagsArray ->
                appTags = mutableListOf<String>().apply {
                    try {
                        for (i in 0 until tagsArray.length()) {
                            val item = tagsArray.get(i) as? String
                            item?.let {
                                add(it)
                            }
                        }
                    } catch (e: JSONException) {
                        // ignore
                    }
                }
            }
            val title = json.optString("title")
            return AppPkgInfo(
                showType,
                autoDownload,
                appName,
                developerName,
                version,
                permissionUrl,
                policyUrl,
                appLikeStars,
                recommendCaption,
                iconUrl,
                appTags,
                title
            )
        }
    }
}
