/*
 * Shows a comment panel for the item that is playing or selected inside a player host. attachTo
 * creates a CommentController and inflates the layout once, and initView wires the controller to a
 * code-built RecyclerView. Each bindVideo call records the item id and comment count, then hands
 * the article or episode to the controller. Comments are reloaded only when the id differs from
 * the previous bind. The listener objects keep the count label, the write-box hint and the
 * full-screen manage overlay in sync with controller events, and report changes to the optional
 * host callback.
 */
package com.alvabex.feature.comment.interact

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.extension.service
import com.alvabex.comment.protocol.OnCommentBusinessListener
import com.alvabex.comment.protocol.CommentManageView
import com.alvabex.comment.protocol.ICommentService
import com.alvabex.comment.protocol.ICommentWriteDialogListener
import com.alvabex.comment.protocol.comment2.BusinessParam
import com.alvabex.comment.protocol.comment2.CommentParam
import com.alvabex.comment.protocol.comment2.ManageData
import com.alvabex.comment.protocol.comment2.ui.CommentEventListener
import com.alvabex.comment.protocol.comment2.system.ICommentSystem
import com.alvabex.comment.protocol.host.CommentHostFragment
import com.alvabex.comment.protocol.host.CommentHostView
import com.alvabex.comment.protocol.host.CommentPlayerView
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.commonui.view.CommentGradientBkgView
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView
import com.alvabex.commonui.view.recyclerview.ExtendLinearLayoutManager
import com.alvabex.commonui.view.recyclerview.OverScrollRecyclerView
import com.alvabex.feature.comment.manage.CommentManageDialogs
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.feed.Article
import com.alvabex.jupiter.WeakViewHolder
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import java.lang.ref.WeakReference

/**
 * Every host interaction goes through commentCallback with safe calls, so a null host just skips
 * notifications and yields no current data.
 */
class CommentSectionView(val context: Context, private val commentCallback: CommentHostFragment?) : CommentPlayerView {
    private var rootView: View? = null
    private var commentCountView: TextView? = null
    private var recyclerView: OverScrollRecyclerView? = null
    private var writeCommentView: TextView? = null
    private var commentController: CommentHostView? = null

    /**
     * Compared with each newly bound item's id to set needReload; 0 stands for an unknown id, so
     * binding the same item twice (for example 5 then 5) keeps the existing list.
     */
    private var itemId: Long = 0L
    private var commentCount: Long = 0L
    private var commentDisabled: Boolean = false
    /**
     * Starts true so the first show always loads comments and checks the ban state.
     */
    private var needReload: Boolean = true
    private var manageDialog: CommentManageView? = null
    private var manageHint: String = ""
    private var disabledMessage: String = ""
    private var writeCommentHint: String = context.resources.getString(R.string.aif)
    private var topSafeZoneView: View? = null
    private var gradientView: CommentGradientBkgView? = null
    private var maskView: View? = null
    private var exitButton: ImageView? = null
    private var commentShowTime = 0L
    private var showDuration = 0L
    private var writeDialogShowing = false
    private var commentShown = false
    private var playEntity: PlayEntity? = null
    private val commentListener = object : CommentEventListener.Adapter {
        override fun onCommentCountChange(commentParam: CommentParam, businessParam: BusinessParam, oldCount: Int, newCount: Int) {
            // Only a real change is applied, so an update from 3 to 3 neither redraws the label
            // nor notifies the host.
            if (commentCount != newCount.toLong()) {
                commentCount = newCount.toLong()
                updateCommentCount()
                commentCallback?.onCommentCountChanged()
            }
        }

        override fun onUpdateManageData(commentParam: CommentParam, businessParam: BusinessParam, manageData: ManageData) {
            // Manage data for an item other than the one currently bound is ignored, so a late
            // reply for a previous item cannot change the write box.
            if (itemId != commentParam.getGid()) return
            commentDisabled = manageData.disabled
            manageHint = manageData.hint ?: ""
            disabledMessage = manageData.disabledMessage ?: ""
            if (commentDisabled) {
                // When commenting is disabled but no hint is supplied, the write box keeps
                // whatever text it already had.
                if (TextUtils.isEmpty(manageHint)) return
                writeCommentView?.run {
                    text = manageHint
                }
            } else {
                writeCommentView?.run {
                    text = writeCommentHint
                }
            }
        }
    }

    private val writeDialogListener = object : ICommentWriteDialogListener {
        override fun writeDialogShow() {
            writeDialogShowing = true
            commentCallback?.onWriteDialogShow()
        }

        override fun writeDialogDismiss() {
            writeDialogShowing = false
            commentCallback?.onWriteDialogDismiss()
        }
    }
    
    private val manageListener = object : OnCommentBusinessListener {
        // Only acts when the manage view is a real View; clearing manageDialog makes the next
        // showManageMenu build a fresh one.
        override fun onDismiss() {
            (manageDialog as? View)?.let {
                rootView?.let { root ->
                    if (root is ViewGroup) {
                        root.removeViewFromGroup(it)
                    }
                }
                manageDialog = null
            }
        }

        override fun showManageMenu(
            commentText: String?,
            spanCountClick: (() -> Unit)?,
            editClick: (() -> Unit)?,
            copyClick: (() -> Unit)?,
            reportClick: (() -> Unit)?,
            liked: (() -> Unit)?
        ) {
            if (manageDialog == null) {
                // The factory may return null; the elvis return then leaves showManageMenu
                // entirely and no menu appears.
                manageDialog = CommentManageDialogs.getFullScreenCommentManageView(context, true) ?: return
                manageDialog?.let {
                    if (it is View) {
                        it.isFocusable = true
                        it.isClickable = true
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    // Passing this listener lets the manage view call onDismiss to
                    // remove itself.
                    it.setOnBusinessListener(this)
                }
            }

            rootView?.let { root ->
                if (root is ViewGroup) {
                    // The overlay is added to the root on every call, and onDismiss is what
                    // removes it again.
                    root.addView(manageDialog as? View)
                }
            }

            // The actions are shown only after the view has been placed in the hierarchy.
            manageDialog?.showManageAction(commentText, spanCountClick, editClick, copyClick, reportClick, liked)
        }

    }

    /**
     * Returns null for every id until attachTo has inflated rootView.
     */
    private fun <T : View> findViewById(id: Int): T? {
        return rootView?.findViewById(id)
    }

    private val layoutId: Int
        get() = R.layout.g8

    /**
     * Requires rootView to be inflated and commentController to exist; attachTo creates the
     * controller first, otherwise the bind calls at the end would be skipped.
     */
    private fun initView() {
        topSafeZoneView = findViewById(R.id.amh)
        // Reserves the status bar area with an 8 dp offset on the top safe-zone view.
        ImmersedStatusBarUtils.setFullScreenSafeZone(topSafeZoneView, 8.dpInt, false, true)
        gradientView = findViewById(R.id.k7)
        maskView = findViewById(R.id.f)
        commentCountView = findViewById(R.id.ni)
        writeCommentView = findViewById<TextView>(R.id.xa).also {
            it?.text = writeCommentHint
            it?.setOnClickListener {
                onWriteComment()
            }
        }
        exitButton = findViewById<ImageView>(R.id.a6s).also {
            // The icon is replaced only when the host explicitly answers false; with no host the
            // comparison is false and the default stays.
            if (commentCallback?.useDefaultExitIcon() == false) {
                it?.setImageDrawable(XGContextCompat.getDrawable(context, R.drawable.ju))
            }
            it?.setOnClickListener {
                // Exiting is delegated to the player's title layer; if that layer is missing, the
                // click does nothing.
                VideoContext.getVideoContext(context).layerHostMediaLayout?.getLayerIF(PlayerTitleView::class.java)?.run {
                    onExitAll("exit_button")
                }
            }
        }
        val showEmoji = findViewById<View>(R.id.xd)
        showEmoji?.setOnClickListener {
            if (commentController != null) {
                // 显示输入框 UI
                commentController?.tryWriteComment(true, true, false, writeDialogListener)
            }
        }

        // The list is built in code under a themed context so that it uses the comment service's
        // style.
        recyclerView = OverScrollRecyclerView(ContextThemeWrapper(context, service(ICommentService::class.java).nightCommentStyle)).also {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Makes sure the list has no parent, because addView rejects a child that is still
        // attached elsewhere.
        UIUtils.detachFromParent(recyclerView)
        findViewById<FrameLayout>(R.id.oe)?.addView(recyclerView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val layoutManager = ExtendLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.setHasFixedSize(true)
        layoutManager.setDisableScrollWhenRequestChildFocus(true)
        layoutManager.setFixScrollArea(true)
        recyclerView?.layoutManager = layoutManager

        // From here on the controller drives adapter, write dialog and count events for this list.
        commentController?.bindRecyclerView(recyclerView, null, writeDialogListener, commentListener)
        commentController?.setBusinessCallback(manageListener)
    }

    /**
     * show comment list by selected item data
     */
    private fun showCommentListByCurrentData() {
        // Only the two data types below are handled; any other type leaves itemId, count and
        // needReload as they were.
        val currentData = commentCallback?.getCurrentData()
        if (currentData is ArticleFeedData) {
            // The comparison runs before itemId is overwritten, so it sees the previous item's id.
            needReload = itemId != currentData.article?.mGroupId
            itemId = currentData.article?.mGroupId ?: 0
            commentCount = (currentData.article?.mCommentCount ?: 0).toLong()
            commentController?.updateCommentData(currentData.article, currentData.cellRef.category, "")
        } else if (currentData is HighlightEpisodeCell) {
            needReload = itemId != currentData.item.episode.episodeId
            itemId = currentData.item.episode.episodeId
            commentController?.updateCommentDataLV(currentData.item.episode, "", "")
            commentCount = currentData.item.episode.commentCount
        }
        // On reload the adapter is rebuilt and a skeleton placeholder is set before onShow starts
        // loading.
        if (needReload) {
            commentController?.initCommentAdapter()
            commentController?.setSkeletonMaskView(SkeletonFlashContainerView(context, layoutId = R.layout.g5))
        }
        writeCommentView?.setVisibilityVisible()
        onShow()
    }

    /**
     * Fetching comments, checking the ban state and refreshing the count happen only on reload;
     * making the list visible and resetting the show-time fields happen on every call.
     */
    private fun onShow() {
        if (needReload) {
            commentController?.tryLoadComments()
            // The result follows the same rules as onUpdateManageData, but no item id check is
            // made here.
            commentController?.tryCheckBanCommentAuth { disabled, hint, message ->
                commentDisabled = disabled
                manageHint = hint ?: ""
                disabledMessage = message ?: ""
                if (commentDisabled) {
                    // Exits only the lambda, leaving the current write-box text unchanged when no
                    // hint is supplied.
                    if (StringUtils.isEmpty(manageHint)) return@tryCheckBanCommentAuth
                    writeCommentView?.run {
                        text = manageHint
                    }
                } else {
                    writeCommentView?.run {
                        text = writeCommentHint
                    }
                }
            }
            updateCommentCount()
        }
        commentController?.setCommentListVisible(true)
        commentShowTime = System.currentTimeMillis()
        showDuration = 0L
        commentShown = true
    }

    private fun onWriteComment() {
        // While disabled, the write dialog is never opened; the user sees the disabled message as
        // a toast if one exists.
        if (commentDisabled) {
            // 评论功能不可用
            if (!StringUtils.isEmpty(disabledMessage)) {
                ToastUtils.showToast(context, disabledMessage)
            }
            return
        }

        if (commentController != null) {
            // 显示输入框 UI
            commentController?.tryWriteComment(false, true, false, writeDialogListener)
        }
    }

    private fun updateCommentCount() {
        // A count of 12 shows the formatted number followed by 条, while 0 or a negative value
        // hides the label.
        if (commentCount > 0) {
            commentCountView?.setVisibilityVisible()
            UIUtils.setTxtAndAdjustVisible(commentCountView, XGUIUtils.getDisplayCount(commentCount) + "条")
        } else {
            commentCountView?.setVisibilityGone()
        }
    }

    override fun attachTo(container: ViewGroup) {
        // The controller is created lazily and reused across repeated attaches.
        if (commentController == null) {
            commentController = CommentController()
            commentController?.setContext(this.context)
        }
        if (rootView == null) {
            // Inflating without a parent means the container's addView supplies the layout params.
            rootView = LayoutInflater.from(context).inflate(layoutId, null)
            initView()
        }
        // rootView is added on every call, so it must not still be attached to another container.
        container.addView(rootView)
    }

    override fun bindVideo(entity: PlayEntity?) {
        playEntity = entity
        // A null entity falls back to the host's currently selected data instead of a player
        // entity.
        if (entity == null) {
            showCommentListByCurrentData()
            return
        }
        if (entity is LongPlayerEntity) {
            // For long-video entities the episode id and comment count are used; a missing episode
            // gives 0 for both.
            needReload = itemId != entity.getEpisode()?.episodeId
            itemId = entity.getEpisode()?.episodeId ?: 0
            commentCount = entity.getEpisode()?.commentCount ?: 0
            commentController?.updateCommentDataLV(entity.getEpisode(), "", "")
        } else {
            // Other entities are read through their video entity; if it is null, the id becomes 0
            // and the controller receives a null article and category.
            val videoEntity = PlayEntityUtils.getVideoEntity(entity)
            needReload = itemId != videoEntity?.groupId
            itemId = videoEntity?.groupId ?: 0
            commentCount = (videoEntity?.commentCount ?: 0).toLong()
            commentController?.updateCommentData(videoEntity?.originArticle as? Article, (videoEntity?.originCellRef as? IFeedData)?.category, "")
        }
        if (needReload) {
            commentController?.initCommentAdapter()
            commentController?.setSkeletonMaskView(SkeletonFlashContainerView(context, layoutId = R.layout.g5))
        }
        writeCommentView?.setVisibilityVisible()
        onShow()
    }

    // Keeps a weak reference to the view before detaching it from this group
    private fun ViewGroup.removeViewFromGroup(view: View) {
        // WeakViewHolder.viewRef is a single shared slot, so each removal replaces the reference
        // kept by the previous one.
        WeakViewHolder.viewRef = WeakReference(view)
        removeView(view)
    }

    /**
     * Returns null until attachTo has created the controller.
     */
    override fun getCommentSystem(): ICommentSystem? = commentController?.getCommentSystem()

    /**
     * This is the last entity passed to bindVideo, which is null when the panel was bound from
     * host data.
     */
    override fun getPlayEntity(): PlayEntity? = playEntity

}
