/*
 * Holds search result page settings that are read once, when the single instance is created: a tab
 * list parsed from a JSON setting and three integer modes taken from app settings. Callers reach
 * it through getInstance, which builds that instance lazily through a holder object. Nothing
 * refreshes the values after construction. The public methods turn the raw integers into codes or
 * flags.
 */
package com.alvabex.landscape.search.specific.resultpage

import com.bytedance.android.standard.tools.logger.Logger as Logger2
import com.bytedance.android.standard.tools.string.StringUtils as StringUtils2
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.landscape.search.protocol.SearchTabCell
import com.alvabex.utility.forEach
import org.json.JSONObject

class SearchResultPageConfigManager {

    private val durationTypeKey = "duration_type"
    private var tabConfigs = arrayListOf<SearchTabCell>()
    /**
     * These three modes are captured at construction and are not read again.
     */
    private var autoPlayType = AppSettings.inst().mSearchConfigSettings.getSearchResultMode().get()
    private var predictThreshold = AppSettings.inst().mSearchConfigSettings.getSearchPredictMode().get()
    private var pathRetryType = AppSettings.inst().mSearchConfigSettings.getSearchRetryMode().get()

    init {
        parseTabConfig()
    }

    companion object {

        @JvmStatic
        fun getInstance() = InstanceHolder.INSTANCE
    }

    private fun parseTabConfig() {
        val configStr = LandscapeSettings.getInstance().searchSettings.searchTabConfig().get()
        try {
            // A missing "categories" array leaves tabConfigs as its initial empty list, and
            // malformed JSON throws into the catch below with the same result.
            JSONObject(configStr).optJSONArray("categories")?.run {
                val categories = ArrayList<SearchTabCell>(length())
                forEach {
                    val key = it?.optString("key")
                    val name = it?.optString("name")
                    val eventKey = it?.optString("eventkey") ?: ""
                    val urlPath = it?.optString("urlPath")
                    // Entries without a key, name or urlPath are skipped, while eventkey may be
                    // empty.
                    if (StringUtils2.isEmpty(key) || StringUtils2.isEmpty(name) || StringUtils2.isEmpty(urlPath)) {
                        return@forEach
                    }
                    categories.add(SearchTabCell(name!!, key!!, eventKey, urlPath!!))
                }
                // The list is swapped in only after the whole array is parsed, so a failure part
                // way through keeps the previous list.
                tabConfigs = categories
            }
        } catch (e: Exception) {
            ErrorReporter.ensureNotReachHere(e)
            Logger2.e("SearchResultConfigManager", "解析搜索tab config异常", e)
        }
    }

    /**
     * Returns the live list itself, so a caller's changes show up for everyone.
     */
    fun getTabConfig() = tabConfigs

    /**
     * Mode 3 maps to 2, and every other value, 0 included, maps to 1.
     */
    fun getNativeAutoPlayType(): Int {
        return if (autoPlayType == 3) {
            2
        } else {
            1
        }
    }

    /**
     * Mode 1 or 3 enables the first retry; for example, mode 2 gives false here but true in
     * isSecondPathRetry.
     */
    fun isFirstPathRetry() : Boolean {
        return pathRetryType == 1 || pathRetryType == 3
    }

    fun isSecondPathRetry(): Boolean {
        return pathRetryType == 2 || pathRetryType == 3
    }

    /**
     * True only when the mode is not 3 and the threshold is positive; mode 3 gives false whatever
     * the threshold is.
     */
    fun isSearchResultPredictOpen(): Boolean {
        return getNativeAutoPlayType() == 1 && predictThreshold > 0
    }

    /**
     * The JVM initialises this object on first access, so the instance and its parsing are created
     * lazily and only once.
     */
    private object InstanceHolder{
        val INSTANCE = SearchResultPageConfigManager()
    }
}
