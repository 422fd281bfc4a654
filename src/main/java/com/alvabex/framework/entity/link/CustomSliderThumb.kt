/*
 * Builds a four-slot holder of link entries from the "custom_slider_thumb" object inside a JSON
 * payload. The companion parser creates an empty instance. It then fills normal, forward, backward
 * and sequence through their setters, and fills each slot only when its sub-object exists. Each of
 * the four setters, like the parser, first reads the shared static fixer. When that fixer is set
 * and its fix call returns non-null, the setter skips its write and the parser returns the fixer's
 * value instead.
 */
package com.alvabex.framework.entity.link

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

/**
 * Each slot stays null unless the parser found its sub-object, so callers must null-check every
 * slot separately.
 */
class CustomSliderThumb {
    var normal: LinkInfo? = null
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setNormal", "(Lcom/alvabex/framework/entity/sliderthumb/SliderInfo;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var forward: LinkInfo? = null
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setForward", "(Lcom/alvabex/framework/entity/sliderthumb/SliderInfo;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var backward: LinkInfo? = null
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setBackward", "(Lcom/alvabex/framework/entity/sliderthumb/SliderInfo;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var sequence: LinkInfo? = null
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setSequence", "(Lcom/alvabex/framework/entity/sliderthumb/SliderInfo;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        @JvmStatic
        fun parseCustomSliderThumb(jsonObject: JSONObject?): CustomSliderThumb? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("parseCustomSliderThumb", "(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/sliderthumb/CustomSliderThumb;", this, arrayOf<Any?>(jsonObject))
                // A non-null fix result is cast and returned as is, even when its value is null,
                // and no parsing happens.
                if (result != null) return result.value as CustomSliderThumb?
            }
            // Null input or an object without the key falls through to the null return, e.g.
            // {"other":1} gives null.
            val jsonObjectTemp = if (jsonObject?.has("custom_slider_thumb") == true) jsonObject else null
            if(jsonObjectTemp != null) {
                // optJSONObject gives null when the value is not an object, such as a string or an
                // array, which also ends in a null return.
                val customSliderThumbJson = jsonObjectTemp.optJSONObject("custom_slider_thumb")
                if(customSliderThumbJson != null) {
                    val customSliderThumb = CustomSliderThumb()
                    val normal = customSliderThumbJson.optJSONObject("normal")
                    // A missing or non-object slot stays null rather than holding an empty link,
                    // so {"normal":{"url":"a"}} gives normal.url "a" and three null slots.
                    if(normal != null) {
                        val linkInfo = LinkInfo()
                        // optString returns an empty string when "url" is absent, so a present
                        // slot can still hold an empty url.
                        linkInfo.url = normal.optString("url")
                        customSliderThumb.normal = linkInfo
                    }
                    val forward = customSliderThumbJson.optJSONObject("forward")
                    if(forward != null) {
                        val linkInfo = LinkInfo()
                        linkInfo.url = forward.optString("url")
                        customSliderThumb.forward = linkInfo
                    }
                    val backward = customSliderThumbJson.optJSONObject("backward")
                    if(backward != null) {
                        val linkInfo = LinkInfo()
                        linkInfo.url = backward.optString("url")
                        customSliderThumb.backward = linkInfo
                    }
                    val sequence = customSliderThumbJson.optJSONObject("sequence")
                    if(sequence != null) {
                        val linkInfo = LinkInfo().apply {
                            url = sequence.optString("url")
                        }
                        customSliderThumb.sequence = linkInfo
                    }
                    return customSliderThumb
                }
            }
            return null
        }
    }
}
