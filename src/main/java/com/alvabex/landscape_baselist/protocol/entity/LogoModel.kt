/*
 * Builds a logo description from a JSON object. An optional logo_image becomes an ImageInfo with a
 * prepared image, and logo_type and logo_position are read as integers defaulting to 0.
 */
package com.alvabex.landscape_baselist.protocol.entity

import android.text.TextUtils
import com.alvabex.image.model.ImageInfo
import org.json.JSONException
import org.json.JSONObject

class LogoModel {
    var logoImage: ImageInfo? = null
    var logoType: Int = 0
    var logoPosition: Int = 0
    var logoText: String = ""

    /**
     * A null object leaves every field unchanged. A JSONException is swallowed, keeping whatever
     * fields were assigned before it.
     */
    fun parseFromJson(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                jsonObject.optJSONObject("logo_image")?.run {
                    val url = optString("url")
                    val urlList = optString("url_list")
                    // A nonempty url_list replaces url only as the second ImageInfo argument: url
                    // "a" with url_list "b" gives ImageInfo("a", "b", w, h).
                    var imageUrl = url
                    if (!TextUtils.isEmpty(urlList)) {
                        imageUrl = urlList
                    }
                    logoImage = ImageInfo(url, imageUrl, optInt("width"), optInt("height"))
                    logoImage?.run {
                        mImage = ImageInfo.createImage(logoImage)
                    }
                }
                logoType = jsonObject.optInt("logo_type", 0)
                logoPosition = jsonObject.optInt("logo_position", 0)
            } catch (e: JSONException) {
            }

        }
    }
}
