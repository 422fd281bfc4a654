/*
 * Runs a search screen as a state machine. Actions from the search bar, the history/recommend
 * panel, the title layout, the result panel and the back key become SearchActionAction values.
 * transit maps each action plus the current SearchActivityState to a new state, and
 * refreshSearchStatus then does the matching UI work. onCreate starts the machine through the
 * StateActivityInit branch, which binds the containers, builds the middle blocks and adds the list
 * fragment holding SearchResultPanel. Moving between input and result states plays one of two
 * cached AnimatorSets. The result side calls back through resultListener, which registers the
 * SearchTabContainer that runs queries. Most methods first offer their call to __fixer_ly06__ and
 * return early when it answers non-null.
 */
package com.alvabex.landscape.search.specific

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bytedance.android.standard.tools.interpolator.ElasticOutInterpolator
import com.alvabex.base.extension.service
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.ui.TextureViewSafeActivity
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.search.specific.middle.ISearchMiddleListener
import com.alvabex.landscape.search.specific.middle.ISearchMiddleView
import com.alvabex.landscape.search.specific.middle.ISearchPageControl
import com.alvabex.landscape.search.specific.middle.SearchBarView
import com.alvabex.landscape.search.specific.middle.SearchHistoryPanel
import com.alvabex.landscape.search.specific.middle.SearchTitleLayout
import com.alvabex.landscape.search.specific.model.SearchHistoryWord
import com.alvabex.landscape.search.specific.model.recommend.RecommendWord
import com.alvabex.landscape.search.specific.result.SearchDelegateDataSource
import com.alvabex.landscape.search.specific.result.SearchResultProviderRegistry
import com.alvabex.landscape.search.specific.result.coordinator.SearchResultPanel
import com.alvabex.landscape.search.specific.utils.AppLaunchState
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.panel.BaseListFragment
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler
import com.ss.android.videoshop.context.VideoContext

/**
 * Activity holding all search blocks. Its lateinit block fields can be read only after
 * refreshSearchStatus has run the StateActivityInit branch from onCreate.
 */
class LandSearchActivity : TextureViewSafeActivity() {
    /**
     * When non-null, each guarded method passes its name, JVM signature and arguments to fix. If
     * fix returns non-null, the method returns early, using the result's value when the method has
     * a return type.
     */
    private var __fixer_ly06__: IFixer? = null
    private lateinit var rootView: View
    private lateinit var transitViewContainer: ViewGroup
    private lateinit var hotWordsViewContainer: ViewGroup
    private lateinit var resultContainer: ViewGroup
    /**
     * Set only by resultListener.setResultView. Until then every searchPresenter?. call is
     * skipped, so keyword updates, searches and first-search reports do nothing.
     */
    private var searchPresenter: SearchTabContainer? = null
    private lateinit var videoListBridgeBlock: SearchResultPanel
    private lateinit var titleBlock: SearchTitleLayout
    private lateinit var transitBlock: SearchBarView
    private lateinit var historyRecommendBlock: SearchHistoryPanel
    /**
     * Stays null if the list builder returned no fragment. In that case show/hide do nothing and
     * visibility checks such as isCurrentPageVisible answer false.
     */
    private var resultFragment: BaseListFragment? = null
    /**
     * Built on the first transition from a result state back to input and reused afterwards.
     * dismissAnimatorSet plays the same role in the opposite direction.
     */
    private var showAnimatorSet: AnimatorSet? = null
    private var dismissAnimatorSet: AnimatorSet? = null

    /**
     * Filled from the launch arguments in initBlock only when a suggest_word is present; otherwise
     * every getSearchPosition returns null.
     */
    private var searchPosition: String? = null

    /**
     * Keys are unique, so registering under an existing BlockKey replaces the earlier block.
     * onPause and onResume reach whatever is in the map at that moment, and the search result
     * block is included only after setResultView.
     */
    private var blockMap = mutableMapOf<BlockKey, SearchPanelCallback>()

    /**
     * Current node of the state machine. It is written at the end of refreshSearchStatus and by
     * its init branch. resultListener also writes it directly, bypassing transit, on a CLOSED
     * coordinator state, in onShowOverlayPanel and in onRollbackSinglePanel.
     */
    private var state: SearchActivityState = SearchActivityState.StateActivityInit

    /**
     * Fullscreen关闭消息
     * */
    private val fullscreenListener = object : ISearchPageControl {
        // The action maps to SearchResultPanel from any state. Coming from SearchResultFullscreen,
        // refreshSearchStatus then calls showSearchResultPanel on the result panel.
        override fun onFullScreenCloseClick() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onFullScreenCloseClick",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            transit(SearchActionAction.FullscreenVideoListBackClick)
        }

        // Ends the activity whatever the current state is.
        override fun onInteractiveCloseClick() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onInteractiveCloseClick",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            transit(SearchActionAction.SearchResultCloseClick)
        }

        // Width comes straight from the result panel. videoListBridgeBlock is lateinit and set in
        // addFragment, so this must not be asked for earlier.
        override fun getDrawerWidth(): Int {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue = iFixer.fix("getDrawerWidth", "()I", this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? Int)!!
                }
            }
            return videoListBridgeBlock.getDrawerWidth()
        }
    }
    /**
     * Callbacks from SearchBarView. The search-starting ones share one sequence: set the text,
     * drop focus, report the first search, ask the presenter to search with a source tag, then
     * transit with Search.
     */
    private val transitListener = object : ISearchMiddleView {
        override fun dismiss() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("close",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            // Closing the input view finishes the activity whatever the state.
            transit(SearchActionAction.SearchTransitCloseClick)
        }

        override fun setKeyword(keywords: String) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onInputChanged",
                            "(Ljava/lang/String;)V", this, arrayOf(keywords)) != null) {
                return
            }
            // Only forwards the text to the presenter; no search starts and the state is
            // untouched.
            searchPresenter?.setKeyword(keywords)
        }

        override fun onWordClick(text: String, position: Int) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onSuggestion",
                            "(Ljava/lang/String;I)V", this, arrayOf(text, position)) != null) {
                return
            }
            transitBlock.focusEditTextViewOrNot(false)
            transitBlock.setSearchText(text)
            transitBlock.dismissDropDown()
            // The reported keyword is read back from the bar after setSearchText, and the event
            // source is suggest.
            sendFirstSearchEvent(transitBlock.getInputWords(), "suggest")
            // The query is issued before the state change. transit then moves an input state to
            // SearchResultPanelWithSearch, which plays the dismiss animation.
            searchPresenter?.search(true, "suggest")
            transit(SearchActionAction.Search)
        }

        override fun search(fromInput: Boolean) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("search",
                            "(Z)V", this, arrayOf(fromInput)) != null) {
                return
            }

            // An empty bar makes the whole call a no-op: no keyword update, no event and no state
            // change.
            if (transitBlock.getInputWords().isEmpty()) {
                return
            }
            searchPresenter?.setKeyword(transitBlock.getInputWords())
            transitBlock.dismissSuggestList()
            transitBlock.focusEditTextViewOrNot(false)

            val keyword = transitBlock.getInputWords()
            // The event and the presenter get different tags. For example, fromInput false sends
            // default_search as the event source and hotlist as the search source, while true
            // sends input to both.
            val eventSource =
                    if (fromInput) "input" else "default_search"
            sendFirstSearchEvent(keyword, eventSource)

            searchPresenter?.search(true, if (fromInput) "input" else "hotlist")
            transit(SearchActionAction.Search)
            videoListBridgeBlock.getBlockType()
        }

        override fun getRootViewTargetMargin(): Int {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue =
                        iFixer.fix("getRootViewTargetMargin", "()I", this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? Int)!!
                }
            }
            // The margin is the result panel's video container width, so it also depends on
            // addFragment having created videoListBridgeBlock.
            return videoListBridgeBlock.getVideoContainerWidth()
        }

        override fun getSearchPosition(): String? {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue =
                        iFixer.fix("getSearchPosition", "()Ljava/lang/String;", this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? String)
                }
            }
            // All three listeners answer from the same activity field, so they agree with whatever
            // initBlock read from the launch arguments.
            return this@LandSearchActivity.searchPosition
        }
    }

    /**
     * Callbacks from SearchHistoryPanel. Both showResult overloads put the chosen word into the
     * bar and drop focus before searching.
     */
    private val recommendListener = object : ISearchMiddleListener {
        override fun showResult(words: RecommendWord) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onClickRecommendWords",
                            "(Lcom/alvabex/landscape/search/specific/model/recommend/RecommendWord;)V", this, arrayOf(words)) != null) {
                return
            }
            transitBlock.setSearchText(words.word)
            transitBlock.focusEditTextViewOrNot(false)

            // A recommended word is reported with event source click_recom and searched with
            // source recom.
            sendFirstSearchEvent(words.word, "click_recom")
            searchPresenter?.search(true, "recom")

            transit(SearchActionAction.Search)
        }

        override fun showResult(words: SearchHistoryWord) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onClickHistoryWords",
                            "(Lcom/alvabex/landscape/search/specific/model/SearchHistoryWord;)V", this, arrayOf(words)) != null) {
                return
            }
            transitBlock.setSearchText(words.word)
            transitBlock.focusEditTextViewOrNot(false)

            // A history word is reported with event source search_history and searched with source
            // hist; the Search transition is the same as for any other entry.
            sendFirstSearchEvent(words.word, "search_history")
            searchPresenter?.search(true, "hist")

            transit(SearchActionAction.Search)
        }

        override fun getSearchPosition(): String? {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue =
                        iFixer.fix("getSearchPosition", "()Ljava/lang/String;", this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? String)
                }
            }
            return this@LandSearchActivity.searchPosition
        }
    }

    /**
     * Host handed to SearchDelegateDataSource, SearchResultPanel and SearchSessionHelper. It keeps
     * the feed callback and the empty-list flag itself and reads the activity's state and blocks
     * for everything else.
     */
    private val resultListener = object : SearchActivityHost {
        // Set by setFeedListDataCallBack. Data delivered before that is dropped by the safe calls,
        // though the empty flag and playing tab still update.
        private var feedCallback: DataSource2.CallBack? = null
        // Starts true, so the video list counts as empty until data arrives.
        private var playVideoListEmpty = true

        override fun getSearchQueryCommonParams(): SearchQueryParams.CommonParams? {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue = iFixer.fix("getSearchQueryCommonParams",
                        "()Lcom/alvabex/feature/search/network/SearchQueryParams\$CommonParams;",
                        this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? SearchQueryParams.CommonParams)
                }
            }
            return searchPresenter?.getSearchQueryCommonParams()
        }

        override fun onCoordinatorProgressSync(progress: Float) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onCoordinatorProgressSync",
                            "(F)V", this, arrayOf(progress)) != null) {
                return
            }
            // Progress is forwarded unchanged so the title layout's animation follows the
            // coordinator.
            titleBlock.onInteractiveSync(progress)
        }

        override fun updatePlayingTab(tabPosition: Int) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("updatePlayingTab",
                            "(I)V", this, arrayOf(tabPosition)) != null) {
                return
            }
            // Only records the index on the presenter; isCurrentPlayingTab compares against this
            // value.
            searchPresenter?.setPlayingTabPosition(tabPosition)
        }

        override fun notifyDataListChange(position: Int, data: List<IFeedData>, refresh: Boolean) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("notifyDataListChange",
                            "(ILjava/util/List;Z)V", this, arrayOf(position, data, refresh)) != null) {
                return
            }

            // A refresh replaces the list, so emptiness is recomputed. A load only appends, so the
            // flag can turn false but never back to true. Example: refresh with 0 items gives
            // true, loading 3 items gives false, and a later empty load keeps false.
            if (refresh) {
                playVideoListEmpty = data.isEmpty()
                feedCallback?.onDataRefreshed(data)
            } else {
                if (playVideoListEmpty && data.isNotEmpty()) {
                    playVideoListEmpty = false
                }
                feedCallback?.onDataLoaded(data)
            }
            // Every delivery, refresh or load, also marks its position as the playing tab.
            updatePlayingTab(position)
        }

        override fun setResultView(searchResultBlock: SearchTabContainer) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("registerSearchResultView",
                            "(Lcom/alvabex/landscape/search/specific/LandSearchResultBlock;)V", this, arrayOf(searchResultBlock)) != null) {
                return
            }
            // The result block becomes both the presenter and a blockMap entry. transitBlock is
            // read next and is lateinit, so this call must come after initBlock.
            searchPresenter = searchResultBlock
            blockMap[BlockKey.SearchResult] = searchResultBlock
            searchPresenter?.setKeyword(transitBlock.getInputWords())
            // The bundle lookup can yield null when the intent carries no arguments, and
            // initArguments receives that value as is.
            searchPresenter?.initArguments(SafeIntentUtils.getBundleExtraSafe(intent, SearchConstants.getArgumentsKey()))
        }

        override fun setFeedListDataCallBack(callback: DataSource2.CallBack) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("setFeedListDataCallBack",
                            "(Lcom/alvabex/landscape_baselist/protocol/IDataSource\$CallBack;)V", this, arrayOf(callback)) != null) {
                return
            }

            feedCallback = callback
        }

        override fun onCoordinatorStateChange(coordinatorState: CoordinatorState) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onCoordinatorStateChange",
                            "(Lcom/alvabex/landscape_baselist/protocol/interact/CoordinatorState;)V", this, arrayOf(coordinatorState)) != null) {
                return
            }

            // EXPANDED and EXPANDING both run onInteractiveExpanding. Only EXPANDED also leaves
            // fullscreen on the title and, while in a result-panel state, shows the interactive
            // title with the bar text.
            when(coordinatorState) {
                CoordinatorState.EXPANDED -> {
                    titleBlock.onInteractiveExpanding()
                    titleBlock.onExitFullscreen()
                    if (inSearchResult()) {
                        titleBlock.onEnterInteractive(transitBlock.getInputWords())
                    }
                }
                CoordinatorState.CLOSED -> {
                    // State is written directly rather than through transit, so
                    // refreshSearchStatus and enterFullscreenVideoList do not run. The switch
                    // happens only while the result fragment is visible.
                    if (resultFragment?.isVisible == true) {
                        state = SearchActivityState.SearchResultFullscreen
                        titleBlock.onEnterFullscreen(transitBlock.getInputWords())
                    }
                }
                CoordinatorState.EXPANDING -> {
                    titleBlock.onInteractiveExpanding()
                }
                CoordinatorState.CLOSING -> {
                    titleBlock.onInteractiveClosing()
                }
                else -> {}
            }
        }

        override fun setVideoListHeader(loading: Boolean, noDataHeader: Boolean) {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("setVideoListHeader",
                            "(ZZ)V", this, arrayOf(loading, noDataHeader)) != null) {
                return
            }
            // With loading false, the no-data header follows noDataHeader and the no-data view is
            // switched on. With loading true, only the loading skeleton is removed.
            if (!loading) {
                videoListBridgeBlock.showVideoListNoDataHeader(noDataHeader)
                videoListBridgeBlock.setNoDataView(true)
            } else {
                videoListBridgeBlock.dismissLoadingSkeletonView()
            }
        }

        override fun getResultController(): SearchResultProviderRegistry? {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue =
                        iFixer.fix("getDataManager",
                                "()Lcom/alvabex/landscape/search/specific/result/SearchResultDataManager;",
                                this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? SearchResultProviderRegistry)
                }
            }

            // Returns null while no presenter has been registered.
            return searchPresenter?.getSearchDataManager()
        }

        override fun isCurrentPlayingTab(position: Int): Boolean {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue = iFixer.fix("isCurrentPlayingTab", "(I)Z", this, arrayOf(position))
                if (fixValue != null) {
                    return (fixValue.value as? Boolean)!!
                }
            }
            // With no presenter the left side is null, which never equals an Int, so the answer is
            // false.
            return searchPresenter?.getPlayingTabPosition() == position
        }

        override fun hasMoreSearchResult(): Boolean {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue = iFixer.fix("hasMoreSearchResult", "()Z", this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? Boolean)!!
                }
            }
            // A missing presenter counts as having no more results.
            return searchPresenter?.hasMoreSearchResult() == true
        }

        override fun tryLoadMoreCurrentSearchResult() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("tryLoadMoreCurrentSearchResult",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            searchPresenter?.requestMoreSearchResult()
        }

        override fun onSearchEditTextClick() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onSearchEditTextClick",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            // Always targets StateSearchTransitKeyboardShow. From a result state this plays the
            // show animation back to the input view.
            transit(SearchActionAction.SearchEditClick)
        }

        override fun onClearSearchEditTextClick() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onClearSearchEditTextClick",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            // The bar is cleared before the transition. From a result-panel state this leads to
            // StateSearchTransitKeyboardDismiss; from any other state it leads to
            // SearchResultPanel.
            transitBlock.setSearchText("")
            transit(SearchActionAction.SearchBackBackClick)
        }

        override fun onSearchPanelBackClick() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onSearchPanelBackClick",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            transit(SearchActionAction.SearchBackBackClick)
        }

        override fun inSearchResult(): Boolean {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue = iFixer.fix("inSearchResult", "()Z", this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? Boolean)!!
                }
            }
            // SearchOtherPanel and SearchResultFullscreen do not count as being in the search
            // result.
            return state == SearchActivityState.SearchResultPanel || state == SearchActivityState.SearchResultPanelWithSearch
        }

        override fun isPlayVideoListEmpty(): Boolean {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue = iFixer.fix("isPlayVideoListEmpty", "()Z", this, arrayOf())
                if (fixValue != null) {
                    return (fixValue.value as? Boolean)!!
                }
            }
            return playVideoListEmpty
        }

        override fun getSearchPosition(): String? {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val fixValue =
                        iFixer.fix("getSearchPosition", "()Ljava/lang/String;", this, arrayOf<Any>())
                if (fixValue != null) {
                    return (fixValue.value as? String)
                }
            }
            return this@LandSearchActivity.searchPosition
        }

        override fun onShowOverlayPanel() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onShowOverlayPanel",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            // Set directly, so no animation or panel work runs. While in this state a Search
            // action is ignored by transit, and back returns to SearchResultPanel through
            // popOtherPanel.
            state = SearchActivityState.SearchOtherPanel
        }

        override fun isActive(): Boolean {
            // Has no hook check. It stays true until the activity is finishing.
            return !isFinishing
        }

        override fun isCurrentPageVisible(): Boolean {
            // Follows the fragment's visibility, which showResultFragment and
            // dismissResultFragment toggle.
            return resultFragment?.isVisible == true
        }

        override fun onRollbackSinglePanel() {
            val iFixer = __fixer_ly06__
            if (iFixer != null && iFixer.fix("onRollbackSinglePanel",
                            "()V", this, arrayOf<Any>()) != null) {
                return
            }
            // Set directly to SearchResultPanel without running refreshSearchStatus.
            state = SearchActivityState.SearchResultPanel
        }
    }

    //---------------------------------------- UI方法 ----------------------------------------

    /**
     * 展开矩阵动画
     * */
    private fun createShowTransitAnimatorSet(): AnimatorSet {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue =
                    iFixer.fix("createShowTransitAnimatorSet", "()Landroid/animation/AnimatorSet;", this, arrayOf())
            if (fixValue != null) {
                return (fixValue.value as? android.animation.AnimatorSet)!!
            }
        }
        // refreshSearchStatus caches this set in showAnimatorSet, so the listener below runs on
        // every replay, not just the first.
        return AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val iFixer1 = __fixer_ly06__
                    if (iFixer1 != null && iFixer1.fix("onAnimationEnd",
                                    "(Landroid/animation/Animator;)V", this, arrayOf(animation)) != null) {
                        return
                    }
                    // Runs once the input view is back: the title leaves interactive mode, the
                    // result fragment is hidden, and the edit text is refocused last.
                    titleBlock.onExitInteractive()
                    dismissResultFragment()
                    transitBlock.focusEditTextViewOrNot(true)
                }

                override fun onAnimationStart(animation: Animator) {
                    val iFixer1 = __fixer_ly06__
                    if (iFixer1 != null && iFixer1.fix("onAnimationStart",
                                    "(Landroid/animation/Animator;)V", this, arrayOf(animation)) != null) {
                        return
                    }
                    // Containers become visible at the start so their animators can be seen, and
                    // the presenter receives onDestroy.
                    setVisibilityVisible(hotWordsViewContainer)
                    setVisibilityVisible(transitViewContainer)
                    searchPresenter?.onDestroy()
                }
            }
            )
            // 500 ms, played together across the bar, title and history/recommend panel, with each
            // block supplying its own animators.
            duration = 500
            interpolator = ElasticOutInterpolator(4f)
            playTogether(mutableListOf<Animator>().apply {
                addAll(transitBlock.collectShowSearchTransitViewAnimators())
                addAll(titleBlock.collectShowSearchTransitViewAnimators())
                addAll(historyRecommendBlock.collectShowSearchTransitViewAnimators())
            }.toList())
        }
    }

    private fun transit(action: SearchActionAction) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("transit",
                        "(Lcom/alvabex/landscape/search/specific/SearchActionAction;)V", this, arrayOf(action)) != null) {
            return
        }

        // Maps the action plus the current state to the next state. All side effects, including
        // storing the new state, happen in refreshSearchStatus.
        val newState: SearchActivityState = when (action) {
            // Back walks outward one level. Fullscreen or overlay goes to SearchResultPanel;
            // either result-panel state goes to the keyboard-dismissed input; shown keyboard goes
            // to dismissed; init, dismissed input or finish closes the activity.
            SearchActionAction.BackKeyDown -> {
                when (state) {
                    SearchActivityState.StateActivityInit -> SearchActivityState.SearchActivityFinish
                    SearchActivityState.SearchActivityFinish -> SearchActivityState.SearchActivityFinish
                    SearchActivityState.StateSearchTransitKeyboardDismiss -> SearchActivityState.SearchActivityFinish
                    SearchActivityState.StateSearchTransitKeyboardShow -> SearchActivityState.StateSearchTransitKeyboardDismiss
                    SearchActivityState.SearchResultPanel -> SearchActivityState.StateSearchTransitKeyboardDismiss
                    SearchActivityState.SearchResultPanelWithSearch -> SearchActivityState.StateSearchTransitKeyboardDismiss
                    SearchActivityState.SearchOtherPanel -> SearchActivityState.SearchResultPanel
                    SearchActivityState.SearchResultFullscreen -> SearchActivityState.SearchResultPanel
                }
            }
            SearchActionAction.SearchTransitCloseClick -> {
                SearchActivityState.SearchActivityFinish
            }
            SearchActionAction.SearchResultCloseClick -> {
                SearchActivityState.SearchActivityFinish
            }
            // From either input state or SearchResultPanel a search lands in
            // SearchResultPanelWithSearch. From SearchResultFullscreen it goes to
            // StateSearchTransitKeyboardShow, and from init it finishes.
            SearchActionAction.Search -> {
                when (state) {
                    SearchActivityState.StateActivityInit -> SearchActivityState.SearchActivityFinish
                    SearchActivityState.SearchActivityFinish -> SearchActivityState.SearchActivityFinish
                    SearchActivityState.StateSearchTransitKeyboardShow -> SearchActivityState.SearchResultPanelWithSearch
                    SearchActivityState.StateSearchTransitKeyboardDismiss -> SearchActivityState.SearchResultPanelWithSearch
                    // Returns from transit itself, so refreshSearchStatus is skipped and the state
                    // stays SearchOtherPanel.
                    SearchActivityState.SearchOtherPanel -> return
                    SearchActivityState.SearchResultPanel -> SearchActivityState.SearchResultPanelWithSearch
                    SearchActivityState.SearchResultPanelWithSearch -> SearchActivityState.SearchResultPanelWithSearch
                    SearchActivityState.SearchResultFullscreen -> SearchActivityState.StateSearchTransitKeyboardShow
                }
            }
            SearchActionAction.FullscreenVideoListBackClick -> {
                SearchActivityState.SearchResultPanel
            }
            SearchActionAction.SearchEditClick -> {
                SearchActivityState.StateSearchTransitKeyboardShow
            }
            SearchActionAction.SearchBackBackClick -> {
                when (state) {
                    SearchActivityState.SearchResultPanel -> SearchActivityState.StateSearchTransitKeyboardDismiss
                    SearchActivityState.SearchResultPanelWithSearch -> SearchActivityState.StateSearchTransitKeyboardDismiss
                    else -> SearchActivityState.SearchResultPanel
                }
            }
            SearchActionAction.SearchBlankAreaClick -> {
                // Always targets the dismissed input. From an input state this unfocuses the edit
                // text; from a result state it plays the show animation.
                SearchActivityState.StateSearchTransitKeyboardDismiss
            }
        }
        // Passes the pre-transition state as oldState; state is overwritten only inside
        // refreshSearchStatus.
        refreshSearchStatus(state, newState)
    }
    /**
     * 对全局搜索状态集中处理状态的切换
     * */
    private fun refreshSearchStatus(oldState: SearchActivityState, newState: SearchActivityState) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("refreshSearchStatus", "(Lcom/alvabex/landscape/search/specific/SearchActivityState;Lcom/alvabex/landscape/search/specific/SearchActivityState;)V", this, arrayOf(oldState, newState)) != null) {
            return
        }
        // Runs on every state change, so immersive fullscreen and the hidden navigation bar are
        // re-applied each time, even just before finish.
        ImmersedStatusBarUtils.enterFullScreen(this)
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(this)
        when (newState) {
            SearchActivityState.StateActivityInit -> {
                // Order matters here. initView binds the containers that initBlock hands to the
                // blocks, and addFragment needs resultContainer and creates videoListBridgeBlock,
                // which later callbacks read.
                requestDisableOptimizeViewHierarchy()
                initView()
                initBlock()
                setSlideable(false)
                resultContainer.visibility = View.VISIBLE
                addFragment()
                VideoContext.getVideoContext(this).apply {
                    registerLifeCycleVideoHandler(lifecycle, AutoPauseResumeLifeCycleHandler(this))
                }
                // The return skips the trailing state assignment, so after setup the machine sits
                // in StateSearchTransitKeyboardShow rather than StateActivityInit.
                state = SearchActivityState.StateSearchTransitKeyboardShow
                return
            }
            SearchActivityState.SearchActivityFinish -> {
                // State still becomes SearchActivityFinish afterwards, so a repeated back press
                // maps to finish again.
                finish()
            }
            SearchActivityState.StateSearchTransitKeyboardDismiss, SearchActivityState.StateSearchTransitKeyboardShow -> {
                when (oldState) {
                    SearchActivityState.StateSearchTransitKeyboardDismiss,
                    SearchActivityState.StateSearchTransitKeyboardShow-> {
                        // the edit text could not be unfocused, so leave the page
                        if (!transitBlock.focusEditTextViewOrNot(false)) {
                            finish()
                        }
                    }
                    SearchActivityState.SearchResultPanel,
                    SearchActivityState.SearchResultPanelWithSearch,
                    SearchActivityState.SearchOtherPanel,
                    SearchActivityState.SearchResultFullscreen -> {
                        // Built on first use and cached; every later return from results restarts
                        // the same set.
                        showAnimatorSet.let { AnimatorSet ->
                            if (AnimatorSet != null) {
                                AnimatorSet
                            } else {
                                createShowTransitAnimatorSet().apply {
                                    showAnimatorSet = this
                                }
                            }
                        }.start()
                    }
                    else -> {}
                }
            }
            SearchActivityState.SearchOtherPanel -> {
                // No UI work runs for any old state; only the stored state changes.
                when(oldState) {
                    SearchActivityState.SearchResultPanel -> {}
                    else -> {}
                }
            }
            SearchActivityState.SearchResultPanel, SearchActivityState.SearchResultPanelWithSearch -> {
                when(oldState) {
                    SearchActivityState.StateSearchTransitKeyboardDismiss, SearchActivityState.StateSearchTransitKeyboardShow -> {
                        // Leaving input for results plays the cached dismiss animation, whose
                        // start shows the result fragment and records the keyword.
                        dismissAnimatorSet.let { AnimatorSet ->
                            if (AnimatorSet != null) {
                                AnimatorSet
                            } else {
                                createDismissTransitAnimatorSet().apply {
                                    dismissAnimatorSet = this
                                }
                            }
                        }.start()
                    }
                    // Returning from fullscreen or from an overlay is handed to the result panel
                    // instead of animating.
                    SearchActivityState.SearchResultFullscreen -> {
                        videoListBridgeBlock.showSearchResultPanel()
                    }
                    SearchActivityState.SearchOtherPanel -> {
                        videoListBridgeBlock.popOtherPanel()
                    }
                    else -> {}
                }
            }
            SearchActivityState.SearchResultFullscreen -> {
                when(oldState) {
                    SearchActivityState.SearchResultFullscreen -> {}
                    // Only entry from a result or overlay state calls enterFullscreenVideoList;
                    // other old states change the stored state without UI work.
                    SearchActivityState.SearchResultPanel, SearchActivityState.SearchResultPanelWithSearch, SearchActivityState.SearchOtherPanel -> {
                        videoListBridgeBlock.enterFullscreenVideoList()
                    }
                    SearchActivityState.StateSearchTransitKeyboardShow -> {}
                    SearchActivityState.StateSearchTransitKeyboardDismiss -> {}
                    else -> {}
                }
            }
        }
        // Reached by every branch except StateActivityInit.
        state = newState
    }

    private fun sendFirstSearchEvent(keyword: String, eventPosition: String) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("sendFirstSearchEvent",
                        "(Ljava/lang/String;Ljava/lang/String;)V", this, arrayOf(keyword, eventPosition)) != null) {
            return
        }
        // Reports at most once while the AppLaunchState flag is set, then clears it. The flag is
        // cleared even when searchPresenter is null and nothing was reported.
        if (AppLaunchState.getSAppLaunchFirstSearchStatus()) {
            searchPresenter?.reportFirstSearchEvent(keyword, eventPosition)
            AppLaunchState.setSAppLaunchFirstSearchStatus(false)
        }
    }

    /**
     * 收起矩阵动画
     * */
    private fun createDismissTransitAnimatorSet(): AnimatorSet {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue = iFixer.fix("createDismissTransitAnimatorSet", "()Landroid/animation/AnimatorSet;", this, arrayOf())
            if (fixValue != null) {
                return (fixValue.value as? android.animation.AnimatorSet)!!
            }
        }
        // Cached in dismissAnimatorSet by refreshSearchStatus after the first build, so these
        // listeners fire on each later replay.
        return AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val iFixer1 = __fixer_ly06__
                    if (iFixer1 != null && iFixer1.fix("onAnimationEnd", "(Landroid/animation/Animator;)V", this, arrayOf(animation)) != null) {
                        return
                    }
                    // The input containers leave the layout only after the animation ends, so
                    // their exit animators stay visible.
                    setVisibilityGone(hotWordsViewContainer)
                    setVisibilityGone(transitViewContainer)
                }
                override fun onAnimationStart(animation: Animator) {
                    val iFixer1 = __fixer_ly06__
                    if (iFixer1 != null && iFixer1.fix("onAnimationStart", "(Landroid/animation/Animator;)V", this, arrayOf(animation)) != null) {
                        return
                    }
                    // The fragment is shown at the start so results are visible while the input
                    // view animates away.
                    showResultFragment()
                    titleBlock.onEnterInteractive(transitBlock.getInputWords())
                    historyRecommendBlock.hideDeleteHistoryStatus()

                    // A null presenter or a null keyword skips the history record; each record is
                    // a fresh SearchHistoryWord.
                    searchPresenter?.let {
                        val keyword = it.getKeyword()
                        if (keyword != null) { // 记录搜索关键词
                            historyRecommendBlock.recordSearchHistoryWord(
                                SearchHistoryWord().apply {
                                    word = keyword
                                })
                        }
                    }
                }
            })
            duration = 500
            interpolator = ElasticOutInterpolator(4f)
            playTogether(mutableListOf<Animator>().apply {
                addAll(transitBlock.collectDismissSearchTransitViewAnimators())
                addAll(titleBlock.collectDismissSearchTransitViewAnimators())
                addAll(historyRecommendBlock.collectDismissSearchTransitViewAnimators())
            }.toList())
        }
    }

    //---------------------------------------- UI加载初始化 ----------------------------------------

    private fun initView() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("initView",
                        "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // These lookups must precede initBlock; reading the lateinit container fields earlier
        // throws.
        transitViewContainer = findViewById(R.id.search_mid_view)
        hotWordsViewContainer = findViewById(R.id.search_sugg_view)
        resultContainer = findViewById(R.id.search_result_container)
    }


    private fun initBlock() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("initBlock",
                        "()V", this, arrayOf<Any>()) != null) {
            return
        }

        // Each block gets its container and the listener it calls back through, and is registered
        // in blockMap for pause and resume.
        transitBlock = SearchBarView(this, transitViewContainer, transitListener)
        blockMap[BlockKey.Transit] = transitBlock

        titleBlock = SearchTitleLayout(this, resultContainer, fullscreenListener)
        blockMap[BlockKey.Title] = titleBlock

        historyRecommendBlock = SearchHistoryPanel(this, hotWordsViewContainer, recommendListener)
        blockMap[BlockKey.HistoryRecommend] = historyRecommendBlock

        // Launch arguments may carry a suggested word. Only when suggest_word exists are its id
        // and the search position read and the word given to the bar and the history panel.
        SafeIntentUtils.getBundleExtraSafe(intent, SearchConstants.getArgumentsKey())?.let {
            it.getString("suggest_word")?.let {  word->
                val wordId = it.getString("suggest_word_id")
                searchPosition = it.getString("search_position")
                transitBlock.setDefaultSuggestSearchText(word, wordId)
                historyRecommendBlock.setSuggestSearchText(word)
            }
        }
        // Recommendation data is requested whether or not arguments were present.
        historyRecommendBlock.requestRecommendData()
    }

    private fun showResultFragment() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("showFragment", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // Show and hide both use commitAllowingStateLoss, so they proceed after state has been
        // saved, but the change may be lost on restore.
        resultFragment?.let { fragment->
            supportFragmentManager.beginTransaction().apply {
                show(fragment)
            }.commitAllowingStateLoss()
        }
    }

    private fun dismissResultFragment() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("dismissSearchResultFragment", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        resultFragment?.let { fragment->
            supportFragmentManager.beginTransaction().apply {
                hide(fragment)
            }.commitAllowingStateLoss()
        }
    }

    private fun addFragment() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("addFragment",
                        "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // The data source and the result panel share resultListener, so list data and panel events
        // both flow back through one host object.
        val dataSource =
                SearchDelegateDataSource(
                        resultListener)
        val listService = service<IBaseListService>()
        // The default blocks list is changed in place, so the result panel becomes a list block as
        // well as a blockMap entry.
        val blocks = listService.getDefaultBlocks(activity)
        videoListBridgeBlock = SearchResultPanel(this, resultListener).apply {
            blockMap[BlockKey.VideoListBridge] = this
            blocks.add(this)
        }
        val templateList = listService.getDefaultTemplatesList()
        // The unchecked cast lets SearchResultTemplate join the template list typed on
        // RecyclerView.ViewHolder.
        templateList.add(SearchResultTemplate() as BaseTemplate<*, RecyclerView.ViewHolder>)
        val listBuilder = listService.getListBuilder()
        listBuilder
            .setTitle("search")
            .setBlocks(blocks)
            .setSettings(dataSource)
            .setLoadMoreEnabled(false)
            .setEnabled(false)
            .setTemplates(templateList)
        // build() may return null; then no fragment is attached and resultFragment stays null,
        // while videoListBridgeBlock already exists.
        val fragment = listBuilder.build()
        fragment?.let { fragment1->
            fragment1.arguments = Bundle().apply {
                // The flag is placed in the fragment's arguments before the transaction is
                // committed.
                putBoolean("enter_fragment_init_search_block",true)
            }
            supportFragmentManager.beginTransaction().apply {
                // replace removes any fragment already in the container before adding this one.
                replace(R.id.search_result_container, fragment1)
                show(fragment1)
            }.commitAllowingStateLoss()
            resultFragment = fragment1
        }
    }

    //---------------------------------------- Activity方法 ----------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("onCreate",
                        "(Landroid/os/Bundle;)V", this, arrayOf(savedInstanceState)) != null) {
            return
        }
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and set as content before the init state runs,
        // because initView looks its views up in it.
        rootView = LayoutInflater.from(this).inflate(R.layout.land_search_main, null, false)
        setContentView(rootView)
        // Registers resultListener as the host for this context; onDestroy undoes the
        // registration.
        SearchSessionHelper.registerSearchMainContext(this, resultListener)
        // Runs the init branch directly, since transit maps no action to StateActivityInit.
        refreshSearchStatus(state,
                SearchActivityState.StateActivityInit
        )
    }

    override fun onDestroy() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("onDestroy",
                        "()V", this, arrayOf<Any>()) != null) {
            return
        }
        super.onDestroy()

        // Only the three middle blocks are destroyed here; the result panel gets no call from this
        // method.
        transitBlock.onDestroy()
        titleBlock.onDestroy()
        historyRecommendBlock.onDestroy()

        SearchSessionHelper.unregisterSearchMainContext(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fixValue = iFixer.fix("onKeyDown",
                            "(ILandroid/view/KeyEvent;)Z", this, arrayOf(keyCode, event)) 
            if (fixValue != null) {
                return (fixValue.value as? Boolean)!!
            }
        }

        // Back is always consumed and turned into BackKeyDown, so finishing happens only through
        // the state machine.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            transit(SearchActionAction.BackKeyDown)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("onPause",
                        "()V", this, arrayOf<Any>()) != null) {
            return
        }
        super.onPause()
        // Every block registered at this moment is told its panel is closing.
        blockMap.iterator().forEach {
            it.value.onPanelClose()
        }
    }

    override fun onResume() {
        val iFixer = __fixer_ly06__
        if (iFixer != null && iFixer.fix("onResume",
                        "()V", this, arrayOf<Any>()) != null) {
            return
        }
        super.onResume()
        // Blocks added after creation, such as the search result block from setResultView, are
        // included once they are in the map.
        blockMap.iterator().forEach {
            it.value.onPanelOpen()
        }

        // runCatching swallows any exception from setting the soft input mode. ADJUST_NOTHING
        // keeps the window from resizing or panning for the keyboard.
        runCatching {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }
}
