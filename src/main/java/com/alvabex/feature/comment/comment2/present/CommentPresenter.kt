package com.alvabex.feature.comment.comment2.present

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.comment.protocol.CommentRequestParams
import com.alvabex.comment.protocol.ICommentWriteDialogListener
import com.alvabex.comment.protocol.PostCallback
import com.alvabex.comment.protocol.TabCommentThread
import com.alvabex.comment.protocol.cell.CommentItemCell
import com.alvabex.comment.protocol.cell.CommentTipCell
import com.alvabex.comment.protocol.cell.ReplyCell
import com.alvabex.comment.protocol.comment2.CommentEntryInfo
import com.alvabex.comment.protocol.comment2.CommentHost
import com.alvabex.comment.protocol.comment2.CommentParam
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.comment2.model.ReplyQueryObj
import com.alvabex.comment.protocol.comment2.present.ICommentPresenter
import com.alvabex.comment.protocol.comment2.present.cell.ICommentDataCell
import com.alvabex.comment.protocol.comment2.view.CommentListPresenter
import com.alvabex.comment.protocol.model.UpdateActionData
import com.alvabex.comment.protocol.reply.Reply
import com.alvabex.base.extension.service
import com.alvabex.feature.comment.comment2.CommentBanChecker
import com.alvabex.feature.comment.comment2.reply.ReplyListQueryThread
import com.alvabex.feature.comment.update.dialog.newcommentdialog.CommentWriteDialog
import com.alvabex.feature.comment.update.presenter.CommentActionThread
import com.alvabex.feature.comment.update.presenter.DeleteCommentThread
import com.alvabex.feature.comment.manage.CommentManageDialogs
import com.alvabex.feature.comment.manage.CommentManage
import com.alvabex.feature.comment.comment2.manage.showManageDialogInFullScreen
import com.alvabex.comment.protocol.IManageDialogListener
import com.alvabex.report.protocol.IXGReportService
import com.alvabex.report.protocol.ReportListener
import com.alvabex.report.protocol.ReportSubmitCallback
import com.alvabex.report.protocol.bean.ReportSubmit
import com.alvabex.report.specific.api.IReportApi
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import com.alvabex.account.IAccountService
import com.alvabex.commonui.utils.ToastUtils
import com.ss.android.article.video.landscape.R
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.framework.entity.common.ItemIdInfo
import com.alvabex.landscape.action.specific.comment.CommentActionData
import com.alvabex.landscape.action.specific.comment.CommentDiggThread
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.OnResultUIListener

/**
 * The comment list's presenter. It pages the item's comments from the comment list endpoint into
 * one cell list that the list view's adapter shows, and turns the rows' actions (digg, manage,
 * write) into requests and view updates.
 */
class CommentPresenter(private val context: Context, private val host: CommentHost) : ICommentPresenter,
    WeakHandler.IHandler {
    private val handler = WeakHandler(Looper.getMainLooper(), this)
    private val data = ArrayList<ICommentDataCell>()
    private var view: CommentListPresenter? = null
    private var param: CommentParam? = null
    private var entryInfo: CommentEntryInfo? = null
    /** The request in flight; answers to any other request are stale and dropped. */
    private var request: CommentRequestParams? = null
    private var requestFirstPage = false
    private var offset = 0
    private var hasMore = true
    private var loadFailed = false
    private var totalCount = -1
    private var lastVisiblePosition = -1
    /** Per comment: the offset of its next reply page. */
    private val replyOffsets = HashMap<Long, Int>()

    override fun setView(view: CommentListPresenter) {
        this.view = view
    }

    override fun getData(): List<ICommentDataCell> = data

    /**
     * Loading the item that is already shown, or already loading, starts nothing and returns
     * false. Another item clears the list and loads its first page.
     */
    override fun loadComment(param: CommentParam, entryInfo: CommentEntryInfo?): Boolean {
        val old = this.param
        if (old != null && old.getGid() == param.getGid() && (request != null || (data.isNotEmpty() && !loadFailed))) {
            return false
        }
        reset()
        this.param = param
        this.entryInfo = entryInfo
        requestPage(true)
        return true
    }

    private fun requestPage(firstPage: Boolean) {
        val param = param ?: return
        if (request != null) {
            return
        }
        val query = CommentRequestParams(
            0, param.getGid(), offset / PAGE_SIZE, offset.toLong(), param.getSpipeItem(), 0, offset, PAGE_SIZE,
            if (firstPage) param.getStickCommentId() else 0L, param.getServiceId()
        )
        request = query
        requestFirstPage = firstPage
        loadFailed = false
        if (firstPage) view?.showLoadingComment() else view?.showLoadingMoreComment()
        TabCommentThread(context, handler, query).start()
    }

    override fun handleMsg(msg: Message?) {
        msg ?: return
        when (msg.what) {
            MSG_COMMENTS_OK, MSG_COMMENTS_FAIL -> {
                val query = msg.obj as? CommentRequestParams ?: return
                if (query !== request) return
                request = null
                if (msg.what == MSG_COMMENTS_OK) onPageLoaded(query) else onPageFailed()
            }
            MSG_DIGG_FAIL -> {
                // The optimistic digg is undone when the server refused it (every request ends with
                // this message, a successful one too).
                val action = msg.obj as? CommentActionData ?: return
                if (action.success) return
                val item = findCommentCell(action.commentId)?.getCommentItem() ?: return
                applyCommentDigg(item.mId, !item.mUserDigg)
            }
            MSG_DELETE_RESULT -> {
                val result = msg.obj as? DeleteCommentThread.DeleteResult ?: return
                onCommentDeleted(result)
            }
            MSG_REPLY_ACTION_FAIL -> {
                val action = msg.obj as? UpdateActionData ?: return
                val reply = findReplyCell(action.mReplyCommentId)?.getReply() ?: return
                applyReplyDigg(action.mReplyCommentId, !reply.userDigg)
            }
        }
    }

    private fun onPageLoaded(query: CommentRequestParams) {
        val page = query.page
        val start = data.size
        var comments = 0
        page?.comments?.forEach { commentCell ->
            val item = commentCell.comment ?: return@forEach
            // A comment that an earlier page or a publish already put in the list is not repeated.
            if (findCommentCell(item.mId) == null) {
                data.add(CommentItemCell(item))
                comments++
                // A comment with replies gets the "more replies" row under it.
                if (item.mCommentCount > 0) {
                    data.add(CommentTipCell(item.mId).apply {
                        setState(TIP_MORE)
                        setLeftCount(item.mCommentCount)
                    })
                }
            }
        }
        val count = data.size - start
        hasMore = page?.hasMore == true && comments > 0
        offset = if (page != null && page.pageOffset > offset) page.pageOffset else offset + comments
        if (page != null && page.selectedIndex >= 0) {
            updateTotalCount(page.selectedIndex)
        }
        if (requestFirstPage) {
            view?.hideLoadingComment()
            if (data.isEmpty()) view?.showNoComment() else view?.showComment()
        } else {
            view?.hideLoadingMoreComment()
            view?.showMoreComment(start, count)
        }
        if (!hasMore && data.isNotEmpty()) {
            view?.showNoMoreComment()
        }
    }

    private fun onPageFailed() {
        loadFailed = true
        if (requestFirstPage) {
            view?.hideLoadingComment()
            view?.showLoadCommentError()
        } else {
            view?.hideLoadingMoreComment()
            view?.showLoadMoreCommentError()
        }
    }

    private fun updateTotalCount(newCount: Int) {
        val old = totalCount
        totalCount = newCount
        val param = param ?: return
        val entryInfo = entryInfo ?: return
        if (old != newCount) {
            host.getCommentListeners().forEach { it.onCommentCountChange(param, entryInfo, old, newCount) }
        }
    }

    override fun loadMore() {
        if (!hasMore || data.isEmpty()) return
        requestPage(false)
    }

    override fun retry() {
        requestPage(data.isEmpty())
    }

    override fun reset() {
        request = null
        data.clear()
        offset = 0
        hasMore = true
        loadFailed = false
        totalCount = -1
        lastVisiblePosition = -1
        replyOffsets.clear()
        view?.showEmpty()
    }

    override fun onResume() {
        view?.onResume()
    }

    override fun onPause() {
        view?.onPause()
    }

    override fun setUserVisibleHint(userVisible: Boolean) {
        view?.setUserVisibleHint(userVisible)
    }

    override fun onListScrolled(dy: Int) {
        val last = view?.getLastVisiblePosition() ?: return
        if (last > lastVisiblePosition) lastVisiblePosition = last
    }

    override fun tryWriteComment(listener: ICommentWriteDialogListener?) {
        writeComment(listener ?: host.getWriteDialogListener())
    }

    /**
     * A banned entry shows its toast instead of the write dialog. The dialog writes a comment on
     * the item, with the host's emoji and picture settings; what it posts comes back through
     * [postCallback].
     */
    override fun writeComment(listener: ICommentWriteDialogListener?) {
        if (CommentBanChecker.banClick(context, entryInfo)) return
        val item = param?.getSpipeItem() ?: return
        val dialog = newWriteDialog(listener) ?: return
        dialog.setInitShowEmoji(host.isShowEmotion())
        dialog.banPicComment(host.isBanPic())
        dialog.showWriteComment(item, 0L, context.getString(R.string.aif), System.currentTimeMillis())
    }

    private fun newWriteDialog(listener: ICommentWriteDialogListener?): CommentWriteDialog? {
        val activity = XGUIUtils.safeCastActivity(context) ?: return null
        return CommentWriteDialog(activity).apply {
            banFace(host.isBanFace())
            setPostCallback(postCallback)
            setOnShowListener { listener?.writeDialogShow() }
            setOnDismissListener { listener?.writeDialogDismiss() }
        }
    }

    /** Hears what the write dialog posted; the server's answer goes into the list. */
    private val postCallback = object : PostCallback {
        override fun onPostSuccess(commentItem: CommentItem?, fake: Boolean) {
            if (!fake && commentItem != null) onCommentPublished(commentItem)
        }

        override fun onCommentReplySuccess(updateActionData: UpdateActionData?) {
            val action = updateActionData ?: return
            val reply = Reply.fromUpdateComment(action.mResultComment) ?: return
            onReplyPublished(action.mId, reply)
        }

        override fun onCommentReplyFail(errContent: String?) {
            // The dialog shows the error and keeps the text.
        }
    }

    /** A comment published for this item goes first in the list. */
    fun onCommentPublished(commentItem: CommentItem) {
        if (findCommentCell(commentItem.mId) != null) return
        data.add(0, CommentItemCell(commentItem))
        view?.insertComment(0, 1)
        view?.scrollToPos(0)
        updateTotalCount(maxOf(totalCount, 0) + 1)
    }

    /** A reply shows right under its comment and counts among its replies. */
    private fun onReplyPublished(commentId: Long, reply: Reply) {
        val commentCell = findCommentCell(commentId) ?: return
        if (findReplyCell(reply.id) != null) return
        val index = data.indexOf(commentCell) + 1
        data.add(index, ReplyCell(reply, commentId))
        commentCell.getCommentItem()?.let { it.mCommentCount++ }
        view?.insertComment(index, 1)
    }

    override fun tryWriteCommentReply(commentId: Long) {
        if (CommentBanChecker.banClick(context, entryInfo)) return
        val item = findCommentCell(commentId)?.getCommentItem() ?: return
        showReply(UpdateActionData(commentId, 0L, item.mUserId, item.mUserName), true)
    }

    /** A reply to a reply goes under the same comment and names the reply it answers. */
    override fun tryWriteReplyReply(replyId: Long) {
        val cell = findReplyCell(replyId) ?: return
        if (CommentBanChecker.banClick(context, entryInfo)) return
        val reply = cell.getReply() ?: return
        showReply(UpdateActionData(cell.getCommentId(), replyId, reply.userId, reply.userName), false)
    }

    private fun showReply(action: UpdateActionData, toComment: Boolean) {
        val dialog = newWriteDialog(host.getWriteDialogListener()) ?: return
        dialog.setReplyComment(toComment)
        dialog.setCommentUserId(action.mReplyUserId)
        dialog.setReplyStartTime(System.currentTimeMillis())
        dialog.showReply(action, param?.getSpipeItem() ?: ItemIdInfo(param?.getGid() ?: 0L))
    }

    override fun tryCheckBanCommentAuth() {
        CommentBanChecker.banClick(context, entryInfo)
    }

    /** The digg flips at once and is sent; a refused request flips it back. */
    override fun diggComment(commentId: Long) {
        val item = findCommentCell(commentId)?.getCommentItem() ?: return
        val digg = !item.mUserDigg
        applyCommentDigg(commentId, digg)
        CommentDiggThread(context, handler, if (digg) "digg" else "cancel_digg", commentId,
            ItemIdInfo(param?.getGid() ?: item.mGroupId)).start()
    }

    private fun applyCommentDigg(commentId: Long, digg: Boolean) {
        val item = findCommentCell(commentId)?.getCommentItem() ?: return
        if (item.mUserDigg == digg) return
        item.mUserDigg = digg
        item.mDiggCount = maxOf(0, item.mDiggCount + if (digg) 1 else -1)
        view?.updateCommentDigg(commentId, digg)
    }

    override fun diggReply(replyId: Long) {
        val cell = findReplyCell(replyId) ?: return
        val reply = cell.getReply() ?: return
        val digg = !reply.userDigg
        applyReplyDigg(replyId, digg)
        val action = UpdateActionData(
            if (digg) UpdateActionData.TYPE_COMMENT_REPLY_DIGG else UpdateActionData.TYPE_COMMENT_REPLY_CANCEL_DIGG
        )
        action.mCommentId = cell.getCommentId()
        action.mReplyCommentId = replyId
        CommentActionThread(context, handler, action, cell.getCommentId()).start()
    }

    private fun applyReplyDigg(replyId: Long, digg: Boolean) {
        val reply = findReplyCell(replyId)?.getReply() ?: return
        if (reply.userDigg == digg) return
        reply.userDigg = digg
        reply.diggCount = maxOf(0, reply.diggCount + if (digg) 1 else -1)
        view?.updateReplyDigg(replyId, digg)
    }

    /**
     * The "more replies" row loads the comment's next reply page under it; once all are shown it
     * folds them away again. A row that is loading ignores the tap.
     */
    override fun onReplyFooterClick(commentId: Long) {
        val tip = findTipCell(commentId) ?: return
        when (tip.getState()) {
            TIP_LOADING -> return
            TIP_FOLD -> {
                foldReplies(commentId, tip)
                return
            }
        }
        tip.setState(TIP_LOADING)
        view?.updateReplyFooter(commentId, true)
        val query = ReplyQueryObj(commentId, param?.getSpipeItem()?.mItemId ?: 0L, false, replyOffsets[commentId] ?: 0)
        ReplyListQueryThread(query, object : OnResultUIListener<ReplyQueryObj> {
            override fun onResult(code: Int, message: String?, data: ReplyQueryObj?) {
                onRepliesLoaded(commentId, code == 1, data ?: query)
            }
        }).start()
    }

    private fun onRepliesLoaded(commentId: Long, success: Boolean, query: ReplyQueryObj) {
        val tip = findTipCell(commentId) ?: return
        if (!success) {
            tip.setState(TIP_RETRY)
            view?.updateReplyFooter(commentId, true)
            return
        }
        val tipIndex = data.indexOf(tip)
        val replies = query.getComments().filter { findReplyCell(it.id) == null }.map { ReplyCell(it, commentId) }
        data.addAll(tipIndex, replies)
        replyOffsets[commentId] = query.getOffset()
        val left = maxOf(0, tip.getLeftCount() - replies.size)
        tip.setLeftCount(left)
        tip.setState(if (query.getHasMore() && left > 0) TIP_MORE else TIP_FOLD)
        view?.updateReplyFooter(commentId, true)
        view?.showMoreReply(commentId, tipIndex, replies.size)
    }

    private fun foldReplies(commentId: Long, tip: CommentTipCell) {
        val first = data.indexOfFirst { it is ReplyCell && it.getCommentId() == commentId }
        if (first >= 0) {
            val count = data.count { it is ReplyCell && it.getCommentId() == commentId }
            data.removeAll { it is ReplyCell && it.getCommentId() == commentId }
            view?.foldReply(commentId, first, count)
        }
        replyOffsets.remove(commentId)
        tip.setLeftCount(findCommentCell(commentId)?.getCommentItem()?.mCommentCount ?: 0)
        tip.setState(TIP_MORE)
        view?.updateReplyFooter(commentId, true)
    }

    override fun manageComment(commentId: Long) {
        manageComment(commentId, null)
    }

    override fun manageReply(replyId: Long) {
        manageReply(replyId, null)
    }

    /**
     * The host's manage menu, as the comment-manage dialogs build it: the video's author may stick
     * a comment and block its writer, a comment's writer or the video's author may delete it (after
     * confirming), anyone else may report it, and anyone may copy its text.
     */
    override fun manageComment(commentId: Long, params: CommentTransferParams?) {
        val item = findCommentCell(commentId)?.getCommentItem() ?: return
        val listener = host.getBusinessListener() ?: return
        val param = param ?: return
        showManageDialogInFullScreen(context, true, item, null, param.getGid(), param.getAuthorId(),
            param.getStickCommentId(), manageListener, listener, params)
    }

    /** What the manage menu's choices do to this list's comments. */
    private val manageListener = object : IManageDialogListener {
        override fun onDiggUpdated(commentId: Long, currentStickId: Long, isAuthor: Boolean) {
            val gid = param?.getGid() ?: return
            // The first page is read again, so the stuck comment heads it.
            CommentManage().stickComment(gid, commentId, 0L) {
                reset()
                requestPage(true)
            }
        }

        override fun onForwardUpdated(commentOrReply: Boolean, id: Long, isAuthor: Boolean) {
            if (commentOrReply) {
                DeleteCommentThread(context, handler, id, DELETE_COMMENT, true).start()
            }
        }

        override fun onForwardUpdatedWithData(commentOrReply: Boolean, id: Long, isAuthor: Boolean, trackParams: CommentTransferParams?) {
            val item = findCommentCell(id)?.getCommentItem() ?: return
            reportComment(item)
        }

        override fun onBuryUpdated(commentOrReply: Boolean, id: Long, isAuthor: Boolean) {
            val item = findCommentCell(id)?.getCommentItem() ?: return
            CommentManageDialogs.blockUser(context, item.mUserId) {}
        }
    }

    /**
     * The report panel with the server's reasons for a comment; the chosen one is sent as a report
     * of this comment and its writer.
     */
    private fun reportComment(item: CommentItem) {
        val activity = XGUIUtils.safeCastActivity(context) as? FragmentActivity ?: return
        service(IXGReportService::class.java).showReportView(activity, hashMapOf("commentId" to item.mId.toString()),
            REPORT_TYPE_COMMENT, object : ReportListener.EmptyReportListener() {
                override fun clickSubmit(reportSubmit: ReportSubmit?, iReportSuccessCallBack: ReportSubmitCallback) {
                    val submit = reportSubmit ?: return
                    val inputs = JSONObject(submit.reportInputs ?: emptyMap<String, String>()).toString()
                    build(SorakaClient.getService(REPORT_HOST, IReportApi::class.java).reportComment(item.mUserId,
                        item.mGroupId, item.mId, 0L, 0L, submit.reportType.toString(), inputs, false))
                        .exception {
                            iReportSuccessCallBack.submitSuccess(false)
                            ToastUtils.showToast(context, R.string.yd)
                        }.execute {
                            iReportSuccessCallBack.submitSuccess(true)
                            ToastUtils.showToast(context, submit.submitToast)
                        }
                }
            })
    }

    /** A deleted comment leaves the list with its replies and its "more replies" row. */
    private fun onCommentDeleted(result: DeleteCommentThread.DeleteResult) {
        if (result.errorCode != 0) {
            ToastUtils.showToast(context, R.string.comments_delete_failed)
            return
        }
        val cell = findCommentCell(result.commentId) ?: return
        val start = data.indexOf(cell)
        var count = 1
        while (start + count < data.size) {
            val next = data[start + count]
            if ((next is ReplyCell && next.getCommentId() == result.commentId) ||
                (next is CommentTipCell && next.getCommentId() == result.commentId)) count++ else break
        }
        repeat(count) { data.removeAt(start) }
        replyOffsets.remove(result.commentId)
        view?.removeComment(start, count)
        updateTotalCount(maxOf(totalCount - 1, 0))
        if (data.isEmpty()) view?.showNoComment()
    }

    override fun manageReply(replyId: Long, params: CommentTransferParams?) {
        val reply = findReplyCell(replyId)?.getReply() ?: return
        val listener = host.getBusinessListener() ?: return
        listener.showManageMenu(null, null, null, null, null, { copyText(reply.text) })
    }

    private fun copyText(text: String?) {
        if (text.isNullOrEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("comment", text))
    }

    /** A commenter's name or avatar opens their user home. */
    override fun goUgcHome(uid: Long) {
        service(ILandProfileService::class.java).goUserHome(context, uid, null, null)
    }

    override fun goFansgroup(uid: Long) {
    }

    override fun trySendCommentShowEvent(commentId: Long) {
        val cell = findCommentCell(commentId) ?: return
        cell.setHasSendShowEvent(true)
    }

    override fun trySendReplyShowEvent(replyId: Long) {
        val cell = findReplyCell(replyId) ?: return
        cell.setHasSendShowEvent(true)
    }

    /** The floor (1-based) of the last comment the user has scrolled to, 0 before any. */
    override fun getLastVisibleCommentFloor(): Int {
        var floor = 0
        for (i in 0..minOf(lastVisiblePosition, data.size - 1)) {
            if (data[i] is CommentItemCell) floor++
        }
        return floor
    }

    override fun getLastVisibleCommentId(): Long {
        for (i in minOf(lastVisiblePosition, data.size - 1) downTo 0) {
            val cell = data[i]
            if (cell is CommentItemCell) return cell.getId()
        }
        return 0L
    }

    private fun findCommentCell(commentId: Long): CommentItemCell? =
        data.firstOrNull { it is CommentItemCell && it.getId() == commentId } as? CommentItemCell

    private fun findTipCell(commentId: Long): CommentTipCell? =
        data.firstOrNull { it is CommentTipCell && it.getCommentId() == commentId } as? CommentTipCell

    private fun findReplyCell(replyId: Long): ReplyCell? =
        data.firstOrNull { it is ReplyCell && it.getId() == replyId } as? ReplyCell

    companion object {
        const val PAGE_SIZE = 20
        /** States of the "more replies" row, as ReplyFooterItemHolder shows them. */
        private const val TIP_LOADING = 2
        private const val TIP_RETRY = 3
        private const val TIP_MORE = 4
        private const val TIP_FOLD = 5
        private const val MSG_COMMENTS_OK = 1003
        private const val MSG_COMMENTS_FAIL = 1004
        private const val MSG_REPLY_ACTION_FAIL = 1006
        private const val MSG_DIGG_FAIL = 1012
        private const val MSG_DELETE_RESULT = 10001
        /** DeleteCommentThread's type for a comment. */
        private const val DELETE_COMMENT = 4
        /** The report service's content type of a comment (1 is a video). */
        private const val REPORT_TYPE_COMMENT = 2
        private const val REPORT_HOST = "https://api.video.example"
    }
}
