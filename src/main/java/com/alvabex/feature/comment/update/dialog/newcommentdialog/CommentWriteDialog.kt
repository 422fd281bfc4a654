package com.alvabex.feature.comment.update.dialog.newcommentdialog

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import com.alvabex.comment.protocol.CommentListener
import com.alvabex.comment.protocol.ICommentDialog
import com.alvabex.comment.protocol.ICommentDialogModel
import com.alvabex.comment.protocol.ICommentEmojiClick
import com.alvabex.comment.protocol.PostCallback
import com.alvabex.comment.protocol.model.AdCommentInfo
import com.alvabex.comment.protocol.model.ItemUpdateInfo
import com.alvabex.comment.protocol.model.UpdateActionData
import com.alvabex.framework.entity.common.ItemIdInfo
import com.alvabex.framework.entity.shortcontent.ShortContentInfo
import com.alvabex.utility.JsonUtil
import com.alvabex.utility.dpInt
import com.alvabex.framework.ui.dialog.ImeAwareDialog
import com.alvabex.framework.ui.dialog.ImeAwareDialog.KeyboardHelper
import com.bytedance.common.utility.UIUtils
import com.ss.android.article.video.landscape.R
import org.json.JSONObject

/**
 * The comment write dialog: the keyboard-aware bottom dialog around CommentDialogView and its view
 * model. showWriteComment writes a comment on an item (CommentPublisher), showReply answers a
 * comment or reply (CommentPublisher2); the host hears what was posted through its PostCallback.
 * Status 1 shows the keyboard, 2 the emoticon board.
 */
class CommentWriteDialog(activity: Activity) : ImeAwareDialog(activity), ICommentDialog {
    private val viewModel = CommentDialogViewModel()
    private var dialogView: CommentDialogView? = null
    private var initShowEmoji = false
    private var currentStatus = 0

    init {
        setOwnerActivity(activity)
        // Until a keyboard has been measured the board takes the last keyboard height of this
        // orientation, else 214dp landscape / 304dp portrait (as BaseInputDialog).
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val last = if (landscape) KeyboardHelper.lastKeyboardHeightLandscape else KeyboardHelper.lastKeyboardHeight
        setImeHeight(if (last > 0) last else if (landscape) 214.dpInt else 304.dpInt)
    }

    override fun getLayoutId(): Int = R.layout.comments_write_dialog

    override val editText: EditText?
        get() = dialogView?.getEditText()

    override val focusView: View?
        get() = dialogView?.getRootView()

    override fun getCustomViews(): MutableList<View> =
        listOfNotNull(dialogView?.getEmojiBoardView()).toMutableList()

    override fun initViews() {
        val view = findViewById<CommentDialogView>(R.id.comments_write_view) ?: return
        dialogView = view
        view.setDialog(this)
        view.setRealContext(ownerActivity)
        view.bindViewModel(viewModel)
        view.bindView()
        view.getEmojiBtn()?.visibility = if (viewModel.banEmoji) View.GONE else View.VISIBLE
        view.getEmojiBtn()?.setOnClickListener { setStatus(2) }
        view.getImeBtn()?.setOnClickListener { setStatus(1) }
    }

    override fun initData() {
    }

    override fun updateStatus(newStatus: Int) {
        currentStatus = newStatus
        super.updateStatus(newStatus)
        // Status 2 swaps the keyboard for the emoticon board.
        if (newStatus == 2) {
            UIUtils.setViewVisibility(dialogView?.getEmojiBoardView(), View.VISIBLE)
        }
        dialogView?.updateStatus(newStatus)
    }

    override fun onCustomViewShow() {
        dialogView?.getEmoticonView()?.onViewShow()
        super.onCustomViewShow()
    }

    override fun updateCustomViewHeight(i: Int) {
        super.updateCustomViewHeight(i)
        dialogView?.getEmoticonView()?.setHeight(i)
    }

    override fun onStart() {
        super.onStart()
        dialogView?.handleOnShow()
        setStatus(if (initShowEmoji && !viewModel.banEmoji) 2 else 1)
    }

    override fun dismiss() {
        dialogView?.handleOnDismiss()
        dialogView?.emoticonViewOnDismiss()
        super.dismiss()
    }

    override fun addExtraParams(params: JSONObject?) {
        JsonUtil.mergeJsonObject(viewModel.dialogData.getExtraParams(), params)
    }

    override fun banFace(ban: Boolean) {
        viewModel.banEmoji = ban
        dialogView?.getEmojiBtn()?.visibility = if (ban) View.GONE else View.VISIBLE
    }

    override fun banPicComment(ban: Boolean) {
        viewModel.banPic = ban
        dialogView?.banPicComment(ban)
    }

    override fun bindReportMessage(type: String?, message: String?, extra: String?) {
        viewModel.bindReportMessage(type, message, extra)
    }

    override fun getRootViewHeight(): Int = dialogView?.getRootViewHeight() ?: 0

    override fun getStatus(): Int = currentStatus

    override fun setCommentAdapter(commentListener: CommentListener?) {
        viewModel.fakeCommentAdapter = commentListener
    }

    override fun setCommentUserId(userId: Long) {
        viewModel.dialogData.setCommentUserId(userId)
    }

    override fun setEditContentHint(hint: String?) {
        viewModel.overrideEditHint = hint
    }

    override fun setEmojiClickListener(listener: ICommentEmojiClick?) {
        viewModel.emojiClick = listener
    }

    override fun setEnableForward(enable: Boolean) {
        viewModel.enableForward = enable
    }

    override fun setInitShowEmoji(show: Boolean) {
        initShowEmoji = show
    }

    override fun setPostCallback(postCallback: PostCallback?) {
        viewModel.postCallback = postCallback
    }

    override fun setReadPct(readPct: Int) {
        viewModel.dialogData.setReadPct(readPct)
    }

    override fun setReplyComment(reply: Boolean) {
        viewModel.dialogData.setReplyComment(reply)
    }

    override fun setReplyEnableSendPic(enable: Boolean) {
        viewModel.replyDialogEnableSendPic = enable
    }

    override fun setReplyStartTime(startTime: Long) {
        viewModel.dialogData.setReplyStartTime(startTime)
    }

    override fun setShortContentInfo(shortContentInfo: ShortContentInfo?) {
        viewModel.shortContentInfo = shortContentInfo
    }

    override fun setStayTime(stayTime: Long) {
        viewModel.dialogData.setStayTime(stayTime)
    }

    /** Answers the comment updateActionData names (or one of its replies) on the item. */
    override fun showReply(updateActionData: UpdateActionData?, itemIdInfo: ItemIdInfo?) {
        updateActionData ?: return
        viewModel.item = itemIdInfo
        viewModel.dialogData.setCommentId(updateActionData.mId)
        open(CommentPublisher2(ItemUpdateInfo(itemIdInfo, updateActionData)))
    }

    /** Writes a comment on the item; id is the ad the item belongs to (0: none), time starts the input timer. */
    override fun showWriteComment(itemIdInfo: ItemIdInfo?, id: Long, hint: String?, time: Long) {
        viewModel.item = itemIdInfo
        if (hint != null) {
            viewModel.overrideEditHint = hint
        }
        viewModel.dialogData.setReplyStartTime(time)
        open(CommentPublisher(AdCommentInfo(itemIdInfo, id)))
    }

    private fun open(model: ICommentDialogModel) {
        model.setPostCallback(viewModel.postCallback)
        model.setShortContentInfo(viewModel.shortContentInfo)
        viewModel.model = model
        show()
    }
}
