/*
 * Builds one search-result tab as a RecyclerView whose adapter shows results held by a
 * SearchResultLoader, which comes from the host's result controller or is created here. A query
 * starts through firstQuery, reached by page selection, search() or a retry, and shows a skeleton
 * header. The loader reports back through loadListener: onLoadFinished replaces the list or shows
 * an empty or failure header, and onDataLoaded appends later pages. Load-more starts from downward
 * scrolls, the footer, or a first page that fits on screen, and runs once few results remain below
 * the last visible row, at most once per 100 ms. playingItem and playingPosition are shared by the
 * row callbacks in itemListener and by updatePlayingItem, which restyles rows and scrolls the
 * playing row near the top.
 */
package com.alvabex.landscape.search.specific

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.standard.tools.ui.UIUtils
import com.alvabex.account.IAccountService
import com.alvabex.account.LoginResultListener
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.service
import com.alvabex.base.helper.RecyclerViewLifecycleHelper
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.ui.RecyclerViewHelper
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.alvabex.commonui.view.NoDataViewFactory.ButtonBuilder
import com.alvabex.commonui.view.NoDataViewFactory.ButtonOption
import com.alvabex.commonui.view.NoDataViewFactory.ImgOption
import com.alvabex.commonui.view.NoDataViewFactory.ImgType
import com.alvabex.commonui.view.NoDataViewFactory.TextOption
import com.alvabex.commonui.view.pullrefresh.LoadMoreFooterView
import com.alvabex.commonui.view.pullrefresh.PullRefreshRecyclerView
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.commonui.view.recyclerview.SafeExtendLinearLayoutManager
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.protocol.SearchResultListCtx
import com.alvabex.landscape.search.protocol.SearchTabCell
import com.alvabex.landscape.search.specific.result.BaseSearchResultViewHolder
import com.alvabex.landscape.search.specific.result.ISearchResultCallback
import com.alvabex.landscape.search.specific.result.ISearchResultPage
import com.alvabex.landscape.search.specific.result.PgcCardViewHolder
import com.alvabex.landscape.search.specific.result.SearchCancelReason
import com.alvabex.landscape.search.specific.result.SearchResultAdapter
import com.alvabex.landscape.search.specific.result.SearchResultLoader
import com.alvabex.landscape.search.specific.resultpage.SearchResultPageConfigManager
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDpInt
import com.alvabex.utility.view.setPaddingLeftDp
import com.alvabex.utility.view.setPaddingRightDp
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import org.json.JSONObject

class SearchResultPage(
    private val mContext: Context,
    val mTabCell: SearchTabCell,
    private val tabIndex: Int,
    private val mMainContext: SearchActivityHost,
    private val searchCallback: SearchResultListCtx?
) {
    private var primaryPage = false
    /**
     * The current empty or failure view, added as a list header. Each show creates a new one, and
     * dismissNoDataView only detaches it, so the reference stays set.
     */
    private var noDataView: NoDataView? = null
    /**
     * Keeps showLoadingSkeleton from adding the skeleton header twice; dismissLoadingSkeleton
     * clears it.
     */
    private var isSkeletonShown = false
    /**
     * -1 after a successful load or a new load-more request, 1 after a failed first load, 2 after
     * a failed load-more. It is only written in this class.
     */
    private var loadState = -1
    /**
     * Adapter position of the playing row, or -1. tryPreloadMore also uses it when the layout
     * manager is not a LinearLayoutManager.
     */
    private var playingPosition = -1

    /**
     * Starts at construction time, so a load-more request within 100 ms of creating the page is
     * dropped by nearLastLoamMoreTime.
     */
    private var lastLoadMoreTime = SystemClock.elapsedRealtime()

    /**
     * Last non-empty triple given to updatePlayingItem. The isCurrentPlayingItem checks compare
     * rows against it.
     */
    private var playingItem: Triple<Article?, Episode?, PgcUser?> = Triple(null, null, null)

    /**
     * Callbacks the adapter's rows use to report clicks and to ask whether they are the playing
     * item.
     */
    private val itemListener = object : ISearchResultCallback {

        // A click on the row that is already playing opens that user's home page with search
        // tracking params. A click on any other row asks searchCallback to switch to that
        // position, unless the position equals its itemCount.
        override fun handleUserItemClick(position: Int, user: PgcUser?) {
            if (playingPosition == position) {
                user?.let {
                    val node = SimpleTrackNode()
                    node.params.put("category_name" to "search", "from_page" to "search")
                    service(ILandProfileService::class.java).goUserHome(mContext, it.userId, it, node)
                }
            } else if (searchCallback?.itemCount != position) searchCallback?.updateTab(position, false)
        }

        // Moves playback to this tab only when another tab is playing; a click while this tab
        // plays does nothing here.
        override fun handlePlayListItemClick(i: Int) {
            if (!mMainContext.isCurrentPlayingTab(tabIndex)) {
                this@SearchResultPage.playingPosition = i
                replaceVideoList()
            }
        }

        override fun isCurrentTab() = mMainContext.isCurrentPlayingTab(tabIndex)

        // A null article matches by position and tab alone. Otherwise the stored article must
        // exist and share mGroupId. Example: stored group 42 with playingPosition 3 matches group
        // 42 at position 3 while this tab plays, but not at position 5.
        override fun isCurrentPlayingItem(article: Article?, position: Int): Boolean {
            val article1 = article ?: return position == playingPosition &&
                    mMainContext.isCurrentPlayingTab(tabIndex)
            val target = playingItem.first ?: return false
            return playingItem.first != null && article1.mGroupId == target.mGroupId
                    && position == playingPosition && mMainContext.isCurrentPlayingTab(tabIndex)
        }

        // Episodes match on the same albumId or equals(), and must also be at playingPosition in
        // the currently playing tab.
        override fun isCurrentPlayingItem(episode: Episode?, position: Int): Boolean {
            return if (playingItem.second != null && episode != null) {
                ((playingItem.second!!.albumId == episode.albumId
                        || playingItem.second!!.equals(episode))
                        && position == playingPosition
                        && mMainContext.isCurrentPlayingTab(tabIndex))
            } else false
        }

        override fun getSearchPosition(): String {
            return mMainContext.getSearchPosition() ?: ""
        }
    }

    /**
     * Must come after itemListener, because Kotlin runs property initializers and init blocks in
     * source order, and this init and the one below read the adapter.
     */
    val mAdapter: SearchResultAdapter = SearchResultAdapter(mContext, searchCallback, itemListener)

    /**
     * A view cache of 0 makes off-screen rows rebind on return. Spacing between rows comes from
     * ResultItemDecoration.
     */
    val mRecyclerView: ExtendRecyclerView = ExtendRecyclerView(mContext).apply {
        setItemViewCacheSize(0)
        setHasFixedSize(true)
        overScrollMode = View.OVER_SCROLL_NEVER
        addItemDecoration(ResultItemDecoration())
    }

    init {
        val layoutManager = SafeExtendLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false).apply {
            setDisableScrollWhenRequestChildFocus(true)
            setFixScrollArea(true)
            // setRecycleChildrenOnDetach lets the rows go back to the pool when the list is
            // detached from its window.
            setRecycleChildrenOnDetach(true)
        }
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // dy > 0 说明是上滑加载视频
                    this@SearchResultPage.tryPreloadMore()
                }
            }
        })
    }

    /**
     * Uses the loader that the host's controller provides for this tab type, falling back to a new
     * standalone loader when the host has no controller or provider.
     */
    private val resultStore: SearchResultLoader =
        mMainContext.getResultController()?.getProvider(mTabCell.tabType) ?: SearchResultLoader()

    /**
     * Only the two data callbacks act; showLoading, showEmpty and setRefreshing are empty.
     */
    private val loadListener = object : ISearchResultPage {
        override fun showLoading() {
        }

        override fun showEmpty() {
        }

        override fun setRefreshing(isRefreshing: Boolean) {
        }

        // Handles a load-more page and does nothing once the host is inactive. New rows are
        // appended only when the store is non-empty and holds at least totalNum items. With more
        // pages left the footer hides; otherwise it shows the end text. On failure the footer text
        // depends on the network state.
        override fun onDataLoaded(succeed: Boolean, totalNum: Int, hasMore: Boolean, newData: List<SearchFeedItem>) {
            if (!mMainContext.isActive()) return
            if (succeed) {
                loadState = -1
                val origin = resultStore.getData()
                if (origin.isNotEmpty() && origin.size >= totalNum) {
                    mAdapter.appendData(newData)
                    mMainContext.notifyDataListChange(tabIndex, newData, false)
                }
                if (hasMore) {
                    pullRefreshView.hide()
                    return
                } else {
                    pullRefreshView.showText(R.string.a49)
                }
            } else {
                loadState = 2
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    pullRefreshView.showText(R.string.a47)
                } else {
                    pullRefreshView.showText(R.string.a46)
                }
            }
        }

        // Handles the first page and does nothing once the host is inactive. The render start time
        // is stamped before any view work.
        override fun onLoadFinished(isSuccess: Boolean, total: Int, hasMore: Boolean, isEmpty: Boolean) {
            if (!mMainContext.isActive()) return
            resultStore.getQueryParams()?.performanceExtraParams?.renderStartTs = System.currentTimeMillis()
            if (isSuccess) {
                loadState = -1
                val items = resultStore.getData()
                // When the video-tab grey setting is on and the result is empty, the list, footer
                // and headers are left untouched, but showExtraInfo still runs.
                val isVideoTabGrey =
                    AppSettings.inst().mSearchConfigSettings.videoTabGreySetting().enable() && isEmpty
                if (!isVideoTabGrey) {
                    // The footer is added only once, on the first successful load.
                    if (mRecyclerView.footerViewsCount == 0) {
                        mRecyclerView.addFooterView(pullRefreshView.view)
                    }
                    if (items.isEmpty()) {
                        showNoDataView()
                        pullRefreshView.hide()
                    } else {
                        dismissNoDataView()
                        mAdapter.setData(items)
                        // The host gets the full list only while this page is visible, whereas
                        // appended pages in onDataLoaded always notify it.
                        if (mMainContext.isCurrentPageVisible()) mMainContext.notifyDataListChange(tabIndex, items, true)
                        dismissLoadingSkeleton()
                        if (hasMore) {
                            // If the whole first page fits on screen, no scroll will ever trigger
                            // load-more, so it is requested here.
                            this@SearchResultPage.checkIsShowAllItem()
                            pullRefreshView.showMore()
                        } else {
                            pullRefreshView.initView()
                        }
                    }
                }
                // May open a verification dialog; success re-runs the same search.
                this@SearchResultPage.showExtraInfo()
            } else {
                dismissLoadingSkeleton()
                showFirstLoadFailView()
                loadState = 1
            }
        }
    }

    init {
        resultStore.setDataListener(loadListener)
    }

    val rootView: View = mRecyclerView

    /**
     * Chooses the skeleton layout by tab type: user and long_video have their own, and every other
     * type shares one.
     */
    private val skeletonLayoutId
        get() = when (mTabCell.tabType) {
            "user" -> R.layout.ka
            "long_video" -> R.layout.k7
            else -> R.layout.ke
        }

    private val skeletonView = SkeletonFlashContainerView(mContext, layoutId = skeletonLayoutId)

    /**
     * Footer whose load-more action shows a toast instead of loading while the network is off.
     */
    private val pullRefreshView = LoadMoreFooterView(mContext, 56797).apply {
        setLoadMoreListener(object : PullRefreshRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    ToastUtils.showToast(mContext, R.string.z_)
                    return
                }
                this@SearchResultPage.tryPreloadMore()
            }
        })
    }

    /**
     * Null params do nothing. An extra request first resets the loader with the reason and
     * keyword, and clears the performance params. The skeleton appears only when the loader
     * accepts the query.
     */
    private fun firstQuery(
        param: SearchQueryParams.CommonParams?,
        isExtraRequest: Boolean = false,
        reason: SearchCancelReason = SearchCancelReason.NEXT_SEARCH
    ) {
        if (param != null) {
            if (isExtraRequest) {
                resultStore.reset(reason, param.keyword)
                param.resetPerformanceExtraParams()
            }
            if (resultStore.firstQuery(mTabCell.tabUrl, param)) {
                dismissNoDataView()
                showLoadingSkeleton()
            }
        }
    }

    /**
     * Queries only when this tab has never queried and the host is active; a non-null type becomes
     * the keyword type.
     */
    private fun onPagerSelected(type: String?) {
        if (!resultStore.isHasFirstQuery() && mMainContext.isActive()) {
            firstQuery(createQueryParams()?.apply {
                type?.let { setKeywordType(it) }
            })
        }
    }

    private fun showExtraInfo() {
        checkVerifyAndShowDialog()
    }

    /**
     * Returns true once the dialog is requested, and false when the loader's extra info has no
     * verify URL.
     */
    private fun checkVerifyAndShowDialog(): Boolean {
        if (TextUtils.isEmpty(resultStore.extraInfo.verifyUrl)) {
            return false
        }
        service(IAccountService::class.java).showVerifyDialog(
            XGUIUtils.safeCastActivity(mContext),
            resultStore.extraInfo.verifyUrl,
            object : LoginResultListener {
                override fun onSuccess(index: Int, data: JSONObject?) {
                    this@SearchResultPage.searchAgain()
                }

                override fun onFailure(index: Int, data: JSONObject?) {

                }
            }
        )
        return true
    }

    /**
     * Reuses the loader's last common params; without them nothing happens.
     */
    private fun searchAgain() {
        val param = resultStore.commonParams ?: return
        dismissNoDataView()
        firstQuery(param, true)
    }

    /**
     * The host may return null params, in which case firstQuery does nothing.
     */
    private fun createQueryParams(): SearchQueryParams.CommonParams? {
        val param = mMainContext.getSearchQueryCommonParams()
        // Sets this tab's type, autoplay mode and event key on the object the host returns.
        param?.apply {
            pd = mTabCell.tabType
            nativeAutoPlay = SearchResultPageConfigManager.getInstance().getNativeAutoPlayType()
            extraParams.subTabName = mTabCell.eventKey
        }
        return param
    }

    /**
     * Example: with one header row, last visible position 10 gives adjustPos 9. With 12 results,
     * 12 - 9 = 3 ≤ 4, so more are loaded. adjustPos is negative when only headers are visible.
     */
    private fun tryPreloadMore() {
        if (!resultStore.hasMoreData()) return
        val layoutManager = mRecyclerView.layoutManager
        val visibleLast = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: (playingPosition)
        val adjustPos = visibleLast - mRecyclerView.headerViewsCount
        if (adjustPos < 0) return
        val count = resultStore.getData().size
        if (count - adjustPos <= 4) {
            loadMoreQuery()
        }
    }

    /**
     * Ignored when all three items are null or the position is negative. playingItem is stored
     * even if the adapter rejects the update, but playingPosition moves only when the adapter
     * accepts it.
     */
    fun updatePlayingItem(article: Article?, episode: Episode?, user: PgcUser?, position: Int) {
        if (article == null && episode == null && user == null || position < 0) return
        playingItem = Triple(article, episode, user)
        if (!mAdapter.updateTargetHolder(article, episode, user, position)) return
        val oldPos = playingPosition
        playingPosition = position
        var offset = 0
        // offset is the gap to keep above the playing row: 60dp for an extension PGC card, after
        // its inner list scrolls to the article, and 120dp for other cards.
        RecyclerViewHelper.getHolderByPos(mRecyclerView, position).apply {
            when (this) {
                is PgcCardViewHolder -> {
                    offset = if (isExtensionPgcCard()) {
                        scrollPlayingChildPosition(article)
                        updatePlayingStatus(article, episode)
                        getDpInt(60)
                    } else getDpInt(120)
                    updatePlayingStatus(article, episode)
                }
                is BaseSearchResultViewHolder -> {
                    offset = getDpInt(120)
                    updatePlayingStatus(article, episode)
                }
            }
        }

        (RecyclerViewHelper.getHolderByPos(mRecyclerView, oldPos) as? BaseSearchResultViewHolder)?.updatePlayingStatus(article, episode)
        val scrollToNewPos = if (position >= 0) position else null
        scrollToNewPos?.let {
            mRecyclerView.scrollToPosition(position)
            // Posted so the row is laid out after scrollToPosition. Example: a row top at 400px
            // and an offset of 360px (120dp at density 3) scrolls by 40px.
            mRecyclerView.post(Runnable {
                val holder = mRecyclerView.findViewHolderForAdapterPosition(position)
                holder?.let {
                    val targetInScreen = UIUtils.getLocationInAncestor(holder.itemView, mRecyclerView)[1]
                    val delta = targetInScreen - offset
                    // 移动距离 = 角标在屏幕内的距离 - 距离顶部期望保留距离
                    mRecyclerView.smoothScrollBy(0, delta)
                }
            })
        }
    }

    /**
     * Clears the adapter immediately instead of waiting for the next load.
     */
    fun reset(reason: SearchCancelReason, keyWord: String?) {
        loadState = -1
        resultStore.reset(reason, keyWord)
        mAdapter.setData(emptyList())
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Resumes the rows, then starts the first query if none has run; a video tab passes
     * search_subtab_switch as the keyword type.
     */
    fun onSetAsPrimaryPage(isVideoTab: Boolean) {
        primaryPage = true
        onResume()
        onPagerSelected(if (isVideoTab) "search_subtab_switch" else null)
    }

    fun onUnSetAsPrimaryPage() {
        primaryPage = true
        onPause()
    }

    fun onPause() {
        RecyclerViewLifecycleHelper.onPause(mRecyclerView)
    }

    fun onResume() {
        RecyclerViewLifecycleHelper.onResume(mRecyclerView)
    }

    /**
     * Always a fresh query built from the host params; the loader is reset with the NEXT_SEARCH
     * reason.
     */
    fun search() {
        firstQuery(createQueryParams(), true)
    }

    fun hasMoreSearchResult(): Boolean {
        return resultStore.hasMoreData()
    }

    fun hasRequestData(): Boolean = resultStore.hasRequestData()

    fun isHasFirstQuery(): Boolean = resultStore.isHasFirstQuery()

    /**
     * Releases the current player, hands searchCallback a copy of the adapter list with
     * playingPosition, and marks this tab as the playing tab.
     */
    fun replaceVideoList() {
        VideoContext.getVideoContext(mContext).release()
        searchCallback?.addItems(mAdapter.dataList.toMutableList(), playingPosition)
        mMainContext.updatePlayingTab(tabIndex)
    }

    /**
     * Header rows get no spacing. The first result gets only bottom spacing, the row at the
     * adapter's last position gets only top spacing, and every other row gets both.
     */
    class ResultItemDecoration : RecyclerView.ItemDecoration() {

        private val itemSpacing = getDpInt(6)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, 0, 0)
            val headerCount = (parent as? ExtendRecyclerView)?.headerViewsCount ?: 0
            if (parent.getChildLayoutPosition(view) < headerCount) {
                //如果这是一个header,就不用考虑下面的间距。
                return
            }
            if (parent.getChildLayoutPosition(view) == headerCount) {
                // the first list item: only the bottom spacing
            } else if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
                // the last list item
                if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.top = itemSpacing
                }
                return
            } else {
                outRect.top = itemSpacing
            }
            outRect.bottom = itemSpacing
        }
    }

    /**
     * Skipped within 100 ms of the last accepted request. The timestamp, footer spinner and
     * loadState change only when the loader accepts the request.
     */
    fun loadMoreQuery() {
        if (nearLastLoamMoreTime()) return
        if (resultStore.loadMoreQuery()) {
            lastLoadMoreTime = SystemClock.elapsedRealtime()
            pullRefreshView.showLoading()
            loadState = -1
        }
    }

    /**
     * The flag is set even when the skeleton was already a header, so it is never added twice.
     */
    private fun showLoadingSkeleton() {
        if (!isSkeletonShown) {
            if (!mRecyclerView.isContainHeaderView(skeletonView)) {
                mRecyclerView.addHeaderView(skeletonView)
                skeletonView.showSkeletonView()
            }
            isSkeletonShown = true
        }
    }

    private fun dismissLoadingSkeleton() {
        skeletonView.hideSkeletonView()
        mRecyclerView.removeHeaderView(skeletonView)
        isSkeletonShown = false
    }

    /**
     * Clears any previous no-data view and the skeleton, then adds a list-sized view as a header.
     * Its image depends on the network state, and its text takes a per-tab category word.
     */
    private fun showNoDataView() {
        mMainContext.setVideoListHeader(false, true)
        dismissNoDataView()
        dismissLoadingSkeleton()

        noDataView = NoDataView(mContext)
        val lp = ViewGroup.MarginLayoutParams(mRecyclerView.width, mRecyclerView.height)
        noDataView?.setPaddingLeftDp(24)
        noDataView?.setPaddingRightDp(24)
        noDataView?.layoutParams = lp
        noDataView?.gravity = Gravity.CENTER
        val imgType =
            if (NetworkUtilsCompat.isNetworkOn()) ImgType.NOT_ARTICLE_DARK
            else ImgType.NOT_NETWORK_DARK
        val inCategory = when (mTabCell.tabType) {
            "user" -> "用户"
            "long_video" -> "影视"
            else -> "内容"
        }
        noDataView?.initView(
            null,
            ImgOption.build(imgType),
            TextOption.build(
                mContext.getString(R.string.a45, inCategory),
                1
            )
        )
        noDataView?.let { mRecyclerView.addHeaderView(it) }
    }

    private fun dismissNoDataView() {
        noDataView?.apply {
            if (mRecyclerView.isContainHeaderView(this)) mRecyclerView.removeHeaderView(this)
        }
    }

    /**
     * Retries only with the network on; otherwise shows the same toast as a load-more without
     * network.
     */
    private val retryClickListener = View.OnClickListener {
        if (NetworkUtilsCompat.isNetworkOn()) searchAgain()
        else ToastUtils.showToast(mContext, R.string.z_)
    }

    /**
     * Shows a failure view with a retry button. Unlike the empty view, it does not remove the
     * skeleton; onLoadFinished does that first.
     */
    private fun showFirstLoadFailView() {
        dismissNoDataView()
        mMainContext.setVideoListHeader(false, false)
        noDataView = NoDataView(mContext)
        val imgOption = NoDataViewFactory.ImgOption.build(ImgType.NOT_NETWORK)
        val btnOption =
            ButtonOption.build(ButtonBuilder(mContext.getString(R.string.ml), retryClickListener, 1))
        val msgId =
            if (NetworkUtilsCompat.isNetworkOn()) R.string.a48 else R.string.z_
        val textOption = NoDataViewFactory.TextOption.build(mContext.resources.getString(msgId))
        noDataView?.initView(btnOption, imgOption, textOption)
        // 将无网页面放在 HeaderView 中
        noDataView?.let {
            if (!mRecyclerView.isContainHeaderView(it)) {
                mRecyclerView.addHeaderView(it)
            }
        }
    }

    /**
     * Posted so the children are laid out first; childCount ≥ itemCount means every item is on
     * screen.
     */
    private fun checkIsShowAllItem() {
        mRecyclerView.post(Runnable {
            if (mRecyclerView.childCount >= mAdapter.itemCount) {
                this@SearchResultPage.loadMoreQuery()
            }
        })
    }

    /**
     * True within 100 ms of the last accepted load-more, or of construction.
     */
    private fun nearLastLoamMoreTime() = SystemClock.elapsedRealtime() - lastLoadMoreTime <= 100

    companion object
}
