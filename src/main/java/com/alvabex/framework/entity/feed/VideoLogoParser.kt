/*
 * Builds a VideoLogo from a JSON object, reading the image for day or night mode and falling back
 * to defaults for missing fields; a non-null fixer result replaces the whole parse.
 */
package com.alvabex.framework.entity.feed

import com.alvabex.image.model.ImageInfo
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

object VideoLogoParser {

    @Volatile
    private var __fixer_ly06__: IFixer? = null

    @JvmStatic
    fun parseVideoLogo(json: JSONObject?, isNightMode: Boolean): VideoLogo? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix(
                "parseVideoLogo",
                "(Lorg/json/JSONObject;Z)Lcom/alvabex/framework/entity/feed/VideoLogo;",
                null,
                arrayOf(json, isNightMode)
            )
            if (fix != null) {
                return (fix.value as VideoLogo?)
            }
        }
        // Null input yields null, not a default logo.
        if (json == null) return null
        val videoLogo = VideoLogo()
        try {
            // A missing or malformed logo image leaves logoImage unset.
            val logoImageJson: JSONObject = json.optJSONObject("logo_image")
            videoLogo.logoImage = ImageInfo.fromJson(
                logoImageJson,
                isNightMode
            )
        } catch (e: Exception) {}
        // These fallbacks match VideoLogo's own field defaults.
        videoLogo.logoPosition = json.optInt("logo_position", 2)
        videoLogo.logoText = json.optString("logo_text", "")
        videoLogo.logoType = json.optInt("logo_type", 0)
        return videoLogo
    }
}
