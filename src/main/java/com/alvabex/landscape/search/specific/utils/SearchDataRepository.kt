/*
 * Fetches and parses search data. Suggestion words come from a GET to the suggestion endpoint,
 * while frequent-word and recommend-tab data are parsed from JSON strings that callers pass in.
 * Parse errors are logged or swallowed and partial results are returned instead of thrown; the two
 * parsers return null only for empty input. Helpers also prune blank history words, trim control
 * and space characters from both ends, and URL-encode keywords with %20 for spaces.
 */
package com.alvabex.landscape.search.specific.utils

import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.alvabex.base.constants.Constants
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.landscape.search.specific.middle.data.SearchHotWordData
import com.alvabex.landscape.search.specific.model.FrequentSearchInfo
import com.alvabex.landscape.search.specific.model.FrequentSearchWord
import com.alvabex.landscape.search.specific.model.SearchHistoryWord
import com.alvabex.landscape.search.specific.model.SearchHotTagMode
import com.alvabex.landscape.search.specific.model.SearchHotWord
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabInfo
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabTitle
import com.alvabex.landscape.search.specific.model.recommend.RecommendWord
import com.alvabex.landscape.video.protocol.service.IVideoProgressService
import com.veldavia.builddependencies.dependency.ServiceManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 搜索相关数据仓库存储层
 */
object SearchDataRepository {

    /**
     * get suggestions from server while typing hotword
     * 实时从服务侧拉取联想下拉的hotword列表
     */
    fun getSuggestion(keyword: String?, keywordType: Int, searchPd: String?): SearchHotWordData? {
        // Always returns a non-null SearchHotWordData. An empty keyword returns an empty mode without a
        // network call.
        val suggestMode = SearchHotWordData()
        val hotWordList: MutableList<SearchHotWord> = ArrayList()
        if (StringUtils.isEmpty(keyword)) {
            return suggestMode
        }
        try {
            val builder = UrlBuilder(Constants.SEARCH_SUGGESTION_URL)
            builder.addParam("keyword", keyword)
            // keywordType 2 adds from=media; any other value adds nothing.
            if (keywordType == 2) {
                builder.addParam("from", "media")
            }
            if (!TextUtils.isEmpty(searchPd)) {
                builder.addParam("source", searchPd)
            }
            ServiceManager.getService(IVideoProgressService::class.java)
                .appendFromGroupId(builder)
            // The response body is returned directly, so getSuggestion blocks its calling thread
            // until the request ends.
            val suggestJsonStr = NetworkUtilsCompat.executeGet(-1, builder.build())
            if (StringUtils.isEmpty(suggestJsonStr)) {
                return suggestMode
            }
            val response = JSONObject(suggestJsonStr)
            // getString throws when "message" is missing. That exception, like any other in this
            // block, is logged and the mode is returned with hotWords not assigned, so words
            // parsed before a failure are dropped.
            if ("success" != response.getString("message")) {
                return suggestMode
            }
            val info = response.optJSONObject("info")
            val data = response.optJSONArray("data")
            if (data != null) {
                val size = data.length()
                for (i in 0 until size) {
                    val item = data.optJSONObject(i)
                    val hotWord = SearchHotWord(item)
                    hotWordList.add(hotWord)
                }
            }
            if (info != null) {
                suggestMode.extraJson = info
                // optString gives "" when impr_id is absent.
                suggestMode.query = info.optString("impr_id")
            }
            suggestMode.hotWords = hotWordList
        } catch (e: Exception) {
            Logger.throwException(e)
        }
        return suggestMode
    }

    /**
     * 解析常用搜索词
     */
    fun parseFrequentWordData(wordData: String?): FrequentSearchInfo? {
        if (TextUtils.isEmpty(wordData)) {
            return null
        }
        // On a JSONException this info is still returned, but its list is left unset, because the
        // list is assigned only after the loop completes.
        val info = FrequentSearchInfo()
        try {
            val list: MutableList<FrequentSearchWord> = ArrayList()
            val dataArr = JSONArray(wordData)
            val size = dataArr.length()
            for (i in 0 until size) {
                // Non-object entries, and items the parser turns into null, are skipped.
                val item = dataArr.optJSONObject(i)
                if (null != item) {
                    FrequentSearchInfo.parseFrequentSearchInfo(item)?.let { list.add(it) }
                }
            }
            info.frequentSearchWordList = list
        } catch (ignore: JSONException) {
        }
        return info
    }

    /**
     * 清理历史搜索词
     */
    fun trimHistory(searchHistoryWords: MutableList<out SearchHistoryWord?>) {
        if (CollectionUtils.isEmpty(searchHistoryWords)) {
            return
        }
        val iterator = searchHistoryWords.iterator()
        while (iterator.hasNext()) {
            val word = iterator.next()
            // A word is removed when it is null, or when it has blank trimmed text, empty type,
            // empty icon and showType 0 all at once; any one of these set keeps the word.
            if (word == null
                || TextUtils.isEmpty(stringTrim(word.word)) && TextUtils.isEmpty(word.type) && TextUtils.isEmpty(
                    word.icon
                ) && word.showType == 0
            ) {
                iterator.remove()
            }
        }
    }

    /**
     * 解析tab数据
     */
    fun parseRecommendTabData(tabJson: String?): RecommendTabInfo? {
        if (TextUtils.isEmpty(tabJson)) {
            return null
        }
        val recommendTabInfo = RecommendTabInfo()
        val recommendTabTitleList: MutableList<RecommendTabTitle> = ArrayList()
        val recommendTabMap: MutableMap<String, MutableList<RecommendWord>> = HashMap()
        try {
            val jsonObject = JSONObject(tabJson)
            // When sug_tab_list is missing, optString gives "" and JSONArray("") throws, so the
            // result holds empty lists and an empty map.
            val sugTabList = JSONArray(jsonObject.optString("sug_tab_list"))
            val tabTitleTypeList: MutableList<String> = ArrayList()
            val sugTabListLength = sugTabList.length()
            for (i in 0 until sugTabListLength) {
                val tabTitleType = sugTabList.optString(i)
                tabTitleTypeList.add(tabTitleType)
            }

            //用sug_tab_list和sug_tab_en_cn_map去生成标题tab
            val sugTabEnCNMap = jsonObject.optJSONObject("sug_tab_en_cn_map")
            // Titles keep sug_tab_list order; for example, ["a","b"] yields title a, then title b,
            // each with its type set.
            for (i in tabTitleTypeList.indices) {
                val recommendTabTitle = RecommendTabTitle()
                val titleType = tabTitleTypeList[i]
                recommendTabTitle.recommendType = titleType
                // A missing map or a missing key both give an empty title.
                recommendTabTitle.title = sugTabEnCNMap?.optString(titleType) ?: ""
                recommendTabTitleList.add(recommendTabTitle)
            }
            val sugTabWordMap = jsonObject.optJSONObject("sug_tab_word_map")
            for (i in tabTitleTypeList.indices) {
                val titleType = tabTitleTypeList[i]
                // A tab with no word array makes JSONArray("") throw, which stops parsing. All
                // titles already exist at that point, but this tab and later tabs get no map
                // entry.
                val sugTabRecommendArray = JSONArray(sugTabWordMap?.optString(titleType) ?: "")
                val recommendWordList: MutableList<RecommendWord> = ArrayList()
                val sugTabRecommendArrayLength = sugTabRecommendArray.length()
                for (j in 0 until sugTabRecommendArrayLength) {
                    // Non-object entries are skipped.
                    val itemJson = sugTabRecommendArray.optJSONObject(j) ?: continue
                    val recommendWord = RecommendWord()
                    recommendWord.type = itemJson.optString("type")
                    recommendWord.word = itemJson.optString("word")
                    recommendWord.id = itemJson.optString("id")
                    recommendWord.hotTagMode =
                        SearchHotTagMode.extractFromJson(itemJson) ?: SearchHotTagMode()
                    recommendWord.recommendReason = itemJson.optString("recommend_reason")
                    recommendWord.keyWordType = itemJson.optString("keyword_type")
                    recommendWord.recommendType = titleType
                    recommendWordList.add(recommendWord)
                }
                recommendTabMap[titleType] = recommendWordList
            }
        } catch (ignore: JSONException) {
        }
        // Both fields are assigned even after a JSONException, so callers get whatever was parsed
        // before the failure.
        recommendTabInfo.recommendTabTitleList = recommendTabTitleList
        recommendTabInfo.recommendTabMap = recommendTabMap
        return recommendTabInfo
    }

    /**
     * 过滤空白历史记录词
     */
    fun filterBlankWorks(words: MutableList<SearchHistoryWord>?) {
        if (words != null && !words.isEmpty()) {
            val iterator = words.iterator()
            while (iterator.hasNext()) {
                val historyWord = iterator.next()
                val historyWordWord = historyWord.word
                // Unlike trimHistory, this removes by text alone: a null or whitespace-only word
                // is dropped whatever its type or icon. Kotlin trim tests each end with
                // Char.isWhitespace.
                if (historyWordWord == null || "" == historyWordWord.trim()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Drops characters at or below space from both ends. It first advances start, and on the first
     * visible character switches to moving end back. For example, "  ab " gives start 2 and end 3
     * and returns "ab". An all-blank string leaves start past end and returns "".
     */
    fun stringTrim(trimStr: String): String {
        if (TextUtils.isEmpty(trimStr)) {
            return ""
        }
        var start = 0
        var end = trimStr.length - 1
        var endFlag = false
        while (start <= end) {
            val subStr = if (!endFlag) trimStr[start] else trimStr[end]
            if (subStr <= ' ') {
                if (endFlag) {
                    end--
                } else {
                    start++
                }
            } else if (!endFlag) {
                endFlag = true
            } else {
                break
            }
        }
        return trimStr.subSequence(start, end + 1).toString()
    }

    /**
     * URL encode
     * @param rawKeyWord 关键字
     * @return 结果
     */
    fun encodeKeyWord(rawKeyWord: String): String {
        return try {
            // URLEncoder turns spaces into "+", and a literal "+" is already %2B, so this replace
            // affects spaces only; for example, "a b+c" becomes a%20b%2Bc.
            URLEncoder.encode(rawKeyWord, "UTF-8").replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            Logger.throwException(e)
            ""
        }
    }
}
