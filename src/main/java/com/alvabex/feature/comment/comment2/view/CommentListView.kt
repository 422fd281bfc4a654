/*
 * Connects an ExtendRecyclerView to a comment presenter: it shows the presenter's data through a
 * multi-type adapter and sends each tap or gesture from an item binder back to the presenter.
 * setPresenter and setCommentContext must be called before init. init builds the adapter, attaches
 * the scroll, overscroll and network listeners, and adds the sofa header and the loading footer.
 * After that, the presenter's callbacks only send range notifications to the adapter and switch
 * three views on or off: the footer, the sofa header and a no-data view that is created when first
 * needed. Positions inside this class count header views; positions given to or returned to the
 * presenter do not.
 */
package com.alvabex.feature.comment.comment2.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.utils.network.NetworkRecoverAutomaton
import com.alvabex.comment.protocol.RobSofaView
import com.alvabex.comment.protocol.comment2.ICommentContext
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.comment2.present.ICommentPresenter
import com.alvabex.comment.protocol.comment2.view.CommentListPresenter
import com.alvabex.comment.protocol.comment2.view.holder.CommentHolder
import com.alvabex.comment.protocol.comment2.view.holder.IReplyFooterItemHolder
import com.alvabex.comment.protocol.comment2.view.holder.IReplyItemHolder
import com.alvabex.commonui.view.NoDataView
import com.alvabex.commonui.view.NoDataViewFactory
import com.alvabex.commonui.view.OverScrollListener
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.commonui.view.recyclerview.ExtendRecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter
import com.alvabex.feature.comment.CommentFooter
import com.alvabex.feature.comment.comment2.CommentSceneUtils
import com.alvabex.feature.comment.comment2.log.CommentPerfReporter
import com.alvabex.feature.comment.comment2.view.adapter.CommentItemViewBinder
import com.alvabex.feature.comment.comment2.view.adapter.ReplyFooterItemBinder
import com.alvabex.feature.comment.comment2.view.adapter.ReplyItemBinder
import com.alvabex.feature.comment.uiwidget.RobSofaHeaderView
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils
import com.alvabex.lib.track.impression.ImpressionManager
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.view.isVisible
import com.alvabex.utility.view.setTopMargin
import com.ss.android.article.video.landscape.R

/**
 * The RecyclerView passed in must already have an ExtendLinearLayoutManager, or init throws from
 * initView.
 */
class CommentListView(private val context: Context, private val recyclerView: ExtendRecyclerView) : CommentListPresenter {
    private var linearLayoutManager: ExtendLinearLayoutManager? = null
    private var adapter: MultiTypeAdapter? = null
    private var commentContext: ICommentContext? = null
    private var presenter: ICommentPresenter? = null
    private var footer: CommentFooter? = null
    private var noDataView: NoDataView? = null
    private var robSofaView: RobSofaView? = null
    /**
     * Set only as the last step of init, so a second call returns early. If init throws partway
     * through, a later call runs it again from the start.
     */
    private var initialized = false
    private val impressionManager = ImpressionManager()
    /**
     * When the footer starts loading, the no-data error view is hidden. onLoadMore does nothing
     * here, because loading more is started by the overscroll listener.
     */
    private val footerListener: CommentFooter.ICommentFooterCallBack = object : CommentFooter.ICommentFooterCallBack {
        override fun onShowLoading() {
            noDataView?.let { view ->
                setVisibilityGone(view)
            }
        }

        override fun onLoadMore() {
        }
    }
    /**
     * One instance is shared by all three item binders. Each action is forwarded to the presenter
     * and is dropped quietly while no presenter is set. getCommentContext throws
     * IllegalAccessException until setCommentContext has been called.
     */
    private val commentListener: com.alvabex.comment.protocol.comment2.view.CommentListView = object :
        com.alvabex.comment.protocol.comment2.view.CommentListView {
        override fun getCommentContext(): ICommentContext =
            this@CommentListView.commentContext ?: throw IllegalAccessException("commentContext has not been initialized")

        override fun onReplyFooterClick(commentId: Long) {
            presenter?.onReplyFooterClick(commentId)
        }

        override fun manageComment(commentId: Long) {
            presenter?.manageComment(commentId)
        }

        override fun manageReply(commentId: Long) {
            presenter?.manageReply(commentId)
        }

        override fun goUgcHome(uid: Long) {
            presenter?.goUgcHome(uid)
        }

        override fun goFansgroup(gid: Long) {
            presenter?.goFansgroup(gid)
        }

        override fun diggComment(commentId: Long) {
            presenter?.diggComment(commentId)
        }

        override fun diggReply(commentId: Long) {
            presenter?.diggReply(commentId)
        }

        override fun tryWriteCommentReply(commentId: Long) {
            presenter?.tryWriteCommentReply(commentId)
        }

        override fun tryWriteReplyReply(commentId: Long) {
            presenter?.tryWriteReplyReply(commentId)
        }

        override fun trySendCommentShowEvent(commentId: Long) {
            presenter?.trySendCommentShowEvent(commentId)
        }

        override fun trySendReplyShowEvent(commentId: Long) {
            presenter?.trySendReplyShowEvent(commentId)
        }

        override fun manageComment(commentId: Long, params: CommentTransferParams?) {
            presenter?.manageComment(commentId, params)
        }

        override fun manageReply(replyId: Long, params: CommentTransferParams?) {
            presenter?.manageReply(replyId, params)
        }

    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrollInternal(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }
    }

    /**
     * Only vertical overscroll is acted on; horizontal overscroll is ignored.
     */
    private val overScrollListener: OverScrollListener? = object : OverScrollListener {
        override fun overScrollVerticallyBy(offset: Int) {
            overScrollVerticallyByInternal(offset)
        }

        override fun overScrollHorizontallyBy(position: Int) {
        }
    }


    /**
     * Observes the lifecycle once init registers it. canRecover is true only while the no-data
     * view exists and is visible, so a change in network level makes the presenter retry only
     * after a load error is on screen.
     */
    private val networkRecoverAutomaton = NetworkRecoverAutomaton(object : NetworkRecoverAutomaton.IAutoRecoverDepend {
        override fun onNetWorkLevelChanged(level: NetworkRecoverAutomaton.NetWorkLevel) {
            presenter?.retry()
        }

        override fun canRecover(): Boolean {
            return noDataView?.let {
                it.isVisible()
            } ?: false
        }

        override fun getScene(): String {
            return "comment"
        }
    })

    /**
     * Walks adapter positions from the first visible one and stops at the first position with no
     * bound ViewHolder. Off-screen items are therefore never matched. For example, if the first
     * visible position is 3 and holders are bound at 3, 4 and 5, the matcher sees 3, 4 and 5 and
     * then the walk ends at 6 with null. It returns null if the layout manager is not a
     * LinearLayoutManager or nothing is visible.
     */
    private fun findHolder(matcher: (RecyclerView.ViewHolder) -> Boolean): RecyclerView.ViewHolder? {
        val manager = recyclerView.layoutManager
        if (manager !is LinearLayoutManager) return null
        var lastVisiblePos = manager.findFirstVisibleItemPosition()
        if (lastVisiblePos == RecyclerView.NO_POSITION) {
            return null
        }
        var holder: RecyclerView.ViewHolder? = null
        while (getHolderByPos(lastVisiblePos)?.also { holder = it } != null) {
            if (matcher(holder!!)) {
                return holder
            }
            lastVisiblePos++
        }
        return null
    }

    private fun findCommentHolder(id: Long): CommentHolder? {
        return findHolder(CommentHolderMatcher(id)) as? CommentHolder
    }

    /**
     * Every scroll delta goes to the presenter. Any running item animations are ended as soon as
     * the list moves vertically.
     */
    private fun onScrollInternal(recyclerView: RecyclerView, dx: Int, dy: Int) {
        presenter?.onListScrolled(dy)
        if (dy != 0) {
            endItemAnimation()
        }
    }

    private fun findReplyHolder(id: Long): IReplyItemHolder? {
        return findHolder(ReplyHolderMatcher(id)) as? IReplyItemHolder
    }

    /**
     * Uses the same walk as findHolder but runs the action on every bound holder from the first
     * visible position onward, including header and footer holders.
     */
    private fun forEachHolder(action: (holder: RecyclerView.ViewHolder) -> Unit) {
        val manager = recyclerView.layoutManager
        if (manager !is LinearLayoutManager) {
            return
        }
        var lastVisiblePos = manager.findFirstVisibleItemPosition()
        if (lastVisiblePos == RecyclerView.NO_POSITION) {
            return
        }
        while (true) {
            action(getHolderByPos(lastVisiblePos) ?: return)
            lastVisiblePos++
        }
    }

    private fun findReplyFooter(id: Long): IReplyFooterItemHolder? {
        return findHolder(ReplyFooterHolderMatcher(id)) as? IReplyFooterItemHolder
    }

    /**
     * A positive offset means the user dragged past the end of the list, which asks the presenter
     * to load the next page.
     */
    private fun overScrollVerticallyByInternal(offset: Int) {
        if (offset > 0) {
            presenter?.loadMore()
        }
    }

    /**
     * The position here includes header views. Callers with a presenter position add
     * recyclerView.headerViewsCount first.
     */
    private fun getHolderByPos(position: Int): RecyclerView.ViewHolder? {
        return recyclerView.findViewHolderForAdapterPosition(position)
    }

    /**
     * Stores the layout manager as an ExtendLinearLayoutManager. init relies on this field being
     * set before it changes prefetch and scroll settings, so any other layout manager type fails
     * at this point.
     */
    private fun initView() {
        val layoutManager = recyclerView.layoutManager
        linearLayoutManager = layoutManager as? ExtendLinearLayoutManager
        if (linearLayoutManager == null) {
            throw IllegalArgumentException("wrong layoutManager")
        }
    }

    /**
     * The three binders all share commentListener. Each one is cast to a template over
     * RecyclerView.ViewHolder so that they fit into one list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun genTemplates(): List<BaseTemplate<*, RecyclerView.ViewHolder>> {
        return arrayListOf<BaseTemplate<*, RecyclerView.ViewHolder>>().also {
            it += CommentItemViewBinder(commentListener) as BaseTemplate<*, RecyclerView.ViewHolder> // 一级评论
            it += ReplyItemBinder(commentListener) as BaseTemplate<*, RecyclerView.ViewHolder> // 二级评论
            it += ReplyFooterItemBinder(commentListener) as BaseTemplate<*, RecyclerView.ViewHolder> // 展开更多二级评论
        }
    }

    /**
     * Does nothing if no comment context is set. The footer starts hidden, and the sofa header
     * starts invisible until showNoComment or checkSofaAndErrorView shows it. A click on the sofa
     * opens the write flow and passes the context's writeDialogListener only when commentCount is
     * 4.
     */
    private fun initHeaderFooters() {
        commentContext?.let { commentContext ->
            val footerView =
                LayoutInflater.from(recyclerView.context).inflate(R.layout.cs, recyclerView, false)
            val scene = CommentSceneUtils.translateCommentScene(commentContext.commentCount)
            footer = CommentFooter(footerView, scene).apply {
                setCallback(footerListener)
                hide()
            }
            val headerView = RobSofaHeaderView(recyclerView.context, commentContext.appearanceConfig)
            robSofaView = headerView.apply {
                setVisible(false)
                setRobSofaClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // only the scene 4 passes its own write dialog listener
                        presenter?.writeComment(
                            if (commentContext.commentCount == 4) commentContext.writeDialogListener else null
                        )
                    }
                })
            }
            recyclerView.addFooterView(footerView)
            recyclerView.addHeaderView(headerView)
        }
    }

    /**
     * Needs the footer's view. When commentCount is 4 and the RecyclerView has a parent, the error
     * view is built against that parent; otherwise it is built against the footer view. The
     * no-data view is created only once, so later calls just make it visible again and then
     * dismiss the footer's own no-network error.
     */
    private fun showLoadErrorView() {
        commentContext?.let { commentContext ->
            if (footer?.view != null) {
                val parentView: View = if (commentContext.commentCount == 4 && recyclerView.parent != null) {
                    recyclerView.parent as View
                } else {
                    footer!!.view
                }
                if (noDataView == null) {
                    noDataView = NoDataViewFactory.createView(
                        context, parentView,
                        NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_NETWORK_DARK, 0),
                        NoDataViewFactory.TextOption.build(context.getString(R.string.ng)),
                        NoDataViewFactory.ButtonOption.build(
                            NoDataViewFactory.ButtonBuilder(context.getString(R.string.ml), object : View.OnClickListener {
                                // A tap on the retry button does nothing while the network is off.
                                override fun onClick(v: View?) {
                                    if (!NetworkUtilsCompat.isNetworkOn()) return
                                    presenter?.retry()
                                }
                            })
                        )
                    )
                    // When commentCount is 4 and the parent is a FrameLayout, the view is moved
                    // into the parent and centered. Its image is resized to getDpInt(240) by
                    // getDpInt(120), and its text and button are restyled.
                    if (commentContext.commentCount == 4) {
                        if (parentView is FrameLayout) {
                            UIUtils.detachFromParent(noDataView)
                            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.gravity = Gravity.CENTER
                            parentView.addView(noDataView, params)

                        }
                        val imageView = noDataView?.findViewById<ImageView>(R.id.y_)
                        imageView?.layoutParams?.width = getDpInt(30 * 8)
                        imageView?.layoutParams?.height = getDpInt(15 * 8)
                        val viewTv = noDataView?.findViewById<TextView>(R.id.lf)
                        viewTv?.setTopMargin(getDpInt(12))
                        val textViewTv = noDataView?.findViewById<TextView>(R.id.ag7)
                        imageView?.setImageResource(R.drawable.a2q)
                        textViewTv?.setTextColor(context.resources.getColor(R.color.bs))
                        viewTv?.setTextColor(context.resources.getColor(R.color.br))
                        viewTv?.setBackgroundResource(R.drawable.cx)
                    }
                }
                noDataView?.let { setVisibilityVisible(it) }
                footer?.dismissNoNetworkError()
            }
        }
    }

    /**
     * Shows the debug floating view only on a test channel and never when commentCount is 4.
     */
    private fun showCommentDebugFloating() {
        if (!SettingDebugUtils.isTestChannel()) return
        if (commentContext?.commentCount != 4) {
            commentContext?.commentItem?.showDebugFloating()
        }
    }

    /**
     * Decides which view is shown from the presenter's current data. If there is data, the error
     * and sofa views are hidden. If there is no data and the network is on, the sofa is shown. If
     * there is no data and the network is off, the error view is shown. Nothing happens while no
     * presenter is set.
     */
    private fun checkSofaAndErrorView() {
        presenter?.run {
            if (this.getData().isNotEmpty()) {
                noDataView?.let { setVisibilityGone(it) }
                robSofaView?.setVisible(false)
            } else if (NetworkUtilsCompat.isNetworkOn()) {
                robSofaView?.setVisible(true)
            } else {
                noDataView?.let { setVisibilityVisible(it) }
            }
        }
    }

    private fun endItemAnimation() {
        recyclerView.itemAnimator?.let {
            if (it.isRunning) {
                it.endAnimations()
            }
        }
    }

    /**
     * The order matters. initView sets linearLayoutManager before the cache and prefetch settings
     * use it. The adapter is attached before header and footer views are added. If presenter is
     * still null when the adapter is built, presenter!! throws.
     */
    override fun init() {
        if (initialized) return
        if (commentContext == null || presenter == null) Logger.throwException(IllegalAccessException("necessary params have not been initialized"))
        initView()
        EmoticonLayoutUtils.safeCastLifecycleOwner(context)?.lifecycle?.let { impressionManager.bindLifecycle(it) }
        // The adapter gets the impression manager, which is bound to the lifecycle of the context
        // when the context is a lifecycle owner, and starts with the presenter's current data.
        adapter = CommentBottomPaddingAdapter(commentContext, genTemplates()).apply {
            (this as? CommentBottomPaddingAdapter)?.impressionManager = this@CommentListView.impressionManager
            setData(presenter!!.getData(), true)
        }
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOverScrollListener(overScrollListener)
        // No off-screen view cache and no prefetch, so visible rows are the only holders bound.
        // findHolder and forEachHolder depend on this, since they walk bound holders only.
        recyclerView.setItemViewCacheSize(0)
        linearLayoutManager?.setItemPrefetchEnabled(false)
        linearLayoutManager?.recycleChildrenOnDetach = true
        linearLayoutManager?.setFixScrollArea(true)
        initHeaderFooters()
        EmoticonLayoutUtils.safeCastLifecycleOwner(context)?.lifecycle?.addObserver(networkRecoverAutomaton)
        initialized = true
    }

    override fun updateItem(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    /**
     * The empty and error views are updated before the adapter is notified of the inserted range.
     */
    override fun insertComment(startPos: Int, count: Int) {
        checkSofaAndErrorView()
        adapter?.notifyItemRangeInserted(startPos, count)
    }

    /**
     * A count of zero or less is reported as "load_none_data" and nothing else happens. Otherwise
     * the success is reported before the rows are inserted, and the reply loading time is reported
     * after.
     */
    override fun showMoreReply(commentId: Long, start: Int, count: Int) {
        if (count <= 0) {
            CommentPerfReporter.onloadMoreShowResult(false, "load_none_data")
            return
        }
        CommentPerfReporter.onloadMoreShowResult(true)
        checkSofaAndErrorView()
        adapter?.notifyItemRangeInserted(start, count)
        CommentPerfReporter.onLoadingReplyFinish(count, commentContext?.commentInfo)
    }

    /**
     * Only a footer holder that is currently bound gets refreshed. If the footer is off screen,
     * nothing happens.
     */
    override fun updateReplyFooter(id: Long, show: Boolean) {
        findReplyFooter(id)?.update()
    }

    override fun setPresenter(presenter: ICommentPresenter) {
        this.presenter = presenter
    }

    override fun setCommentContext(ctx: ICommentContext) {
        commentContext = ctx
    }

    override fun setSkeletonView(view: SkeletonFlashContainerView) {
        footer?.setSkeletonEmptyView(view)
    }

    /**
     * Reports the visibility change. When the list becomes visible and commentCount is 1, it also
     * reads the toolbar image setting. Then each bound holder gets the visibility hint.
     */
    override fun setUserVisibleHint(userVisible: Boolean) {
        userVisible.let {
            CommentPerfReporter.onCommentVisibleToUser(commentContext?.commentInfo, userVisible)
            if (userVisible && commentContext?.commentCount == 1) {
                AppSettings.inst().mCommentImageOnToolbar.get(userVisible)
            }
        }
        forEachHolder(VisibleHintAction(userVisible))
    }

    override fun onResume() {
        forEachHolder(ResumeAction)
    }

    /**
     * The presenter's position is moved past the header views and scrolled to the top edge. For
     * example, position 2 with one header scrolls to adapter position 3 at offset 0.
     */
    override fun scrollToPos(position: Int) {
        recyclerView.stopScroll()
        linearLayoutManager?.scrollToPositionWithOffset(
            position.plus(recyclerView.headerViewsCount), 0
        )
    }

    /**
     * The item just before startPos is rebound as well as the new range being inserted. For
     * example, startPos 10 with count 5 refreshes item 9 and inserts items 10 to 14.
     */
    override fun showMoreComment(startPos: Int, count: Int) {
        if (count <= 0) return
        if (startPos > 0) adapter?.notifyItemChanged(startPos - 1)
        adapter?.notifyItemRangeInserted(startPos, count)
    }

    override fun foldReply(commentId: Long, start: Int, count: Int) {
        if (count <= 0) return
        adapter?.notifyItemRangeRemoved(start, count)
    }

    override fun updateCommentDigg(commentId: Long, isDigg: Boolean) {
        findCommentHolder(commentId)?.updateDigg(isDigg)
    }

    override fun onPause() {
        forEachHolder(PauseAction)
    }

    /**
     * If the target row is not bound, this falls back to the instant scrollToPos. Otherwise it
     * scrolls smoothly by the row's y offset within the RecyclerView, which brings the row to the
     * top; a y of 0 means the row is already there.
     */
    override fun smoothScrollToPos(position: Int) {
        recyclerView.stopScroll()
        val holder = getHolderByPos(position.plus(recyclerView.headerViewsCount))
        if (holder == null) {
            scrollToPos(position)
        } else {
            val location = UIUtils.getLocationInAncestor(holder.itemView ?: return, recyclerView) ?: return
            val y = location.getOrNull(1) ?: return
            if (y != 0) {
                recyclerView.smoothScrollBy(0, y)
            }
        }
    }

    override fun removeComment(startPos: Int, count: Int) {
        if (count <= 0) return
        checkSofaAndErrorView()
        adapter?.notifyItemRangeRemoved(startPos, count)
    }

    override fun updateReplyDigg(id: Long, isDigg: Boolean) {
        findReplyHolder(id)?.updateDigg(isDigg)
    }

    /**
     * Hides the footer and the sofa view, then rebinds the whole list.
     */
    override fun showEmpty() {
        footer?.hide()
        robSofaView?.setVisible(false)
        adapter?.notifyDataSetChanged()

    }

    override fun removeReply(startPos: Int, count: Int) {
        if (count <= 0) return
        checkSofaAndErrorView()
        adapter?.notifyItemRangeRemoved(startPos, count)
    }

    override fun showLoadingComment() {
        CommentPerfReporter.onCommentLoadingStart()
        footer?.showLoading()
    }

    override fun showLoadingMoreComment() {
        CommentPerfReporter.onLoadingMoreStart()
        footer?.showLoading()
    }

    override fun hideLoadingComment() {
        footer?.hide()
        CommentPerfReporter.onCommentLoadingFinish(commentContext?.commentInfo)
    }

    override fun hideLoadingMoreComment() {
        footer?.hide()
        CommentPerfReporter.onLoadingMoreFinish(commentContext?.commentInfo)
    }

    /**
     * The result is reported as "noNet" when the network is off and as "fail" otherwise.
     */
    override fun showLoadCommentError() {
        showLoadErrorView()
        CommentPerfReporter.onLoadCommentResult(if (NetworkUtilsCompat.isNetworkOn()) "fail" else "noNet", commentContext?.commentInfo)
    }

    override fun showLoadMoreCommentError() {
        footer?.showError()
    }

    /**
     * The sofa header is shown and then styled from the context's common config, which may be
     * missing.
     */
    override fun showNoComment() {
        robSofaView?.setVisible(true)
        showCommentDebugFloating()
        robSofaView?.setIsAwemeStyle(commentContext?.commonConfig?.isAwemeStyle() == true)
        CommentPerfReporter.onLoadCommentResult("empty", commentContext?.commentInfo)
    }

    override fun showNoMoreComment() {
        footer?.hide()
    }

    /**
     * The list jumps to the top before the full rebind, so the first page is shown from its
     * beginning.
     */
    override fun showComment() {
        checkSofaAndErrorView()
        linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        adapter?.notifyDataSetChanged()
        showCommentDebugFloating()
        CommentPerfReporter.onLoadCommentResult("normal", commentContext?.commentInfo)
    }

    /**
     * Takes the first bound CommentHolder, counting from the first visible row, and subtracts the
     * header views. For example, adapter position 4 with one header gives 3. It returns -1 when no
     * such holder is bound.
     */
    override fun getFirstVisiblePosition(): Int {
        var result = -1
        val holder = findHolder { it is CommentHolder }
        if (holder is CommentHolder) {
            result = (holder as? RecyclerView.ViewHolder)?.adapterPosition ?: -1
            result -= recyclerView.headerViewsCount
        }

        return result
    }

    /**
     * Keeps the last bound comment, reply or reply-footer holder, so header and footer holders
     * never count. Its adapter position minus the header views is returned, or -1 if no such
     * holder is bound.
     */
    override fun getLastVisiblePosition(): Int {
        var result = -1
        var holder: RecyclerView.ViewHolder? = null
        forEachHolder {
            if (it is CommentHolder || it is IReplyItemHolder || it is IReplyFooterItemHolder) {
                holder = it
            }
        }
        if (holder is RecyclerView.ViewHolder) {
            result = (holder as RecyclerView.ViewHolder).adapterPosition - recyclerView.headerViewsCount
        }

        return result
    }
}
