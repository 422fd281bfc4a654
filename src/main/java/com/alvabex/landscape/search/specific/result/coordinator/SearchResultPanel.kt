/*
 * Shows and removes a loading skeleton as a header of the feed's ExtendRecyclerView, and passes
 * interaction-coordinator callbacks on to a SearchActivityHost. onPrepared builds the skeleton and
 * takes the recycler view. Event 100000 then fetches the interact layer, keeps its drawer and
 * panel, and registers this block as a listener. Events 100101 and 100102 add and remove the
 * skeleton. Coordinator state and slide offsets reach the host whether they arrive as event
 * arguments or as listener calls. The noDataShown flag is shared by setNoDataView, the loading
 * path and dismissal, and decides whether a new load restarts the shimmer.
 */
package com.alvabex.landscape.search.specific.result.coordinator

import android.content.Context
import com.bytedance.android.standard.tools.ui.UIUtils
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashDisplayView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.feature.video.utils.ScreenUtils
import com.alvabex.landscape.search.specific.SearchActivityHost
import com.alvabex.landscape.search.specific.SearchBlock
import com.alvabex.landscape.search.specific.SearchPanelCallback
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.feed.event.CommonFeedEvent
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorListener
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.protocol.interact.InteractiveLayer
import com.alvabex.landscape_baselist.protocol.interact.InteractiveListProtocol
import com.alvabex.landscape_baselist.protocol.interact.InteractivePanelView
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.setPaddings
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

/**
 * Feed block that serves as the search-result video panel, reporting its SearchBlock type and
 * letting the host expand, collapse or exit panels through the cached interact layer.
 */
class SearchResultPanel(context: Context, mSearchMainContext: SearchActivityHost) : BaseBlock(context), SearchPanelCallback,
    CoordinatorListener {
    /**
     * These three stay null until event 100000 fills them. Until then skeleton sizing is skipped
     * and the width getters use their fallbacks.
     */
    private var layoutInfo: InteractiveContext? = null
    private var panelController: InteractivePanelView? = null
    private var interactController: InteractiveLayer? = null
    /**
     * The lateinit views are set only in onPrepared, so any skeleton or hint call made before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mMaskView: SkeletonFlashDisplayView
    private val appContext: Context = context
    private val searchContext: SearchActivityHost = mSearchMainContext
    private lateinit var mHintView: XGTextView
    private lateinit var mRecyclerView: ExtendRecyclerView
    /**
     * Set by setNoDataView and cleared by dismissLoadingSkeletonView; while true, a loading
     * request leaves the hint and shimmer untouched.
     */
    private var noDataShown = false
    private fun showLoadingSkeletonView() {
        // Each non-empty method first asks the companion hook and returns at once when it yields a
        // non-null result.
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("showLoadingSkeletonView", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        layoutInfo?.let { areaInfo ->
            areaInfo.getVideoContainerWidth().let { it.takeIf { it > 0 } }?.let {
                // let is inline, so this return leaves showLoadingSkeletonView itself: a null
                // drawer width means no header is added and no shimmer starts.
                layoutInfo?.getDrawerWidth() ?: return
                mMaskView.setPaddings(UIUtils.getStatusBarHeight(appContext), -2147483647, getDpInt(16), -2147483647)
                UIUtils.updateLayout(mMaskView, it, -3)
            }
        }

        // The check keeps repeated 100101 events from adding the same header view twice.
        if (!mRecyclerView.isContainHeaderView(mMaskView)) {
            mRecyclerView.addHeaderView(mMaskView)
        }
        // If the no-data state was recorded first, the hint stays as it is and the shimmer is not
        // restarted.
        if (!noDataShown) {
            mHintView.setVisibilityGone()
            mMaskView.start()
        }
    }

    override fun getSupportedEvent(): List<Int> {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        val fix = if (__fixer_ly06__ != null) __fixer_ly06__.fix("getSupportedEvent", "()Ljava/util/List;", this, arrayOf()) else null
        return if (fix != null) {
            // Unchecked cast: the hook's value is trusted to be a list of event ids.
            fix.value as List<Int>
        } else {
            // Event ids this block receives; each one except 100104 has a branch in
            // handleCustomEvent.
            arrayListOf(
                100101,
                100102,
                100104,
                100101,
                100000,
                100200,
                100201,
                100202,
                100203
            )
        }
    }

    override fun onSlideOffset(slideOffset: Float) {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("onSync", "(F)V", this, arrayOf(slideOffset))
            if (fix != null) {
                return
            }
        }
        // Slide progress is not used here and goes straight to the host.
        searchContext.onCoordinatorProgressSync(slideOffset)
    }

    override fun handleCustomEvent(event: BaseFeedEvent) {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("handleCustomEvent", "(Lcom/alvabex/landscape_baselist/protocol/block/base/BaseFeedEvent;)V", this, arrayOf(event))
            if (fix != null) {
                return
            }
        }
        // Codes without a branch, 100104 included, fall through with no effect.
        when (event.eventType) {
            100101 -> {
                showLoadingSkeletonView()
                // Pull-to-refresh and load-more are switched off while loading. Nothing in this
                // class switches them back on.
                feedContext.getRefreshLayout()?.apply {
                    this.setLoadMoreEnabled(false)
                    this.setRefreshEnabled(false)
                }
            }
            100102 -> {
                dismissLoadingSkeletonView()
            }
            100000 -> {
                // If the service or its layer is missing, the cached fields stay null and this
                // block is not registered as a listener.
                feedContext.getBlockService(InteractiveListProtocol::class.java)?.interactLayer?.let {
                    interactController = it
                    layoutInfo = it.drawer
                    panelController = it.panel
                    it.addListener(this)
                }
            }
            100200 -> {
                (event as? CommonFeedEvent)?.commonArg?.let {
                    if (it is CoordinatorState) {
                        onStateChanged(it)
                    }
                }
            }
            100201 -> {
                (event as? CommonFeedEvent)?.commonArg?.let {
                    if (it is Float) {
                        onSlideOffset(it)
                    }
                }
            }
            100202 -> {
                // Overlay and rollback requests are only forwarded; this block keeps no state for
                // them.
                searchContext.onShowOverlayPanel()
            }
            100203 -> {
                searchContext.onRollbackSinglePanel()
            }

        }

    }

    override fun onStateChanged(state: CoordinatorState) {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("onStateChange", "(Lcom/alvabex/landscape_baselist/protocol/interact/CoordinatorState;)V", this, arrayOf(state))
            if (fix != null) {
                return
            }
        }
        searchContext.onCoordinatorStateChange(state)
    }

    fun setNoDataView(isNoData: Boolean) {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("setNoDataView", "(Z)V", this, arrayOf(isNoData))
            if (fix != null) {
                return
            }
        }
        // Only the flag changes; the visibility of the hint and the skeleton is left as it is.
        noDataShown = isNoData
    }

    override fun onPanelOpen() {
    }

    /**
     * Unlike the loading path, this ignores noDataShown. show=true makes the hint visible and
     * stops the shimmer; false hides the hint and restarts the shimmer. In both cases the header
     * is kept.
     */
    fun showVideoListNoDataHeader(show: Boolean) {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("showVideoListNoDataHeader", "(Z)V", this, arrayOf(show))
            if (fix != null) {
                return
            }
        }
        layoutInfo?.let {
            it.getVideoContainerWidth().let { it.takeIf { it > 0 } }?.let { areaWidth ->
                layoutInfo?.getDrawerWidth() ?: return
                mMaskView.setPaddings(UIUtils.getStatusBarHeight(appContext), -2147483647, getDpInt(16), -2147483647)
                UIUtils.updateLayout(mMaskView, areaWidth, -3)
            }
        }

        if (!mRecyclerView.isContainHeaderView(mMaskView)) {
            mRecyclerView.addHeaderView(mMaskView)
        }
        if (show) {
            mHintView.setVisibilityVisible()
            mMaskView.stop()
        } else {
            mHintView.setVisibilityGone()
            mMaskView.start()
        }
    }

    override fun onPanelClose() {
    }

    override fun onPrepared() {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("onPrepared", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        super.onPrepared()
        // The hint is looked up inside the skeleton layout, so the skeleton must be built first.
        mMaskView = SkeletonFlashDisplayView(appContext, R.layout.search_result_skeleton_view)
        mHintView = mMaskView.findViewById(R.id.hint_text)
        // The cast throws ClassCastException if the feed gives any other RecyclerView type.
        mRecyclerView = feedContext.getRecyclerView() as ExtendRecyclerView
        feedContext.getRefreshLayout()
    }

    fun dismissLoadingSkeletonView() {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("dismissLoadingSkeletonView", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        // Clearing the flag lets the next 100101 restart the shimmer.
        noDataShown = false
        mHintView.setVisibilityGone()
        mMaskView.stop()
        // Removing the header lets the next load add it again through the isContainHeaderView
        // check.
        mRecyclerView.removeHeaderView(mMaskView)
    }

    fun getBlockType(): SearchBlock {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("getBlockType", "()Lcom/alvabex/landscape/search/specific/SearchBlock;", this, arrayOf())
            if (fix != null) {
                return fix.value as SearchBlock
            }
        }
        return SearchBlock.SEARCH_RESULT_VIDEO_BLOCK
    }

    fun showSearchResultPanel() {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("showSearchResultPanel", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        panelController?.expandSearchPanel()
    }

    fun popOtherPanel() {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("popOtherPanel", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        // Looks the service up again instead of using interactController, so this works even
        // before event 100000 has arrived.
        feedContext.getBlockService(InteractiveListProtocol::class.java)?.getInteractLayer()?.collapse()
    }

    fun enterFullscreenVideoList() {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("enterFullscreenVideoList", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        // Passes "click" as the exit source to the panel; with no panel cached yet, nothing
        // happens.
        panelController?.onReceiveExitEvent("click")
    }

    fun getVideoContainerWidth(): Int {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("getVideoContainerWidth", "()I", this, arrayOf())
            if (fix != null) {
                return fix.value as Int
            }
        }

        // Before the layer is known: if the real screen height is 2400 and getDpInt(320) yields
        // 960, the result is 1440.
        return layoutInfo?.getVideoContainerWidth() ?: ScreenUtils.getScreenRealHeight(appContext) - getDpInt(320)
    }

    fun getDrawerWidth(): Int {
        val __fixer_ly06__ = SearchResultPanel.__fixer_ly06__
        if (__fixer_ly06__ != null) {
            val fix = __fixer_ly06__.fix("getDrawerWidth", "()I", this, arrayOf())
            if (fix != null) {
                return fix.value as Int
            }
        }

        // Falls back to the same getDpInt(320) value that the container-width fallback subtracts.
        return layoutInfo?.getDrawerWidth() ?: getDpInt(320)
    }

    companion object {
        // Hotfix hook; when set, a method's work may be taken over by it
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
