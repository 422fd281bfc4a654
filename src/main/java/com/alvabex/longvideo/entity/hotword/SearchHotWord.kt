/*
 * Reads a hot search word out of a JSON response string and holds its id and text. parseHotWord
 * takes only the first word of the first data entry. The parser and every accessor ask the hotfix
 * hook before doing their own work.
 */
package com.alvabex.longvideo.entity.hotword

import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class SearchHotWord {
    companion object {
        // Hotfix hook: a non-null result from it replaces the method's own work
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        fun parseHotWord(result: String?): SearchHotWord? {
            __fixer_ly06__?.fix("parseHotWord", "(Ljava/lang/String;)Lcom/alvabex/longvideo/entity/search/LVSearchHotWord;", this, arrayOf(result))?.let {
                return it.value as SearchHotWord?
            }

            try {
                if (null != result) {
                    val dataObject = JSONObject(result)
                    val dataObjectArray = dataObject.optJSONArray("data")

                    // Example: {"data":[{"words":[{"id":"7","word":"x"}]}]} gives id "7" and words
                    // "x". A missing data array, an empty array or a missing words list ends this
                    // chain in null.
                    val objectWord = dataObjectArray?.optJSONObject(0)?.optJSONArray("words")?.optJSONObject(0)

                    objectWord?.let {
                        return SearchHotWord().apply {
                            // optString returns an empty string for a missing key, so id and words
                            // are never null here.
                            id = it.optString("id")
                            words = it.optString("word", "")
                        }
                    }
                }
            } catch (e: Exception) {
                // malformed JSON yields no hot word
            }
            // Reached for null input, for a response with no first word, or after a parse
            // exception.
            return null
        }
    }

    var id: String = ""
        get() {
            __fixer_ly06__?.fix("getId", "()Ljava/lang/String;", this, arrayOf())?.let {
                return it.value as String
            }

            return field
        }
        set(value) {
            __fixer_ly06__?.fix("setId", "(Ljava/lang/String;)V", this, arrayOf(value)) ?: run {
                field = value
            }
        }

    var words: String = ""
        get() {
            __fixer_ly06__?.fix("getWords", "()Ljava/lang/String;", this, arrayOf())?.let {
                return it.value as String
            }

            return field
        }
        set(value) {
            __fixer_ly06__?.fix("setWords", "(Ljava/lang/String;)V", this, arrayOf(value)) ?: run {
                field = value
            }
        }
}
