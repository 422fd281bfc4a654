/*
 * Holds a nullable list of frequent search words and turns one JSON object into a single
 * FrequentSearchWord. Each method first offers its name, JVM descriptor and arguments to the
 * companion's __fixer_ly06__. A non-null result replaces the method's own work: the setter then
 * leaves the field untouched, and the parser returns that result cast to FrequentSearchWord
 * instead.
 */
package com.alvabex.landscape.search.specific.model

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class FrequentSearchInfo() {

    @JvmField var frequentSearchWordList: List<FrequentSearchWord>? = null

    fun setFrequentSearchWordList(frequentSearchWordList: List<FrequentSearchWord>?) {
        if (__fixer_ly06__?.fix(
                        "setMFrequentSearchWordList", "(Ljava/util/List;)V", this, arrayOf<Any?>(
                frequentSearchWordList
        )) == null
        ) {
            this.frequentSearchWordList = frequentSearchWordList
        }
    }

    companion object main {
        // Hotfix hook: when set, calls are redirected to the patch
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Missing string keys become empty strings and a missing show_type becomes 0, per
         * optString/optInt, so a new word is built even from an empty object.
         */
        fun parseFrequentSearchInfo(frequentSearchJson: JSONObject): FrequentSearchWord? {
            val iFixer: FixerResult? = __fixer_ly06__?.fix(
                            "parseFrequentSearchInfo", "(Lorg/json/JSONObject;)Lcom/alvabex/landscape/search/specific/model/FrequentSearchWord;",
                            this,
                            arrayOf<Any?>(frequentSearchJson))
            if (iFixer != null) {
                return iFixer.value as FrequentSearchWord?
            }
            val wordItem = FrequentSearchWord()
            val type =
                    frequentSearchJson.optString("type")
            wordItem.setType(type)
            val id =
                    frequentSearchJson.optString("id", "0")
            // An absent id falls back to "0" and yields 0L, while a present but non-decimal id
            // such as "abc" makes parseLong throw NumberFormatException out of this method.
            wordItem.setId(java.lang.Long.parseLong(id))
            val word =
                    frequentSearchJson.optString("word")
            wordItem.setWord(word)
            val iconType = frequentSearchJson.optString("icon_type")
            wordItem.setIconType(iconType)
            val icon =
                    frequentSearchJson.optString("icon")
            wordItem.setIcon(icon)
            wordItem.setShowType(frequentSearchJson.optInt("show_type"))
            return wordItem
        }
    }
}
