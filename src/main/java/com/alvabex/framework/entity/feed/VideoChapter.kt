/*
 * Converts between a JSON array of chapter objects and a list of VideoChapter, using the keys
 * chapter_text and ts in both directions. Both companion functions first consult a shared volatile
 * fixer and return its result's value when that result is non-null.
 */
package com.alvabex.framework.entity.feed

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONArray
import org.json.JSONObject

class VideoChapter {
    var chapterName: String? = null

    /**
     * Holds -1 until set; parsing always overwrites it, reading a missing ts as 0.
     */
    var startSeconds: Int = -1

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun extractFromJson(data: JSONArray?): List<VideoChapter>? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix(
                    "extractFromJson",
                    "(Lorg/json/JSONArray;)Ljava/util/List;", this, arrayOf(data)
                )
                if (fix != null) {
                    return fix.value as List<VideoChapter>?
                }
            }
            // A null array gives null, while an empty array gives an empty list.
            if (data == null) {
                return null
            }
            val chapters = ArrayList<VideoChapter>()
            val length = data.length()
            for (i in 0 until length) {
                // Entries that are not JSON objects are skipped.
                val item = data.optJSONObject(i)
                if (item != null) {
                    val chapter = VideoChapter()
                    // optString yields an empty string and optInt yields 0 when the key is absent.
                    chapter.chapterName = item.optString("chapter_text")
                    chapter.startSeconds = item.optInt("ts")
                    chapters.add(chapter)
                }
            }
            return chapters
        }

        @JvmStatic
        fun toJsonArray(chapters: List<VideoChapter>?): JSONArray? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val fix = fixer.fix(
                    "toJsonArray",
                    "(Ljava/util/List;)Lorg/json/JSONArray;",
                    this,
                    arrayOf(chapters)
                )
                if (fix != null) {
                    return fix.value as JSONArray?
                }
            }
            // A null list gives null; an empty list gives an empty array.
            if (chapters == null) {
                return null
            }
            val array = JSONArray()
            for (chapter in chapters) {
                val item = JSONObject()
                // With a null chapterName, org.json's put drops the key, so reading the array back
                // gives an empty name instead of null.
                item.put("chapter_text", chapter.chapterName)
                item.put("ts", chapter.startSeconds)
                array.put(item)
            }
            return array
        }
    }
}
