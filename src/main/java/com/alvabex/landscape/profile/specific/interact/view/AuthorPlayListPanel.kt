/*
 * Shows a side list of one author's videos beside the player and keeps it in step with a
 * ProfileFeedPresenter. attach inflates the layout and wires the views. release2 then seeds a
 * SideVideoListModel with the presenter's current article and sends the first query, whose result
 * arrives through AuthorPlayListCallback. Scrolling near either end fetches older or newer pages,
 * which the callback inserts into the adapter and pushes back to the presenter with addFeedData.
 * requestSeq marks each request so that hideCount drops stale first-load results, and the
 * bottomLoading and topLoading flags stop overlapping page loads. attach must run before release2,
 * because initData writes to countView and titleView, which initView assigns.
 */
package com.alvabex.landscape.profile.specific.interact.view

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.extension.service
import com.alvabex.base.model.CellRef
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.network.NetworkRecoverAutomaton
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.alvabex.commonui.view.pullrefresh.LoadMoreFooterView
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.framework.entity.feed.Article
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.landscape.profile.protocol.ProfileFeedPresenter
import com.alvabex.landscape.profile.protocol.ProfileVideoController
import com.alvabex.landscape.profile.specific.interact.decoration.SpacingItemDecoration
import com.alvabex.landscape.profile.specific.interact.merge.LifecycleOwnerResolver
import com.alvabex.landscape.profile.specific.interact.merge.FeedDataConverter as PlayListDataUtils
import com.alvabex.landscape.profile.specific.interact.model.SideVideoListModel
import com.alvabex.landscape.profile.specific.userhome.videolist.TimedObjectCache
import com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen.FullScreenVideoListActivity
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.lib.track.freeze
import com.alvabex.lib.track.getFullTrackParams
import com.alvabex.lib.track.trackNode
import com.alvabex.lib.track.trackEvent
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import java.lang.ref.WeakReference

class AuthorPlayListPanel(private val context: Context, private val action: ProfileFeedPresenter?) : ProfileVideoController {

    /**
     * Since inflate is called with a non-null root, it returns that root, so this is the container
     * passed to attach and findViewById searches all of it.
     */
    private lateinit var rootContainer: View
    private lateinit var rootView: View
    private lateinit var titleView: TextView
    private lateinit var countView: TextView
    private lateinit var playAllView: TextView
    private lateinit var closeView: ImageView
    private lateinit var tvEnterPgc: View
    private lateinit var topInfoView: View
    private lateinit var recyclerView: ExtendRecyclerView
    private lateinit var skeletonView: SkeletonFlashContainerView
    private var noDataView: NoDataView? = null
    private var adapter: PlayListAdapter? = null
    private lateinit var playListModel: SideVideoListModel
    private var authorArticle: Article? = null
    private var skeletonShowing: Boolean = false
    private var scrollState: Int = 0
    private var scrollDy: Int = 0
    private var canRefresh: Boolean = true
    private var canLoadMore: Boolean = true
    private var bottomLoading: Boolean = false
    private var canLoadPrevious: Boolean = true
    private var topLoading: Boolean = false
    /**
     * Rows left before the end that start the next page. For example, first visible 10, 8 visible
     * and threshold 3 give 21, which meets a total of 21 and fetches.
     */
    private var preloadThreshold: Int = 3
    /**
     * Seeded from the author's videoTotalCount in initData, then replaced by the model's listCount
     * once pages load.
     */
    private var totalCount = 0L
    /**
     * Starts at -1, so elapsedRealtime minus it is far above 200 ms and the first query is never
     * throttled.
     */
    private var lastQueryTime: Long = -1
    /**
     * Set once the first full result has been handed to the presenter. isPlaying reports it, pause
     * skips refresh while it is true, and resume clears it.
     */
    private var transDataSet: Boolean = false
    /**
     * The presenter's tab at initData time. hideCount restores it if the first load has moved the
     * tab.
     */
    private var initialPosition: Int = -1

    /**
     * Incremented before every fetch. Only hideCount compares against it; the page callbacks
     * ignore it.
     */
    @Volatile
    private var requestSeq: Int = 1000

    /**
     * Registered in initData and unregistered in resume, after which model results no longer reach
     * this panel.
     */
    private val playListCallback: InteractCountListener = AuthorPlayListCallback()
    /**
     * The adapter calls bindArticleView on an item tap. canShowArticle matches by mGroupId, and
     * two nulls also compare equal.
     */
    private val itemClickListener: ArticleInteractListener = object : ArticleInteractListener {
        override fun bindArticleView(article: Article?, view: View) {
            this@AuthorPlayListPanel.handlePlayListItemClick(article, view)
        }

        override fun canShowArticle(article: Article?): Boolean {
            return article?.mGroupId == playListModel.currentItem?.mGroupId
        }
    }
    /**
     * Observes the lifecycle from initView. It may recover only while the empty view exists, and a
     * network level change re-queries, still subject to the 200 ms throttle.
     */
    private val networkRecoverAutomaton: NetworkRecoverAutomaton =
        NetworkRecoverAutomaton(object : NetworkRecoverAutomaton.IAutoRecoverDepend {
            override fun getScene(): String {
                return "author_playlist"
            }

            override fun onNetWorkLevelChanged(netWorkLevel: NetworkRecoverAutomaton.NetWorkLevel) {
                queryData()
            }

            override fun canRecover(): Boolean {
                return noDataView != null
            }
        })
    /**
     * Added as the list footer on the first successful load. topLoadingView below is added as a
     * header at the same point.
     */
    private val bottomLoadingView: LoadMoreFooterView = LoadMoreFooterView(
        context,
        56797
    )
    private val topLoadingView: LoadMoreFooterView = LoadMoreFooterView(
        context,
        56797
    )

    /**
     * A tap on the item that is already current does nothing. Otherwise it makes the tapped item
     * current, releases the shared video context, moves the presenter to its adapter position (0
     * when the adapter is missing), redraws the highlight and scrolls the item into place.
     */
    private fun handlePlayListItemClick(article: Article?, view: View) {
        if (itemClickListener.canShowArticle(article)) {
            return
        }
        playListModel.currentItem = article
        VideoContext.getVideoContext(context).release()
        action?.updateTab(adapter?.findPositionByData(article) ?: 0, false)
        adapter?.notifyDataSetChanged()
        scrollPlayingItemToFixedPosition(true)
    }

    /**
     * totalCount here is the parameter, meaning list rows without headers and footers; it shadows
     * the field. The two checks are independent, so one scroll can fetch at both ends.
     */
    private fun handleScroll(
        firstVisibleItem: Int,
        firstVisibleCompletelyItem: Int,

        lastVisibleItem: Int,
        visibleItemCount: Int,
        totalCount: Int
    ) {
        if (firstVisibleItem >= 0
            && firstVisibleItem + visibleItemCount + preloadThreshold >= totalCount
            && canLoadMore && !bottomLoading) {
            // The tail item's mBehotTime is the cursor for the next page. The user id falls back
            // to the author article's user, then to 0.
            val tailArticle = (playListModel.dataList.lastOrNull() as? CellRef)?.article
            if (tailArticle != null) {
                requestSeq++
                val curRequestSeq = requestSeq
                val user = tailArticle.mPgcUser ?: authorArticle?.mPgcUser
                playListModel.fetchSideDataList(user?.userId ?: 0L, tailArticle.mBehotTime, false, false, true, curRequestSeq)
                bottomLoading = true
                bottomLoadingView.showLoading()
            }
        }
        // A previous page is fetched only when row 0 is fully visible, using the head item's
        // mBehotTime and the opposite direction flags.
        if (firstVisibleItem == 0 && firstVisibleCompletelyItem == 0
            && canLoadPrevious && !topLoading) {
            val headerArticle = (playListModel.dataList.firstOrNull() as? CellRef)?.article
            if (headerArticle != null) {
                requestSeq++
                val curRequestSeq = requestSeq
                val user = headerArticle.mPgcUser ?: authorArticle?.mPgcUser
                playListModel.fetchSideDataList(user?.userId ?: 0L, headerArticle.mBehotTime, false, true, false, curRequestSeq)
                topLoading = true
                topLoadingView.showLoading()
            }
        }
    }

    /**
     * Brings the current item 20 dp below the list's top. If findPositionByData returns a negative
     * value, it does not scroll.
     */
    private fun scrollPlayingItemToFixedPosition(smooth: Boolean) {
        if (adapter == null) {
            return
        }
        val article = playListModel.currentItem
        if (article != null) {
            val position = adapter?.findPositionByData(article) ?: 0
            if (position >= 0) {
                recyclerView.scrollToPosition(position)
                // Posted so the adjustment runs after the jump has laid out the row. If the holder
                // is still missing, only the coarse jump remains.
                recyclerView.post(object : Runnable {
                    override
                    fun run() {
                        val holder = recyclerView.findViewHolderForAdapterPosition(position)
                        if (holder != null) {
                            // The row's top offset inside the list minus 20 dp is the distance to
                            // scroll. For example, a top of 300 px at density 3 gives 300 − 60 =
                            // 240 px.
                            val y = UIUtils.getLocationInAncestor(
                                holder.itemView,
                                recyclerView
                            )[1] - UIUtils.dip2Px(context, 20f)
                            if (smooth) {
                                recyclerView.smoothScrollBy(0, y.toInt())
                            } else {
                                recyclerView.scrollBy(0, y.toInt())
                            }
                        }
                    }
                })
            }
        }
    }

    private fun initView() {
        rootView = rootContainer.findViewById(R.id.amq)
        // Keeps an 8 dp safe zone for full-screen mode on the panel root.
        ImmersedStatusBarUtils.setFullScreenSafeZone(rootView, getDpInt(8), false, true)
        titleView = rootContainer.findViewById(R.id.a4q)
        countView = rootContainer.findViewById(R.id.ag3)
        playAllView = rootContainer.findViewById(R.id.aip)
        // Widens the tap area around the play-all button beyond its drawn bounds.
        UIUtils.expandClickRegion(
            playAllView,
            getDpInt(-11),
            getDpInt(-9),
            getDpInt(11),
            getDpInt(9)
        )
        closeView = rootContainer.findViewById(R.id.a4p)
        // The icon is swapped only when the presenter reports no more items; a null presenter
        // keeps the default.
        if (action?.hasMore() == false) {
            closeView.setImageDrawable(XGContextCompat.getDrawable(context, R.drawable.ju))
        }
        tvEnterPgc = rootContainer.findViewById(R.id.afw)
        topInfoView = rootContainer.findViewById(R.id.aey)
        skeletonView = SkeletonFlashContainerView(context, layoutId = R.layout.cj)
        recyclerView = rootContainer.findViewById(R.id.amn)
        recyclerView.setItemViewCacheSize(0)
        recyclerView.layoutManager = ExtendLinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView.context))
        // The category name comes from the presenter's track parameters, and an empty string is
        // used when it is absent.
        adapter =
            PlayListAdapter(recyclerView.context, itemClickListener, action?.trackNode?.getFullTrackParams()?.optString("category_name") ?: "")
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reaching the idle state resets scrollDy and clears canRefresh.
                scrollState = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    canRefresh = false
                    scrollDy = 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDy = dy
                // handleScroll runs only when the scroll direction matches an end that can still
                // load and is not already loading. This avoids row lookups on every frame.
                if ((!bottomLoading && dy > 0 && canLoadMore)
                    || (!topLoading && dy < 0 && canLoadPrevious)) {
                    val extendRecyclerView = recyclerView as? ExtendRecyclerView
                    if (extendRecyclerView != null) {
                        handleScroll(
                            extendRecyclerView.firstVisiblePosition,
                            (extendRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                                ?: 0,
                            extendRecyclerView.lastVisiblePosition,
                            extendRecyclerView.childCount,
                            extendRecyclerView.count - (extendRecyclerView.headerViewsCount + extendRecyclerView.footerViewsCount)
                        )
                    }
                }
            }
        })

        // 全部播放按钮
        playAllView.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                // Records the click on tvEnterPgc's track node, then opens the full-screen list.
                tvEnterPgc.trackEvent("play_all_button_click") {
                    put(
                        "profile_tab_name" to "fullscreen_list"
                    )
                }
                goListActivity()
            }
        })
        // 关闭列表
        closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Asks the player's title layer, found through the host layout's a lookup, to exit
                // with the reason exit_button. Any null link in that chain makes it a no-op.
                val videoController = VideoContext.getVideoContext(context)
                videoController?.layerHostMediaLayout?.a(PlayerTitleView::class.java)
                    ?.onExitAll("exit_button")
            }
        })
        // 跳转作者详情
        tvEnterPgc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Nothing happens without an author user. Otherwise from_page and section are
                // added to the frozen track node before the presenter binds the user.
                val user = authorArticle?.mPgcUser ?: return
                val node = tvEnterPgc.trackNode?.freeze()
                node?.trackParams?.put(
                    "from_page" to "video",
                    "section" to "button"
                )
                action?.bindUser(user.id, user, node)
            }
        })

        // The network observer is registered only when the context resolves to a LifecycleOwner.
        LifecycleOwnerResolver.safeCastLifecycleOwner(context)?.lifecycle?.addObserver(
            networkRecoverAutomaton
        )
    }

    /**
     * Builds a fresh model on every call and registers the callback on it. Only an ArticleFeedData
     * provider seeds the list; the !! below holds because that cast succeeded only if action is
     * non-null.
     */
    private fun initData() {
        playListModel = SideVideoListModel()
        playListModel.registerDataListener(playListCallback)
        val articleFeedData = action?.dataProvider as? ArticleFeedData
        if (articleFeedData != null) {
            initialPosition = action!!.currentTab
            authorArticle = articleFeedData.article
            totalCount = authorArticle?.mPgcUser?.videoTotalCount ?: 0
            countView.text = "${totalCount}${XGContextCompat.getString(context, R.string.kn)}"
            titleView.text = authorArticle?.mPgcName ?: "作者"
            playListModel.currentItem = authorArticle
            // The list starts with the playing item's cell, so the panel has one entry before any
            // response arrives.
            playListModel.dataList.add(articleFeedData.cellRef)
        }
    }

    /**
     * Throttled to one call per 200 ms and skipped without an author article. It shows the
     * skeleton and fetches both directions around the author article's time; the result comes back
     * through hideCount.
     */
    private fun queryData() {
        if (nearRequestDataTime()) {
            return
        }
        authorArticle?.let {
            lastQueryTime = SystemClock.elapsedRealtime()
            dismissNoDataView()
            showLoadingSkeletonView()
            val user = it.mPgcUser
            val createTime = it.mBehotTime
            requestSeq++
            val curRequestSeq = requestSeq
            playListModel.fetchSideDataList(
                user?.userId ?: 0,
                createTime,
                true,
                true,
                true,
                curRequestSeq
            )
        }
    }

    /**
     * The bound is inclusive. With a last query at 10000 ms, a call at 10150 ms gives 150 ≤ 200
     * and is skipped.
     */
    private fun nearRequestDataTime(): Boolean {
        return SystemClock.elapsedRealtime() - lastQueryTime <= 200
    }

    private fun showLoadingSkeletonView() {
        topInfoView.setVisibilityGone()
        // The skeleton is a list header. dismissLoadingSkeletonView removes it, which frees the
        // header slot that hideCount later fills with topLoadingView.
        recyclerView.addHeaderView(skeletonView)
        skeletonView.showSkeletonView()
        skeletonShowing = true
    }

    private fun dismissLoadingSkeletonView() {
        topInfoView.setVisibilityVisible()
        skeletonView.hideSkeletonView()
        recyclerView.removeHeaderView(skeletonView)
        skeletonShowing = false
    }

    /**
     * Clears any earlier empty view and the skeleton first, so the two never show together.
     */
    private fun showNoDataView() {
        dismissNoDataView()
        dismissLoadingSkeletonView()
        topInfoView.setVisibilityGone()
        noDataView = NoDataView(context)
        noDataView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        noDataView?.setGravity(Gravity.CENTER)
        // The retry button calls queryData, which is still subject to the 200 ms throttle.
        val buttonBuilder = NoDataViewFactory.ButtonBuilder(
            XGContextCompat.getString(context, R.string.ml),
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    queryData()
                }
            }, 1
        )
        // The image and message are chosen from the network state when the view is built. They do
        // not change if connectivity returns later.
        noDataView?.let {
            it.initView(
                NoDataViewFactory.ButtonOption.build(buttonBuilder, getDpInt(24)),
                NoDataViewFactory.ImgOption.build(if (NetworkUtilsCompat.isNetworkOn()) NoDataViewFactory.ImgType.NOT_ARTICLE_DARK else NoDataViewFactory.ImgType.NOT_NETWORK_DARK),
                NoDataViewFactory.TextOption.build(
                    XGContextCompat.getString(
                        context,
                        if (NetworkUtilsCompat.isNetworkOn()) R.string.v8 else R.string.yd
                    ), 1
                )
            )
        }
        noDataView?.let {
            rootContainer.findViewById<ViewGroup>(R.id.n1)?.addView(it)
        }
    }

    private fun dismissNoDataView() {
        noDataView?.let {
            val group = rootContainer.findViewById<ViewGroup>(R.id.n1)
            if (group != null) {
                removeViewWithRecord(group, it)
            }
        }
        // Clearing this also makes canRecover false, so network recovery stops re-querying.
        noDataView = null
    }

    // 移除前记录被移除的 View
    private fun removeViewWithRecord(group: ViewGroup, view: View) {
        // The shared WeakViewHolder slot keeps only the latest removed view and overwrites any
        // earlier one.
        WeakViewHolder.viewRef = WeakReference(view)
        group.removeView(view)
    }

    /**
     * Makes the count visible. The text is rewritten only when listCount differs and is positive,
     * so a count of 0 leaves the old text. For example, 120 seeded from the user and 15 loaded
     * shows 15.
     */
    private fun updateCountView() {
        countView.setVisibilityVisible()
        val curTotal = playListModel.listCount
        if (totalCount == curTotal) {
            return
        }
        totalCount = curTotal
        if (totalCount > 0) {
            countView.text = "$totalCount${
                XGContextCompat.getString(
                    context,
                    R.string.kn
                )
            }"
        }
    }

    private fun goListActivity() {
        // Items that IBaseListService cannot turn into a video model are dropped, so indexes can
        // differ from dataList.
        val videoList: MutableList<BaseListEntity> = mutableListOf()
        for (data in playListModel.dataList) {
            val videoModel = service<IBaseListService>().transToVideoModel(data)
            if (videoModel != null) {
                videoList.add(videoModel)
            }
        }
        // The list goes into TimedObjectCache, and the activity receives only the returned key as
        // pipe_id.
        val cacheKey = TimedObjectCache.put(videoList to null)
        val intent = Intent(context, FullScreenVideoListActivity::class.java)
        var title = XGContextCompat.getString(context, R.string.ad3)
        authorArticle?.mPgcUser?.name?.let {
            title = XGContextCompat.getString(context, R.string.ad4, it)
        }
        SafeIntentUtils.putSerializableExtra(intent, "user_id", authorArticle?.mPgcUser?.userId)
        SafeIntentUtils.putLongExtra(intent,"pipe_id", cacheKey)
        SafeIntentUtils.putStringExtra(intent, "title", title)
        SafeIntentUtils.putStringExtra(intent, "category_name", action?.dataProvider?.extra?.getString("category_name"))
        SafeIntentUtils.putStringExtra(intent, "parent_category_name", action?.trackNode?.getFullTrackParams()?.get("parent_category_name", ""))
        // origin_index is the position of the item whose timestamp equals the presenter's current
        // data. If several match, the last one wins; if none match, the extra is left out.
        videoList.forEachIndexed { index, baseListEntity ->
            if (baseListEntity.getTimestamp() == action?.dataProvider?.getTimestamp()) {
                SafeIntentUtils.putIntExtra(intent, "origin_index", index)
            }
        }
        context.startActivity(intent)
    }

    /**
     * Requires attach to have run. Each call starts a new model and a new first query.
     */
    override fun release2() {
        initData()
        queryData()
    }

    override fun attach(container: ViewGroup) {
        // Inflates the layout straight into the given container.
        rootContainer = LayoutInflater.from(context).inflate(R.layout.g7, container)
        initView()
    }

    /**
     * Null entities are ignored. A non-Article origin sets the current item to null, which leaves
     * no row highlighted.
     */
    override fun bind(videoEntity: VideoEntity?) {
        if (videoEntity == null) {
            return
        }
        playListModel.currentItem = videoEntity.originArticle as?Article
        adapter?.notifyDataSetChanged()
        scrollPlayingItemToFixedPosition(true)
    }

    override fun isPlaying(): Boolean {
        return transDataSet
    }

    /**
     * Refreshes the presenter only before the first result has been handed over.
     */
    override fun pause() {
        if (!transDataSet) {
            action?.refresh()
        }
    }

    /**
     * Clears transDataSet and detaches from the model, so later responses are ignored.
     */
    override fun resume() {
        transDataSet = false
        playListModel.unRegisterDataListener(playListCallback)
    }

    fun getContext(): Context {
        return context
    }

    fun getAction(): ProfileFeedPresenter? {
        return action
    }

    private inner class AuthorPlayListCallback: InteractCountListener {
        /**
         * Ends any pending page load and marks that direction as exhausted, then hides both
         * loaders. A count of 2 switches the panel to the empty view and hides the count.
         */
        override fun showCount(count: Int) {
            if (bottomLoading) {
                canLoadMore = false
                bottomLoading = false
            }
            if (topLoading) {
                canLoadPrevious = false
                topLoading = false
            }
            topLoadingView.hide()
            bottomLoadingView.hide()
            if (count == 2) {
                showNoDataView()
                countView.setVisibilityGone()
            }
        }

        /**
         * Drops the result when the presenter reports no more items, or when requestSeq is not the
         * latest, such as an older query answered after a retry.
         */
        override fun hideCount(requestSeq: Int) {
            if (action?.hasMore() == false) {
                return
            }
            if (requestSeq != this@AuthorPlayListPanel.requestSeq) {
                return
            }
            // Runs before the header check below, so the skeleton header is gone and
            // topLoadingView can take the slot.
            dismissLoadingSkeletonView()

            val articleRef = PlayListDataUtils.convertData(playListModel.dataList)
            adapter?.setData(articleRef)
            if (initialPosition != -1 && action?.currentTab != initialPosition) {
                action?.updateTab(initialPosition, false)
            }

            // Replaces the presenter's data listener, then hands it the whole list with the
            // current item's position and the flag true.
            action?.setDataListener(DataSource2.EmptyDataSource())
            action?.addFeedData(
                playListModel.dataList,
                adapter?.findPositionByData(playListModel.currentItem) ?: 0,
                true
            )
            transDataSet = true
            action?.loadMore()
            scrollPlayingItemToFixedPosition(true)

            updateCountView()
            canLoadMore = playListModel.forwardHasMore
            canLoadPrevious = playListModel.backwardHasMore

            // The header and footer are added only while their slots are empty, so repeated loads
            // do not stack loaders.
            if (recyclerView.footerViewsCount == 0) {
                recyclerView.addFooterView(bottomLoadingView.getView())
            }
            // With no items the footer hides, with more pages it shows loading, and otherwise it
            // is reset through initView.
            if (articleRef.isEmpty()) {
                bottomLoadingView.hide()
            } else if (canLoadMore) {
                bottomLoadingView.showLoading()
            } else {
                bottomLoadingView.initView()
            }

            if (recyclerView.headerViewsCount == 0) {
                recyclerView.addHeaderView(topLoadingView.getView())
            }
            topLoadingView.hide()
            bottomLoading = false
            topLoading = false
        }

        /**
         * Appended items sit at the end of dataList. With 25 items after a page of 10, rows 15 to
         * 24 are converted, appended and refreshed. With no items, or when the presenter reports
         * no more, the footer is reset instead.
         */
        override fun showCountAt(count: Int, startIndex: Int) {
            bottomLoadingView.hide()
            if (count > 0 && action?.hasMore() != false) {
                val dataList: MutableList<Any> = mutableListOf()
                val realList = playListModel.dataList
                val articleRef = PlayListDataUtils.convertData(realList.subList(realList.size - count, realList.size))
                adapter?.insertData(list = articleRef)
                adapter?.notifyItemRangeChanged(realList.size - count, count)
                action?.addFeedData(
                    playListModel.dataList,
                    adapter?.findPositionByData(playListModel.currentItem) ?: 0,
                    false
                )
                updateCountView()
                canLoadMore = playListModel.forwardHasMore
                bottomLoading = false
                return
            }
            bottomLoadingView.initView()
        }

        /**
         * Prepended items sit at the start of dataList, so the first count entries are inserted at
         * index 0 and the range is refreshed including the header rows.
         */
        override fun hideCountAt(count: Int, startIndex: Int) {
            topLoadingView.hide()
            if (count > 0 && action?.hasMore() != false) {
                val realList = playListModel.dataList
                val articleRef = PlayListDataUtils.convertData(realList.subList(0, count))
                adapter?.insertData(0, articleRef)
                val headerCount = recyclerView.headerViewsCount
                adapter?.notifyItemRangeChanged(0, headerCount + count)
                // After layout, scrolls to the row just past the new items, so the previously
                // first item stays at the top. For example, 1 header and 10 new items give
                // position 11.
                recyclerView.post(object : Runnable {
                    override fun run() {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                            if (layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(headerCount + count, 0)
                            }
                    }
                })
                action?.addFeedData(
                    playListModel.dataList,
                    adapter?.findPositionByData(playListModel.currentItem) ?: 0,
                    false
                )
                updateCountView()
                // topLoading is reset only here, so an empty or refused page leaves only showCount
                // to clear it.
                canLoadPrevious = playListModel.backwardHasMore
                topLoading = false
            }
        }

    }
}
