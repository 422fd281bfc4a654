/*
 * Shows a landscape list of video items with pull-to-refresh and load-more, backed by
 * LandscapeListViewModel, which holds the data set and publishes query state. onCreate fills the
 * view model from the builder values. onViewCreated then attaches the templates, builds the
 * recycler view and its adapter over the view model's list, creates the BlockManager from the play
 * list blocks and starts observing queryState. Blocks reach the fragment through two objects:
 * feedListActions changes the list and drives scrolling and refresh, and feedContext exposes
 * views, data and the current position. Query results update the adapter, the refresh layout and
 * the block listener, and fromType goes back to "pull" after refresh, failure and load-more
 * results.
 */
package com.alvabex.landscape_baselist.specific

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape_baselist.protocol.FeedQueryParams
import com.alvabex.landscape_baselist.protocol.IDataSource
import com.alvabex.landscape_baselist.protocol.block.BaseListView
import com.alvabex.landscape_baselist.protocol.block.FeedContext
import com.alvabex.landscape_baselist.protocol.block.IBaseBlockService
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.interact.InteractiveListProtocol
import com.alvabex.landscape_baselist.protocol.panel.BaseListFragment
import com.alvabex.landscape_baselist.specific.base.PadRecyclerViewAdapter
import com.alvabex.landscape_baselist.specific.base.view.LandscapeLayoutManager
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView
import com.alvabex.landscape_baselist.specific.base.view.refreshlayout.LandscapeRefreshLayout
import com.alvabex.landscape_baselist.specific.refreshsound.RefreshSoundManager
import com.alvabex.landscape_baselist.specific.result.ListState as QueryState
import com.alvabex.landscape_baselist.specific.list.BaseListBuilder
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.getReferrerTrackNode
import com.alvabex.lib.track.setParentTrackNode
import com.alvabex.nestedswiperefreshlayout.NestedSwipeRefreshLayout
import com.alvabex.nestedswiperefreshlayout.SimpleOnRefreshListener
import com.alvabex.share.utils.ShareToastUtils
import com.alvabex.utility.GlobalHandler
import com.ss.android.article.video.landscape.R
import java.util.LinkedList

/**
 * The primary constructor is private, so instances come only from the BaseListBuilder constructor,
 * which also tags the initial models.
 */
class LandscapeFragment private constructor(val categoryName: String,
    parentCategoryName: String,
    private val profileTabName: String,
    dataList: List<BaseVideoModel>?,
    position: Int?,
    dataSource: IDataSource,
    adapters: List<BaseTemplate<*, RecyclerView.ViewHolder>>,
    playList: List<BaseBlock>,
    loadMoreEnable: Boolean,
    refreshEnable: Boolean
) : BaseListFragment(), ITrackNode {
    private val parentCategoryName: String
    private val position: Int?
    private val dataSource: IDataSource
    private val adapters: List<BaseTemplate<*, RecyclerView.ViewHolder>>
    private val playList: List<BaseBlock>
    private val dataList: List<BaseVideoModel>?
    private val loadMoreEnabled: Boolean
    private val refreshEnabled: Boolean
    /**
     * Stays true until disposeFirstDataRequest runs once, or until initFeed receives a start
     * position, which makes the automatic first query unnecessary.
     */
    private var needsFirstRequest = true
    lateinit var viewModel: LandscapeListViewModel
    /**
     * True until the first refresh result, failure handling, or a start position. While it is
     * true, the refresh header and listener are not installed yet, and refresh() sends queries
     * straight to the view model.
     */
    private var firstLoadPending = true
    /**
     * Records what triggered the current query. It goes into FeedQueryParams and is exposed to
     * blocks through getRefreshMethod.
     */
    private var fromType: String? = "pull"
    private lateinit var rootView: ViewGroup
    private lateinit var recyclerView: LandscapeRecyclerView
    private lateinit var recyclerViewLayoutManager: LandscapeLayoutManager
    private lateinit var recyclerViewAdapter: PadRecyclerViewAdapter
    private lateinit var refreshLayout: LandscapeRefreshLayout
    private lateinit var feedManager: BlockManager
    /**
     * The list-editing and control surface handed to BlockManager. Every data change goes through
     * the view model first and is then reported to the adapter, so the adapter never sees a size
     * that does not match the list.
     */
    private val feedListActions: BaseListView = object : BaseListView {
        override fun removeFeedItem(position: Int) {
            val h = feedContext.getCurrentPosition()
            viewModel.dataSet.removeAt(position)
            recyclerViewAdapter.notifyItemRemoved(position)
            // Keeps the same item selected after a removal before it. For example, with
            // current 5, removing 3 shifts that item to 4, so the position becomes 4. The check on
            // getCurrentPosition skips this when the view already moved its position itself.
            if (position < h && feedContext.getCurrentPosition() == h) {
                recyclerView.setPosition(h - 1)
            }
        }

        override fun scrollToPositionSmooth(position: Int, smooth: Boolean) {
            if (smooth) {
                recyclerView.smoothScrollToPosition(position)
            } else {
                recyclerView.scrollToPosition(position)
            }
        }

        // Replaces the model in the view model and redraws only that row; compare
        // replaceCurrentItem, which does not notify the adapter.
        override fun updateFeedItem(data: IFeedData, position: Int) {
            viewModel.replaceItem(data, position)
            recyclerViewAdapter.notifyItemChanged(position)
        }

        override fun dispatchEvent(event: BaseFeedEvent) {
            feedManager.dispatchEvent(event)
        }

        override fun changeDataSource(dataSource: IDataSource) {
            viewModel.changeDataSourceTo(dataSource)
        }

        // Replaces the whole data set and redraws every row without moving the current position.
        override fun setFeedList(newList: List<IFeedData>, scrollTo: Int) {
            viewModel.changeDataSet(newList)
            recyclerViewAdapter.notifyDataSetChanged()
        }

        // Swaps in a new list while keeping the current row's view holder. With smooth set, the
        // old set and position h are pushed so restoreDataSet can bring them back. For example,
        // with h=4, scrollTo=2 and 10 items, row 4 is moved to 2, rows 0–1 change (count 2) and
        // rows 3–9 change (count 7). The current row is never rebound.
        override fun setFeedListSmooth(newDataList: List<IFeedData>, scrollTo: Int, smooth: Boolean) {
            val h = feedContext.getCurrentPosition()
            if (smooth) {
                viewModel.pushCurrentDataSet(h)
            }
            viewModel.changeDataSet(newDataList)
            if (h != scrollTo) {
                recyclerViewAdapter.notifyItemMoved(h, scrollTo)
            }
            if (scrollTo > 0) {
                recyclerViewAdapter.notifyItemRangeChanged(0, scrollTo)
            }
            if (newDataList.size > scrollTo) {
                recyclerViewAdapter.notifyItemRangeChanged(scrollTo + 1, newDataList.size - scrollTo - 1)
            }
            recyclerView.setPosition(scrollTo)
        }

        override fun isLoading(): Boolean {
            return viewModel.isLoading
        }

        // Same as isLoading; no separate load-more flag exists.
        fun isLoadingMore(): Boolean = viewModel.isLoading

        // Returns false when it has started a load-more query and true when it has not. When
        // load-more is disabled or a query is already running, a delegate data source gets
        // setFlag(false) instead.
        override fun tryLoadMore(showLoadingMore: Boolean): Boolean {
            if (loadMoreEnabled && !isLoadingMore()) {
                if (showLoadingMore) {
                    refreshLayout.setLoadingMore(true)
                }
                fromType = "load_more"
                val queryParams = FeedQueryParams(false, fromType)
                viewModel.refresh(queryParams)
                return false
            } else if (dataSource.isDelegateDataSource()) {
                dataSource.setFlag(false)
            }
            return true
        }

        // Always returns true. With refresh disabled, a delegate data source only gets
        // setFlag(true) and no query is sent.
        override fun tryRefresh(auto: Boolean, type: String?): Boolean {
            if (refreshEnabled) {
                refreshLayout.setRefreshEnabled(true)
                fromType = type
                if (auto) {
                    refreshLayout.setRefreshing(true)
                }
                val queryParams = FeedQueryParams(true, type)
                viewModel.refresh(queryParams)
                return true
            } else if (dataSource.isDelegateDataSource()) {
                dataSource.setFlag(true)
            }
            return true
        }

        // Undoes lockAutoPlay: scrolling comes back on, and refresh and load-more return to their
        // configured flags rather than simply to true.
        override fun unlockAutoPlay() {
            setScrollEnabled(true)
            refreshLayout.setRefreshEnabled(refreshEnabled)
            refreshLayout.setLoadMoreEnabled(loadMoreEnabled)
            feedManager.feedRecyclerViewStateListener.onUnLockAutoPlay()
        }

        override fun setScrollEnabled(enabled: Boolean) {
            recyclerViewLayoutManager.setScrollEnable(enabled)
        }

        // Freezes the list for auto play by turning off scrolling, pull refresh and load-more,
        // then tells the blocks.
        override fun lockAutoPlay() {
            setScrollEnabled(false)
            refreshLayout.setRefreshEnabled(false)
            refreshLayout.setLoadMoreEnabled(false)
            feedManager.feedRecyclerViewStateListener.onLockAutoPlay()
        }

        override fun restoreDataSource(): Boolean {
            return viewModel.restoreDataSource()
        }

        // Counterpart of setFeedListSmooth. It takes item b at current position h, pops the saved
        // set, whose saved position g comes back from popDataSet, and writes b into slot g of the
        // restored list. The adapter is then notified the same way as in setFeedListSmooth. For
        // example, with h=2 and g=4, b replaces slot 4 and row 2 moves to 4. Returns false when h
        // or g is -1.
        override fun restoreDataSet(): Boolean {
            val h = feedContext.getCurrentPosition()
            if (h != -1 && viewModel.dataSet.size >= h) {
                val b = viewModel.dataSet[h]
                val g = viewModel.popDataSet()
                val list = viewModel.dataSet
                if (g != -1 && viewModel.dataSet.size >= g) {
                    viewModel.dataSet[g] = b
                    if (g != h) {
                        recyclerViewAdapter.notifyItemMoved(h, g)
                    }
                    if (g > 0) {
                        recyclerViewAdapter.notifyItemRangeChanged(0, g)
                    }
                    if (list.size > g) {
                        recyclerViewAdapter.notifyItemRangeChanged(g + 1, list.size - g - 1)
                    }
                    recyclerView.setPosition(g)
                    return true
                }
            }
            return false
        }
    }
    /**
     * Read access for blocks and templates. Every call reads the fragment's lateinit views and the
     * view model, so it is valid only after onViewCreated.
     */
    private val feedContext: FeedContext = object : FeedContext {
        override fun getRootView(): ViewGroup {
            return rootView
        }

        override fun <T : IBaseBlockService> getBlockService(blockServiceClass: Class<T>): T? {
            return feedManager.getBlockService(blockServiceClass)
        }

        // Returns null for any index outside the data set instead of throwing.
        override fun getData(position: Int): BaseVideoModel? {
            return if (position >= 0 && position < viewModel.dataSet.size) viewModel.dataSet[position] else null
        }

        // Writes to the view model only; the caller has to refresh the row itself.
        override fun replaceCurrentItem(data: IFeedData) {
            val h = getCurrentPosition()
            viewModel.replaceItem(data, h)
        }

        override fun getRecyclerView(): RecyclerView {
            return recyclerView
        }

        override fun getLifeCycleOwner(): LifecycleOwner {
            return this@LandscapeFragment
        }

        override fun getFragmentArguments(): Bundle? {
            return arguments
        }

        override fun getRefreshLayout(): NestedSwipeRefreshLayout? {
            return refreshLayout
        }

        override fun getCategoryName(): String {
            return this@LandscapeFragment.categoryName
        }

        override fun getRefreshMethod(): String? {
            return this@LandscapeFragment.fromType
        }

        override fun getCurrentPosition(): Int {
            return recyclerView.currentPosition()
        }

        override fun getData(): MutableList<BaseVideoModel>? {
            return viewModel.dataSet
        }

        // Visibility here means the fragment is resumed.
        override fun isPageVisible(): Boolean {
            return this@LandscapeFragment.isResumed
        }

        override fun parentTrackNode(): ITrackNode? {
            return this@LandscapeFragment
        }
    }

    /**
     * Builds from a builder, whose data source must be non-null or the !! throws. The body runs
     * after init, so dataList is already set. Each initial model whose extra map exists gets the
     * tab and parent category names, but only when those names are non-empty.
     */
    constructor(builder: BaseListBuilder) : this(builder.getCategoryName(), builder.getParentCategoryName(), builder.getTabName(), builder.getOriginDataSet(), builder.getOriginIndex(), builder.getDataSource()!!, builder.getTemplates(), builder.getBlockList(), builder.isLoadMoreEnable(), builder.isRefreshEnable()) {
        if (dataList != null) {
            for (list in dataList) {
                if (!TextUtils.isEmpty(profileTabName)) {
                    list.extra?.put("profile_tab_name", profileTabName)
                }
                if (!TextUtils.isEmpty(parentCategoryName)) {
                    list.extra?.put("parent_category_name", parentCategoryName)
                }
            }
        }
    }

    /**
     * Turns view model query states into UI and block callbacks. It uses feedManager, so it is
     * registered only in initFeed after BlockManager exists. A null state is ignored.
     */
    private val loadingObserver = Observer<QueryState> { state: QueryState? ->
        if (state == null) {
            return@Observer
        }
        when (state) {
            is QueryState.Idle -> {
                feedManager.feedRecyclerViewStateListener.onQueryIdle()
            }
            is QueryState.Loading -> {
                feedManager.feedRecyclerViewStateListener.onInit()
            }
            is QueryState.RefreshResult -> {
                // The first result installs the header, footer and refresh listener instead of
                // redrawing. Later results redraw all rows and post onDriveRefreshFinish so it
                // runs after the adapter change is handled. Load-more is switched on only after a
                // refresh succeeds.
                feedManager.feedRecyclerViewStateListener.onRefreshFinish()
                if (!firstLoadPending) {
                    recyclerViewAdapter.notifyDataSetChanged()
                    recyclerView.post(object : Runnable {
                        override fun run() {
                            feedManager.feedRecyclerViewStateListener.onDriveRefreshFinish(0)
                        }
                    })
                } else {
                    initRefreshLoadMoreAnim()
                }
                firstLoadPending = false
                if (loadMoreEnabled) {
                    refreshLayout.setLoadMoreEnabled(true)
                }
                refreshLayout.setRefreshing(false)
                fromType = "pull"
                if (state.data.size > 0) {
                    feedListActions.scrollToPositionSmooth(0, false)
                }
            }
            is QueryState.Failed -> {
                if (firstLoadPending) {
                    initRefreshLoadMoreAnim()
                }
                GlobalHandler.getMainHandler().postDelayed(object : Runnable {
                    override fun run() {
                        feedManager.feedRecyclerViewStateListener.onEmptyData()
                        refreshLayout.setRefreshing(false)
                        if (refreshEnabled) {
                            refreshLayout.setRefreshEnabled(true)
                        }
                        refreshLayout.setLoadMoreEnabled(false)
                    }
                }, 1000)
                fromType = "pull"
            }
            is QueryState.Finished -> {
                feedManager.feedRecyclerViewStateListener.onQueryIdle()
            }
            is QueryState.LoadMoreResult -> {
                // When data changed, state.data.size rows are reported as inserted at oldDataSize;
                // for example, 20 and 10 give rows 20 to 29. When nothing changed while the footer
                // spinner is showing, a failure toast appears.
                if (state.dataSetChanged) {
                    refreshLayout.setLoadingMore(false)
                    recyclerViewAdapter.safeNotifyItemRangeInserted(state.oldDataSize, state.data.size)
                    feedManager.feedRecyclerViewStateListener.onLoadMoreFinish()
                } else if (refreshLayout.isLoadingMore) {
                    ShareToastUtils.showToast(context, R.string.load_more_failed)
                    refreshLayout.setLoadingMore(false)
                }
                fromType = "pull"
            }
            else -> {
            }
        }
    }
    /**
     * Installed only by initRefreshLoadMoreAnim. The start and end callbacks also call the refresh
     * sound check, which is skipped once the fragment has no context.
     */
    private val refreshCallback: SimpleOnRefreshListener = object : SimpleOnRefreshListener() {
        override fun onRefreshEnd() {
            val context = context
            if (context != null) {
                RefreshSoundManager.checkRefreshVoice(context, false)
            }
            super.onRefreshEnd()
        }

        // A user pull sends a refresh query carrying the current fromType, which is "pull" unless
        // refresh() or tryRefresh set it.
        override fun onRefresh() {
            feedManager.feedRecyclerViewStateListener.onRefreshStart()
            val context = context
            if (context != null) {
                RefreshSoundManager.checkRefreshVoice(context, true)
            }
            val queryParams = FeedQueryParams(true, fromType)
            viewModel.refresh(queryParams)
        }

        override fun onLoadMore() {
            feedManager.feedRecyclerViewStateListener.onLoadMoreStart()
            // Passes false because the layout already shows its own load-more footer.
            feedListActions.tryLoadMore(false)
        }
    }

    /**
     * Needs viewModel from onCreate because initRecyclerViewAdapter reads its data set. The
     * recycler view is assigned before the adapter is built because the adapter receives it. The
     * item view cache is set to 0, so rows that scroll off are not kept aside.
     */
    private fun initRecyclerViews() {
        recyclerView = rootView.findViewById(R.id.recycler_view)
        refreshLayout = rootView.findViewById(R.id.refresh_layout)
        recyclerView.setParentTrackNode(this)
        recyclerView.categoryName = categoryName
        // Passes the vertical orientation constant with no reverse layout.
        recyclerViewLayoutManager = LandscapeLayoutManager(context, DividerItemDecoration.VERTICAL, false)
        recyclerView.setLayoutManager(recyclerViewLayoutManager)
        initRecyclerViewAdapter()
        recyclerView.setAdapter(recyclerViewAdapter)
        recyclerView.setItemViewCacheSize(0)
        refreshLayout.setAnimatingHeight(0)
        refreshLayout.setRefreshEnabled(refreshEnabled)
        refreshLayout.setLoadMoreEnabled(loadMoreEnabled)
    }

    private fun initRefreshLoadMoreAnim() {
        refreshLayout.setupHeaderFooter()
        refreshLayout.setOnRefreshListener((refreshCallback))
    }

    /**
     * The adapter gets the same list object the view model holds at this point, so edits made
     * through viewModel.dataSet show up after a notify call.
     */
    private fun initRecyclerViewAdapter() {
        val list: MutableList<BaseVideoModel> = viewModel.dataSet
        recyclerViewAdapter = PadRecyclerViewAdapter(context, adapters.toMutableList(), list, recyclerView)
    }

    /**
     * Runs at most once. If the arguments contain "enter_fragment_init_search_block", no query is
     * sent and the blocks are only told the query is idle. Otherwise an initial load is started,
     * labelled "cold_launch_refresh" for the recommend category and "refresh_auto" for any other.
     */
    private fun disposeFirstDataRequest() {
        if (needsFirstRequest) {
            val bundle = arguments
            if (bundle != null && bundle.containsKey("enter_fragment_init_search_block")) {
                feedManager.feedRecyclerViewStateListener.onQueryIdle()
            } else {
                var fromType: String = "refresh_auto"
                if (categoryName == FeedCategory.instance.categoryRecommend) {
                    fromType = "cold_launch_refresh"
                }

                this.fromType = fromType
                val queryParams = FeedQueryParams(true, fromType)
                viewModel.openLoad(queryParams)
                feedManager.feedRecyclerViewStateListener.onInit()
            }
            needsFirstRequest = false
        }
    }

    /**
     * BlockManager follows the view lifecycle, so its blocks are torn down with the view. When a
     * start position was given, the initial data is shown at once, the first automatic request is
     * skipped, the refresh listener is installed and the list jumps to that position.
     */
    private fun initFeed() {
        feedManager = BlockManager(feedContext, feedListActions, viewLifecycleOwner.lifecycle)
        feedManager.addBlockList(playList)
        recyclerView.mFeedRecyclerViewStateListener = feedManager.feedRecyclerViewStateListener
        val loadingChanged = viewModel.queryState
        loadingChanged.observe(viewLifecycleOwner, loadingObserver)
        if (position != null) {
            needsFirstRequest = false
            firstLoadPending = false
            recyclerViewAdapter.notifyDataSetChanged()
            initRefreshLoadMoreAnim()
            feedListActions.scrollToPositionSmooth(position, false)
        }
    }

    /**
     * Forwards to feedListActions, which hands the new source to the view model.
     */
    override fun changeDataSource(dataSource: IDataSource) {
        feedListActions.changeDataSource(dataSource)
    }

    override fun refresh(from: String) {
        fromType = from
        val queryParams = FeedQueryParams(true, from)
        // Before the view exists, only fromType is recorded and no query is sent. Before the first
        // result the refresh listener is not installed yet, so the query is sent directly.
        if (::refreshLayout.isInitialized) {
            if (refreshLayout.isRefreshing || firstLoadPending) {
                viewModel.refresh(queryParams)
            } else {
                // The query is not sent here; the layout is set refreshing with its second flag
                // set to true.
                refreshLayout.setRefreshing(true, true)
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back is consumed only when the interactive list block handles it.
        val endBlock = feedManager.getBlockService(InteractiveListProtocol::class.java)
        return endBlock != null && endBlock.onBackPressed()
    }

    /**
     * category_name is always added; the parent category and tab name are added only when
     * non-empty.
     */
    override fun fillTrackParams(params: TrackParams) {
        params.put("category_name" to categoryName)
        if (!TextUtils.isEmpty(parentCategoryName)) {
            params.put("parent_category_name" to parentCategoryName)
        }
        if (!TextUtils.isEmpty(profileTabName)) {
            params.put("profile_tab_name" to profileTabName)
        }
    }

    /**
     * The first automatic query waits for the first union resume rather than view creation.
     */
    override fun onUnionResume() {
        super.onUnionResume()
        disposeFirstDataRequest()
        feedManager.feedRecyclerViewStateListener.onUnionResume()
    }

    override fun onUnionPause() {
        super.onUnionPause()
        feedManager.feedRecyclerViewStateListener.onUnionPause()
    }

    /**
     * The builder's list becomes the view model's data set through a cast, so the fragment and the
     * builder's caller share one list. A null list becomes an empty LinkedList. Idle is posted so
     * the observer starts from a defined state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProviders.of(this).get(LandscapeListViewModel::class.java)
        viewModel.dataSet = if (dataList != null) dataList as MutableList<BaseVideoModel> else LinkedList()
        viewModel.categoryName = categoryName
        viewModel.parentCategoryName = parentCategoryName
        viewModel.tabName = profileTabName
        viewModel.dataSource = dataSource
        viewModel.queryState.postValue(QueryState.Idle)
        this.viewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val tmp = inflater.inflate(R.layout.fragment_landscape_list, container, false) as ViewGroup
        rootView = tmp
        return rootView
    }

    /**
     * feedManager is lateinit and set in onViewCreated, so this assumes the view was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        feedManager.onDestroy()
    }

    /**
     * Templates are attached to feedContext before any view holder exists. The views come next,
     * and then initFeed, which needs both the recycler view and the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (template in adapters) {
            template.attachContext(feedContext, null)
        }
        initRecyclerViews()
        initFeed()
    }

    /**
     * The parent track node comes from the referrer stored in the arguments, or is null without
     * arguments.
     */
    override fun parentTrackNode(): ITrackNode? {
        val args = arguments
        return if (args != null) args.getReferrerTrackNode() else null
    }

    /**
     * Copies the constructor values into properties. Kotlin runs this block in declaration order
     * with the property initializers, before the builder constructor's body reads dataList.
     */
    init {
        this.dataList = dataList
        this.position = position
        this.parentCategoryName = parentCategoryName
        this.dataSource = dataSource
        this.adapters = adapters
        this.playList = playList
        this.loadMoreEnabled = loadMoreEnable
        this.refreshEnabled = refreshEnable
    }
}
