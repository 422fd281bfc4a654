/*
 * Parses the first hot search word out of a JSON string into an object that holds its id and
 * display text. Both properties send every read and write through the class's fixer check before
 * touching the backing field. parseHotWord fills them through those same setters, so the fixer can
 * intercept parsing at either level.
 */
package com.alvabex.framework.entity.search

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class SearchHotWord {

    /**
     * Defaults to an empty string. A fixer result is cast to a non-null String, so a fixer must
     * never return a null value here.
     */
    var id: String = ""
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getId", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setId", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    var words: String = ""
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getWords", "()Ljava/lang/String;", this, arrayOf<Any?>())
                if (result != null) {
                    return result.value as String
                }
            }
            return field
        }
        set(value) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("setWords", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) != null) {
                return
            }
            field = value
        }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Takes only data[0].words[0]. For example, {"data":[{"words":[{"id":"7","word":"abc"}]}]}
         * gives id "7" and words "abc". A missing level at any step returns null, and malformed
         * JSON makes the JSONObject constructor throw, which the catch also turns into null.
         */
        fun parseHotWord(json: String?): SearchHotWord? {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("parseHotWord",
                        "(Ljava/lang/String;)Lcom/alvabex/framework/entity/search/SearchHotWord;", this,
                        arrayOf<Any?>(json))
                if (result != null) {
                    return result.value as SearchHotWord?
                }
            }
            try {
                val word = json?.let {
                    JSONObject(it)
                }?.optJSONArray("data")
                        ?.optJSONObject(0)
                        ?.optJSONArray("words")
                        ?.optJSONObject(0)
                return word?.let {
                    SearchHotWord().apply {
                        // optString without a default gives an empty string for a missing key, so
                        // both fields stay non-null.
                        id = it.optString("id")
                        words = it.optString("word", "")
                    }
                }
            } catch (e: Exception) {
                return null
            }
        }
    }
}
