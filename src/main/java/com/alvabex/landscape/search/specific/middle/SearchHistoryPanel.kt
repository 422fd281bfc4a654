/*
 * Builds a search panel with a history word list and a tabbed pager of recommended words, and
 * fills both when it is constructed: history comes from SearchHistoryManager and recommendations
 * from RecommendRepository's cache. As words are recorded or deleted, the history block is shown
 * or hidden and the recommendation block's left margin jumps or animates between an expanded and a
 * collapsed value. Fresh recommendations arrive as messages on a main-looper WeakHandler, handled
 * in handleMsg, which binds them to the pager and caches them. Hosts call setSuggestSearchText
 * before requestRecommendData so the text goes into the request, use the lazily built scale and
 * alpha animators for transitions, and call onDestroy to drop pending messages.
 */
package com.alvabex.landscape.search.specific.middle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.base.utils.kotlin.commmonfun.bindView
import com.alvabex.commonui.uikit.bar.XGTabLayout
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.framework.ui.transition.SoftKeyboardUtils
import com.alvabex.landscape.search.specific.base.TrendingEventLogger
import com.alvabex.landscape.search.specific.middle.history.SearchHistoryAdapter
import com.alvabex.landscape.search.specific.middle.history.SearchHistoryManager
import com.alvabex.landscape.search.specific.middle.recommend.RecommendTabPagerAdapter
import com.alvabex.landscape.search.specific.model.SearchHistoryWord
import com.alvabex.landscape.search.specific.model.recommend.RecommendTabInfo
import com.alvabex.landscape.search.specific.SearchPanelCallback.SearchPanelCallbackAdapter
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.isVisible
import com.ss.android.article.video.landscape.R
import org.json.JSONException
import org.json.JSONObject

/**
 * description : 搜索历史以及搜索推荐词面板
 */
class SearchHistoryPanel(private val context: Context,
                         parentView: ViewGroup,
                         private val searchRecommendConfig: ISearchMiddleListener)
    : SearchPanelCallbackAdapter(),  WeakHandler.IHandler {

    /**
     * Because a non-null root is passed, inflate attaches the layout to parentView and returns
     * parentView, so every bindView lookup below searches inside parentView.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.gr, parentView)

    private val realContainer: View by bindView(rootView, R.id.a6p)
    private val historyContainer: ViewGroup by bindView(rootView, R.id.a92)
    private val cleanHistoryView: ImageView by bindView(rootView, R.id.mp)
    private val historyRecyclerView: ExtendRecyclerView by bindView(rootView, R.id.vw)
    private val cleanAllHistoryView: View by bindView(rootView, R.id.mo)
    private val completeCleanView: View by bindView(rootView, R.id.o4)

    private val recommendContainer: ViewGroup by bindView(rootView, R.id.a9b)
    private val recommendTabView: XGTabLayout by bindView(rootView, R.id.a9a)
    private val recommendViewPager: ViewPager by bindView(rootView, R.id.and)

    /**
     * Stays null until setSuggestSearchText runs; requestRecommendData passes whatever value it
     * holds at that moment.
     */
    private var suggestSearchText: String? = null

    /**
     * Holds the last page the pager selected, so handleMsg can restore it after new tab data is
     * bound.
     */
    private var selectedPosition = 0
    private val recommendPagerAdapter = RecommendTabPagerAdapter(context, searchRecommendConfig)
    private val searchHistoryStore = SearchHistoryManager
    /**
     * Each item's delete callback removes the word from the store by its text and then refreshes
     * the list; deleting the last word collapses the history block.
     */
    private val historyAdapter = SearchHistoryAdapter(context, searchRecommendConfig) { historyWord, _ ->
        searchHistoryStore.removeSingleHistoryTag(historyWord.word)
        updateSearchHistoryList()
    }
    /**
     * This list and showAnimators stay empty until the matching collect method first runs; after
     * that the same instances are reused, and onDestroy pauses them.
     */
    private val dismissAnimators = mutableListOf<ValueAnimator>()

    private val showAnimators = mutableListOf<ValueAnimator>()

    private val handler = WeakHandler(Looper.getMainLooper(), this)
    /**
     * Keyed by word text, so the same text is logged only once per panel, even when ids differ.
     */
    private val reportedWords = mutableSetOf<String>()

    init {
        ImmersedStatusBarUtils.setFullScreenSafeZone(rootView, getDpInt(8))
        initHistoryView()
        initRecommendView()
        // Order matters here: initRecommendView hides the recommendation block first, and only
        // afterwards can initLocalRecommendData show it from the cache; swapping the calls would
        // hide cached data.
        initHistoryData()
        initLocalRecommendData()
    }

    /**
     * Logs one aggregate show event that carries only the count of history words.
     */
    private fun reportHistoryWordEvent(wordsNum: Int) {
        val historyWordEventPara = JSONObject()
        try {
            historyWordEventPara.put("tab_name", "synthesis")
            historyWordEventPara.put("trending_position", "search_history")
            historyWordEventPara.put("words_num", wordsNum)
            historyWordEventPara.put("search_position", "top_bar")
        } catch (e: JSONException) {
        }
        // The JSONException is swallowed, so the event is logged with whatever fields were put
        // before the failure.
        TrendingEventLogger.onTrendingShowEvent(historyWordEventPara)
    }


    /**
     * words_position is the index in the full list, not among new words; for [a, b, c] where a was
     * already reported, b is logged with position 1.
     */
    private fun reportHistoryWordShowEvent(historyWords: List<SearchHistoryWord>) {
        historyWords.forEachIndexed { index, item ->
            val id = item.id
            val word = item.word
            // each word is reported only once per panel
            if (!reportedWords.contains(word)) {
                reportedWords.add(word)
                val trendingWordPara = JSONObject()
                try {
                    trendingWordPara.put("tab_name", "synthesis")
                    trendingWordPara.put("query", word)
                    trendingWordPara.put("words_source", "search_history")
                    trendingWordPara.put("words_position", index)
                    trendingWordPara.put("words_content", word)
                    trendingWordPara.put("group_id", id.toString())
                    trendingWordPara.put("search_position", "top_bar")

                } catch (e: JSONException) {
                }
                TrendingEventLogger.onTrendingWordShowEvent(trendingWordPara)
            }
        }


    }

    /**
     * With no history, the block is hidden and the recommendation margin is set to the collapsed
     * value at once, without animation; in both branches the panel then leaves delete mode.
     */
    private fun initHistoryData() {
        val dataList = searchHistoryStore.getHistoryTags()
        if (!dataList.isNullOrEmpty()) {
            historyAdapter.updateWords(dataList)
            historyContainer.setVisibilityVisible()
            reportHistoryWordEvent(dataList.size)
            reportHistoryWordShowEvent(dataList)
        } else {
            historyContainer.setVisibilityGone()
            (recommendContainer.layoutParams as ConstraintLayout.LayoutParams).leftMargin = COLLAPSED_LEFT_MARGIN
            recommendContainer.requestLayout()
        }
        hideDeleteHistoryStatus()
    }

    /**
     * Enters delete mode: the trash icon is swapped for the clear-all and done views, and the
     * adapter shows per-item close buttons.
     */
    private fun showDeleteHistoryStatus() {
        cleanHistoryView.setVisibilityGone()
        cleanAllHistoryView.setVisibilityVisible()
        completeCleanView.setVisibilityVisible()
        historyAdapter.updateCloseBtnStyle(true)
    }

    private fun initLocalRecommendData() {
        // Without a cached tab, the recommendation block stays gone until handleMsg receives data.
        val tabInfo = RecommendRepository.getCachedTabInfo()
        if (tabInfo != null) {
            recommendPagerAdapter.onBindHotWordsTabData(tabInfo, true)
            recommendTabView.setupWithViewPagerMode(recommendViewPager)
            recommendContainer.setVisibilityVisible()
        }
    }

    private fun initRecommendView() {
        recommendViewPager.adapter = recommendPagerAdapter
        // Keeps up to three pages on each side of the current page alive.
        recommendViewPager.offscreenPageLimit = 3
        recommendContainer.setVisibilityGone()
        recommendTabView.setTabFontType(3, 3)
        recommendTabView.setOnTabClickListener(object : XGTabLayout.OnTabClickListener {
            override fun onTabClick(position: Int) {
                SoftKeyboardUtils.hideSoftInputFromWindow(rootView)
            }
        })
        recommendViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Also hides the keyboard on swipe, just as the tab click listener does on tap.
                recommendViewPager.currentItem = position
                SoftKeyboardUtils.hideSoftInputFromWindow(rootView)
                selectedPosition = position
            }
        })
    }

    private fun initHistoryView() {
        historyRecyclerView.run {
            this.layoutManager = ExtendLinearLayoutManager(this@SearchHistoryPanel.context, LinearLayoutManager.VERTICAL, false)
            adapter = historyAdapter
            // A zero cache size makes scrolled-off rows rebind through the adapter rather than
            // being reused from the view cache.
            setItemViewCacheSize(0)
            setHasFixedSize(true)
        }

        cleanHistoryView.setOnClickListener {
            showDeleteHistoryStatus()
        }

        completeCleanView.setOnClickListener {
            hideDeleteHistoryStatus()
        }

        cleanAllHistoryView.setOnClickListener {
            // The cancel button has no listener; the confirm button clears the store, leaves
            // delete mode and animates the collapse. Back-key dismissal is disabled.
            LandscapeDialog.Builder(context).setTitle(R.string.me, true, 17).setMessage(R.string.a3z, 17, false)
                    .setButtonOrientation(0).addButton(2, R.string.lv, null)
                    .addButton(2, R.string.pu, DialogInterface.OnClickListener { _, _ ->
                        searchHistoryStore.clearHistoryTags()
                        hideDeleteHistoryStatus()
                        dismissHistoryContainer()
                    }).setCanBackDismiss(false).create().show()
        }
    }

    /**
     * Animates the recommendation margin over 500 ms from its current start margin down to the
     * collapsed value, for example from 290dp to 28dp; history is hidden when the animation
     * starts, so the recommendations slide left into empty space.
     */
    private fun dismissHistoryContainer() {
        val layoutParams = recommendContainer.layoutParams as ConstraintLayout.LayoutParams
        ValueAnimator.ofInt(layoutParams.marginStart, COLLAPSED_LEFT_MARGIN).apply {
            duration = 500
            addUpdateListener { animation ->
                layoutParams.leftMargin = animation.animatedValue as Int
                recommendContainer.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    historyContainer.setVisibilityGone()
                }
            })
            start()
        }
    }

    /**
     * Three cases: a non-empty list rebinds and, if history was hidden, shows it and jumps the
     * margin to expanded; an empty list while history is visible hides it and animates the
     * collapse; an empty list while history is hidden does nothing.
     */
    private fun updateSearchHistoryList() {
        val dataList = searchHistoryStore.getHistoryTags()
        if (!dataList.isNullOrEmpty()) {
            historyAdapter.updateWords(dataList)
            if (!historyContainer.isVisible()) {
                historyContainer.setVisibilityVisible()

                val layoutParams = recommendContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = EXPANDED_LEFT_MARGIN
                recommendContainer.requestLayout()
            }
        } else if (historyContainer.isVisible()) {
            historyContainer.setVisibilityGone()
            hideDeleteHistoryStatus()
            dismissHistoryContainer()

        }
    }

    /**
     * Shrinks the container to 92% and fades it to transparent; no duration is set here, so the
     * caller decides the timing.
     */
    private fun createDismissSearchTransitViewAnimators() {
        val animatorX = ObjectAnimator.ofFloat(realContainer, View.SCALE_X, 1f, 0.92f)
        dismissAnimators.add(animatorX)
        val animatorY = ObjectAnimator.ofFloat(realContainer, View.SCALE_Y, 1f, 0.92f)
        dismissAnimators.add(animatorY)
        val animatorAlpha = ObjectAnimator.ofFloat(realContainer, View.ALPHA, 1f, 0f)
        dismissAnimators.add(animatorAlpha)
    }

    /**
     * Mirrors the dismiss set: it scales from 92% back to full size and fades in.
     */
    private fun createShowSearchTransitViewAnimators() {
        val animatorX = ObjectAnimator.ofFloat(realContainer, View.SCALE_X, 0.92f, 1f)
        showAnimators.add(animatorX)
        val animatorY = ObjectAnimator.ofFloat(realContainer, View.SCALE_Y, 0.92f, 1f)
        showAnimators.add(animatorY)
        val animatorAlpha = ObjectAnimator.ofFloat(realContainer, View.ALPHA, 0f, 1f)
        showAnimators.add(animatorAlpha)
    }

    fun hideDeleteHistoryStatus() {
        cleanHistoryView.setVisibilityVisible()
        cleanAllHistoryView.setVisibilityGone()
        completeCleanView.setVisibilityGone()
        historyAdapter.updateCloseBtnStyle(false)
    }

    /**
     * Stores the word and refreshes the list, so the first word after an empty history reveals the
     * history block with the expanded margin.
     */
    fun recordSearchHistoryWord(searchHistoryWord: SearchHistoryWord) {
        searchHistoryStore.recordSearchHistoryWord(searchHistoryWord)
        updateSearchHistoryList()
    }

    fun setSuggestSearchText(keywords: String) {
        suggestSearchText = keywords
    }

    fun requestRecommendData() {
        // The result arrives later as a message on the handler and is processed in handleMsg.
        RecommendRepository.requestRecommendData(handler, "video", suggestSearchText)
    }

    fun onDestroy() {
        // A null token removes every pending message and callback, so a late result is not bound
        // after destruction.
        handler.removeCallbacksAndMessages(null)
        dismissAnimators.forEach {
            it.pause()
        }
        showAnimators.forEach {
            it.pause()
        }
    }

    /**
     * Builds the animators on the first call only; later calls return the same list.
     */
    fun collectShowSearchTransitViewAnimators(): List<ValueAnimator> {
        if (showAnimators.isEmpty()) {
            createShowSearchTransitViewAnimators()
        }

        return showAnimators
    }

    fun collectDismissSearchTransitViewAnimators(): List<ValueAnimator> {
        if (dismissAnimators.isEmpty()) {
            createDismissSearchTransitViewAnimators()
        }

        return dismissAnimators
    }

    /**
     * Null messages, messages with any what other than 1003, and messages whose obj is not a
     * RecommendTabInfo are ignored.
     */
    override fun handleMsg(msg: Message?) {
        if (msg == null) {
            return
        }
        if (1003 == msg.what) {
            val tabInfo = msg.obj as? RecommendTabInfo
            tabInfo?.apply {
                // When binding reports true, the tab bar is relaid and a non-zero saved page is
                // reselected; page 0 is left to the pager's default.
                if (recommendPagerAdapter.onBindHotWordsTabData(this, false)) {
                    recommendTabView.updateLayout()
                    if (selectedPosition != 0) {
                        recommendViewPager.currentItem = selectedPosition
                    }
                }
                // On the first data, when no cache was shown earlier, this links the tabs to the
                // pager and reveals the block.
                if (!recommendContainer.isVisible()) {
                    recommendTabView.setupWithViewPagerMode(recommendViewPager)
                    recommendContainer.setVisibilityVisible()
                }

                // Caching lets the next panel instance show these tabs immediately through
                // initLocalRecommendData.
                RecommendRepository.cacheRecommendTabInfo(this)
            }
        }
    }

    companion object {
        /**
         * Both margins are converted from dp once, when the companion object is initialised.
         */
        private val EXPANDED_LEFT_MARGIN = getDpInt(290)
        private val COLLAPSED_LEFT_MARGIN = getDpInt(28)
    }
}
