package com.alvabex.landscape.search.specific.middle

import android.os.Handler
import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.concurrent.TTExecutors
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.alvabex.base.constants.Constants
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabInfo
import com.alvabex.landscape.search.specific.utils.SearchDataRepository
import org.json.JSONObject

/**
 * 推荐词数据仓库: requests the recommended word tabs and keeps the last ones for the next panel.
 */
object RecommendRepository {

    /**
     * What of the message that carries a RecommendTabInfo back to the panel.
     */
    private const val MSG_RECOMMEND_TAB_INFO = 1003

    @Volatile
    private var cachedTabInfo: RecommendTabInfo? = null

    fun getCachedTabInfo(): RecommendTabInfo? = cachedTabInfo

    fun cacheRecommendTabInfo(tabInfo: RecommendTabInfo) {
        cachedTabInfo = tabInfo
    }

    /**
     * Fetches off the main thread; a reply that parses is posted to handler as message 1003.
     * A failed request or a reply other than "success" posts nothing.
     */
    fun requestRecommendData(handler: Handler, from: String, suggestWord: String?) {
        TTExecutors.getNormalExecutor().execute {
            try {
                val builder = UrlBuilder(Constants.HOT_SEARCHING_WORDS_URL)
                builder.addParam("from", from)
                if (!TextUtils.isEmpty(suggestWord)) {
                    builder.addParam("suggest_word", suggestWord)
                }
                val response = NetworkUtilsCompat.executeGet(-1, builder.build())
                if (TextUtils.isEmpty(response)) {
                    return@execute
                }
                val json = JSONObject(response)
                if ("success" != json.optString("message")) {
                    return@execute
                }
                val tabInfo = SearchDataRepository.parseRecommendTabData(json.optJSONObject("data")?.toString())
                    ?: return@execute
                handler.sendMessage(handler.obtainMessage(MSG_RECOMMEND_TAB_INFO, tabInfo))
            } catch (e: Exception) {
                Logger.throwException(e)
            }
        }
    }
}
