/*
 * Models a feed tag and turns a JSON array of tag objects into a list of them. A tag is a label
 * with text, colours, an icon, a landing url and flags. The companion parser walks the array in
 * order, builds one instance per object entry and assigns each field through its setter. Every
 * setter, like the parser, first asks the shared static fixer; a non-null answer means the call
 * was handled and the field is left unchanged. String fields start as empty strings and numbers as
 * 0, which matches what optString and optInt give for missing keys.
 */
package com.alvabex.framework.entity.tag

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONArray

class FeedTag {

    /**
     * All twelve properties share this setter pattern: the fixer is read into a local once, and
     * only a null fixer or a null fix result lets the assignment run.
     */
    var tagSource: Int = 0
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setTagSource", "(I)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var tagId: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setTagId", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    /**
     * The parser sets this from an integer field, and it is true only for values above zero.
     */
    var disableInFeed: Boolean = false
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setDisableInFeed", "(Z)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var labelType: Int = 0
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setLabelType", "(I)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var iconUrl: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setIconUrl", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var backgroundColor: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setBackgroundColor", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var title: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setTitle", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var content: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setContent", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var contentColor: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setContentColor", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var hypenTransparency: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setHypenTransparency", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var landingUrl: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setLandingUrl", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }
    var fullContent: String = ""
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setFullContent", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    companion object {
        /**
         * Volatile so a fixer written on one thread is seen by the setters and the parser on any
         * other.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * The cast to List<FeedTag> cannot be checked at runtime because of type erasure, hence
         * the suppression; a wrong element type shows up only when an element is read.
         */
        @Suppress("UNCHECKED_CAST")
        fun parseFromJson(json: JSONArray?): List<FeedTag> {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("parseFromJson", "(Lorg/json/JSONArray;)Ljava/util/List;", this, arrayOf<Any?>(json))
                // A non-null fix result replaces the whole parse, and the array is not read at
                // all.
                if (result != null) return result.value as List<FeedTag>
            }
            // A fresh list is built on each call; null input gives an empty list, never null.
            val tags = ArrayList<FeedTag>()
            if (json != null) {
                val jsonArray = json
                val jsonArrayLength = jsonArray.length()
                for (i in 0 until jsonArrayLength) {
                    // Entries that are not JSON objects, such as numbers, strings or JSON null,
                    // are skipped, so [1, {"title":"a"}] yields one tag.
                    val tagInfo = jsonArray.optJSONObject(i) ?: continue
                    val tag = FeedTag()
                    // Each assignment inside apply goes through its property setter, so the fixer
                    // is consulted once per field.
                    tag.apply {
                        tagSource = tagInfo.optInt("tag_source")
                        tagId = tagInfo.optString("tag_id")
                        iconUrl = tagInfo.optString("icon_url")
                        backgroundColor = tagInfo.optString("background_color")
                        title = tagInfo.optString("title")
                        content = tagInfo.optString("content")
                        contentColor = tagInfo.optString("content_color")
                        hypenTransparency = tagInfo.optString("hypen_transparency")
                        landingUrl = tagInfo.optString("landing_url")
                        // optInt coerces numeric strings and defaults to 0, so 1 or "2" give true,
                        // while 0, -1 or a missing key give false.
                        disableInFeed = tagInfo.optInt("disable_in_feed") > 0
                        fullContent = tagInfo.optString("full_content")
                        labelType = tagInfo.optInt("label_type")
                    }
                    tags.add(tag)
                }
            }
            return tags
        }
    }
}
