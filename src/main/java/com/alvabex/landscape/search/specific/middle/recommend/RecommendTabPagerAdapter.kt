/*
 * Feeds a tab pager of recommended search words, where each page is a RecommendTabChildView built
 * from one RecommendTabTitle and the words stored for its recommendType. onBindHotWordsTabData
 * replaces the tabs and the word map, and drops the "recom_default" tab when the setting disables
 * it. It then reports whether the tab types changed and pushes the new words into page views
 * already built. Exposure logging goes through onRecommendTrendingShow. setPrimaryItem calls it
 * when the primary page moves to a new position, unless the last bind was user-driven, and
 * expandedTabs limits it to one report per tab between binds.
 */
package com.alvabex.landscape.search.specific.middle.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.commonui.view.ViewRecyclerPagerAdapter
import com.alvabex.landscape.search.specific.base.TrendingEventLogger
import com.alvabex.landscape.search.specific.middle.ISearchMiddleListener
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabInfo
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabTitle
import com.alvabex.landscape.search.specific.model.recommend.RecommendWord
import com.alvabex.utility.CollectionUtils
import org.json.JSONException
import org.json.JSONObject

internal class RecommendTabPagerAdapter(
    private val mContext: Context,
    private val mSearchRecommendConfig: ISearchMiddleListener
) : ViewRecyclerPagerAdapter(mContext, LayoutInflater.from(mContext)) {
    /**
     * 为 true 时 [setPrimaryItem] 不上报曝光
     */
    private var fromUser = false

    /**
     * 分别保存 tab title、tab 对应的 words list、已曝光过的 tab
     */
    private val tabList: MutableList<RecommendTabTitle> = ArrayList()
    /**
     * Keyed by recommendType. A tab whose type has no entry gets an empty word list.
     */
    private var wordsByTab: MutableMap<String?, List<RecommendWord>> = LinkedHashMap()
    /**
     * The index matches the page position, so bind-time updates reach the page built for that tab.
     */
    private val childViews: MutableList<RecommendTabChildView> = ArrayList()
    private var expandedTabs: MutableSet<String> = HashSet()

    /**
     * Compared against each index during a bind. The default -1 matches no tab.
     */
    private var pendingShowPosition = -1
    /**
     * Last position reported by setPrimaryItem. A bind does not reset it, so staying on the same
     * page after a rebind logs no new exposure from there.
     */
    private var currentPosition = -1
    /**
     * Compares the incoming titles, after recom_default is filtered out as in the bind, with the current tabList
     * by recommendType in order. Null data, an empty list on either side or a size difference all
     * count as changed.
     */
    private fun isDataChanged(data: RecommendTabInfo?): Boolean {
        if (data == null) {
            return true
        }
        val oldTabList = data.recommendTabTitleList?.toMutableList()
        if (oldTabList != null && LandscapeSettings.getInstance().grSettings.isRecommendDefaultTabDisabled()) {
            // Only the first recom_default title is dropped, as in the removal in
            // onBindHotWordsTabData.
            val defaultIndex = oldTabList.indexOfFirst { "recom_default" == it.recommendType }
            if (defaultIndex >= 0) {
                oldTabList.removeAt(defaultIndex)
            }
        }
        if (oldTabList == null || CollectionUtils.isEmpty(tabList) || CollectionUtils.isEmpty(
                oldTabList
            )
        ) {
            return true
        }
        if (tabList.size != oldTabList.size) {
            return true
        }
        for (i in tabList.indices) {
            if (!tabList[i].recommendType.equals(oldTabList[i].recommendType)) {
                return true
            }
        }
        return false
    }

    /**
     * convertView is not reused; each call builds a fresh child view with the current words for
     * that tab.
     */
    override fun createView(position: Int, convertView: View?, container: ViewGroup): View {
        val childView = RecommendTabChildView(
                mContext,
                tabList[position], wordsByTab[tabList[position].recommendType]
                    ?: emptyList(), mSearchRecommendConfig, container
            )
        // Replaces the entry at this position, or appends one when the list is not yet that long.
        if (position < childViews.size) childViews[position] = childView else childViews.add(childView)
        return childView.getRootView()
    }

    /**
     * 分区内容曝光，每个 tab 只上报一次
     *
     * @param index 分区内容曝光下标
     */
    fun onRecommendTrendingShow(index: Int) {
        if (tabList.isEmpty() || index >= tabList.size) {
            return
        }
        // A null recommendType is tracked, and its words are looked up, under the empty string.
        val trendingTagName = tabList[index].recommendType ?: ""
        if (expandedTabs.contains(trendingTagName)) {
            return
        }
        // The tab is marked before the word check, so a tab with no words is not retried either,
        // until the next bind clears the set.
        expandedTabs.add(trendingTagName)
        val recommendWords = wordsByTab[trendingTagName] ?: emptyList()
        if (CollectionUtils.isEmpty(recommendWords)) {
            return
        }
        // Example: a tab with three words logs three show events with words_position "0", "1" and
        // "2", then one tab event with words_num "3".
        for (j in recommendWords.indices) {
            val word = recommendWords[j]
            val jsonObject = JSONObject()
            try {
                jsonObject.put("tab_name", "synthesis")
                jsonObject.put("group_id", word.id)
                jsonObject.put("words_source", "recom_search")
                jsonObject.put("words_position", j.toString())
                jsonObject.put("words_content", word.word)
                jsonObject.put("search_position", "top_bar")
                jsonObject.put("recom_tab", word.recommendType)
            } catch (e: JSONException) {
            }
            TrendingEventLogger.onTrendingWordShowEvent(jsonObject)
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("tab_name", "synthesis")
            jsonObject.put("words_num", recommendWords.size.toString())
            jsonObject.put("search_position", "top_bar")
            jsonObject.put("trending_position", "recom_search")
            jsonObject.put("recom_tab", trendingTagName)
        } catch (e: JSONException) {
        }
        TrendingEventLogger.onTrendingShowEvent(jsonObject)
    }

    /**
     * 绑定推荐 tab 数据，返回数据是否有变化
     */
    fun onBindHotWordsTabData(recommendTabInfo: RecommendTabInfo, fromUser: Boolean): Boolean {
        val tempTabList = mutableListOf<RecommendTabTitle>()
        if (recommendTabInfo.recommendTabTitleList != null) {
            tempTabList.addAll(recommendTabInfo.recommendTabTitleList!!)
        }
        val tabMap = mutableMapOf<String?, List<RecommendWord>>()
        if (recommendTabInfo.recommendTabMap != null) {
            tabMap.putAll(recommendTabInfo.recommendTabMap!!)
        }
        if (LandscapeSettings.getInstance().grSettings.isRecommendDefaultTabDisabled()) {
            tabMap.remove("recom_default")
            if (!CollectionUtils.isEmpty(tempTabList)) {
                val iterator = tempTabList.iterator()
                while (iterator.hasNext()) {
                    val tabType = iterator.next()
                    if ("recom_default" == tabType.recommendType) {
                        iterator.remove()
                        break
                    }
                }
            }
        }
        // Must run before tabList is cleared below, because it compares the incoming titles with
        // the tabs from the previous bind. On the first bind tabList is empty, so the result is
        // true.
        val ret = isDataChanged(recommendTabInfo)
        this.fromUser = fromUser
        tabList.clear()
        // Clearing expandedTabs lets each tab report its exposure again after every bind.
        expandedTabs.clear()
        tabList.addAll(tempTabList)
        wordsByTab.clear()
        wordsByTab.putAll(tabMap)
        notifyDataSetChanged()
        val count = tabList.size
        for (i in 0 until count) {
            if (i >= childViews.size) {
                break
            }
            val currentTab = tabList[i]
            // The loop stops at the first tab with no words in the map, so later pages keep their
            // previous words.
            val words = wordsByTab[currentTab.recommendType] ?: break
            childViews[i].updateView(words)
            val pendingPosition: Int = pendingShowPosition
            if (pendingPosition == i) {
                // expandedTabs was just cleared, so this reports the pending tab afresh.
                onRecommendTrendingShow(pendingPosition)
            }
        }
        return ret
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position].title
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // ViewPager can call this repeatedly for the same page, so the position check keeps repeat
        // calls from logging again.
        if (!fromUser && position != currentPosition) {
            currentPosition = position
            onRecommendTrendingShow(position)
        }
    }

}
