/*
 * Renders one second-level reply row in a comment list and sends its taps and analytics back to
 * the list host. The host wires it in three steps: bindListContext stores the ICommentListContext
 * and its CommentHost, init (run once) finds views and reads appearance and common config, and
 * bindData attaches a ReplyCell and runs updateItem. updateItem refreshes the author, text, digg
 * count, publish time, images, pending-publish state and highlight, in that order. Every update
 * method is gated by isBound, which onViewRecycle clears along with the listeners, the highlight
 * timer and the fold listener. All taps pass through one throttled listener that branches on the
 * clicked view's id.
 */
package com.alvabex.feature.comment.comment2.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.service
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.ui.PaddedImageSpan
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.base.utils.ToastUtils
import com.alvabex.base.utils.VUIUtils
import com.alvabex.comment.protocol.CommentCallbacks
import com.alvabex.comment.protocol.ICommentService
import com.alvabex.comment.protocol.comment2.CommentHost
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.reply.Reply
import com.alvabex.comment.protocol.comment2.present.cell.ICommentDataCell
import com.alvabex.comment.protocol.cell.ReplyCell
import com.alvabex.comment.protocol.comment2.view.ICommentListContext
import com.alvabex.comment.protocol.comment2.view.holder.ReplyItemHolder
import com.alvabex.commonui.clickable.CommonClickableBackground
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.utils.spans.ClickableTextSpan
import com.alvabex.commonui.view.FansGroupBadgeView
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.ScalableXGAvatarView
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.commonui.view.digg.DiggLayoutCompat
import com.alvabex.commonui.view.textview.CloseAbleTextViewWrapper
import com.alvabex.commonui.view.textview.IPraseEmojiText
import com.alvabex.commonui.view.textview.SpanableTextView
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.feature.comment.CommentEventLogger
import com.alvabex.feature.comment.CommentTimestamps
import com.alvabex.feature.comment.comment2.manage.AuthorActTagBinder
import com.alvabex.feature.comment.image.CommentImageUtils
import com.alvabex.feature.comment.image.RichSpanHelper
import com.alvabex.feature.comment.linebreak.LineBreaker
import com.alvabex.feature.comment.uiwidget.CommentGridImagesLayout
import com.alvabex.feature.comment.uiwidget.CommentSingleImageLayout
import com.alvabex.image.AsyncImageView
import com.alvabex.imageview.protocol.IImageViewService
import com.alvabex.utility.JsonUtil
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.safeCastActivity
import com.alvabex.utility.toColor
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import com.ss.android.newmedia.app.RelativeTimeFormat
import org.json.JSONObject

/**
 * recyclerView may be null; it is used only to size a single image against its width, and a null
 * list gives a width of 0 in that sum.
 */
class CommentItemViewHolder(view: View, recyclerView: RecyclerView?) : RecyclerView.ViewHolder(
    view), ReplyItemHolder {
    private val context: Context = view.context
    /**
     * Assigned in the init block at the bottom of the class, which Kotlin runs after the property
     * initializers above it.
     */
    private var dateFormatter: RelativeTimeFormat
    private var rootView: View? = null
    private var avatarView: XGAvatarView? = null
    private var avatarContainer: ViewGroup? = null
    private var replyButton: View? = null
    private var authorName: TextView? = null
    private var publishTime: TextView? = null
    private var moreButton: View? = null
    private var diggLayout: DiggLayoutCompat? = null
    private var commentButton: View? = null
    private var shareButton: View? = null
    private var contentText: SpanableTextView? = null
    private var footerView: View? = null
    private var fansBadgeView: FansGroupBadgeView? = null
    private var singleImageLayout: CommentSingleImageLayout? = null
    private var gridImagesLayout: CommentGridImagesLayout? = null
    private var statusText: TextView? = null
    private var contentWrapper: CloseAbleTextViewWrapper? = null
    /**
     * enableRichContent and isActionHidden come from the host's commonConfig and are refreshed in
     * init and again on each bindData.
     */
    private var enableRichContent = false
    private var isActionHidden = false
    private var categoryName: String? = null
    private var groupId: Long = 0
    /**
     * Holds the AuthorActTagBinder for the current bind; updateMainContent cancels the previous
     * one before creating a new one.
     */
    private var contentFoldHelper: AuthorActTagBinder? = null
    /**
     * Makes init() idempotent: a second call returns at once.
     */
    private var isInitialized = false
    private var listContext: ICommentListContext? = null
    private var commentContext: CommentHost? = null
    private var replyCell: ReplyCell? = null
    /**
     * True between bindData and onViewRecycle; each update* method returns early while it is
     * false.
     */
    private var isBound = false
    /**
     * Image layout kinds compared in updateImage: 0 is none, 1 is a single image and 2 is a grid.
     */
    private var imageTypeNone = 0
    private val imageTypeSingle = 1
    private val imageTypeGrid = 2
    private var firstImageView: AsyncImageView? = null
    private var secondImageView: AsyncImageView? = null
    private var userInfoLayout: RelativeLayout? = null
    private var commentLayout: RelativeLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * linkColor, highlightColor, pendingTextColor and appendTextColor hold resolved color ints,
     * while nameColorRes and imageIconRes hold resource ids that are resolved when used.
     */
    private var linkColor = 0
    private var nameColorRes = 0
    private var highlightColor = 0
    private var pendingTextColor = 0
    private var imageIconRes = 0
    private var appendTextColor = 0
    /**
     * Bound to the main looper; message 1, posted by updateHighlight, is the only one handled, and
     * it restores the normal background.
     */
    @SuppressLint("HandlerLeak") private val weakHandler: WeakHandler
    /**
     * One shared listener for every clickable view; taps closer together than 500 ms are dropped
     * by ThrottledClickListener.
     */
    private val clickListener: ThrottledClickListener = object : ThrottledClickListener(500L) {
        override fun onThrottledClick(view: View?) {
            // When the host hides actions, only the view found as replyButton (R.id.a21) still
            // reacts; every other tap is ignored.
            if (view?.id != R.id.a21 && isActionHidden) {
                return
            }
            // If no cell or reply is bound, the tap does nothing.
            val replyId = replyCell?.getId() ?: return
            val cell = replyCell ?: return
            val reply = replyCell?.getReply() ?: return
            when (view?.id) {
                // These ids match firstImageView, secondImageView, userInfoLayout and authorName
                // in findView, so all of them open the reply author's home page.
                R.id.je, R.id.jf, R.id.a7j, R.id.abf -> listContext?.goUgcHome(reply.userId) ?: return
                R.id.jp ->
                    listContext?.goFansgroup(reply.userId)

                // R.id.a5k is statusText, shown for unpublished replies; tapping it may retry a
                // failed publish.
                R.id.a5k -> checkNeedReload()

                R.id.r4 -> listContext?.diggReply(replyId)

                // commentLayout starts a reply to this reply only for real (non-fake) cells and
                // only when OnSingleTapUtils reports a single tap.
                R.id.a7k ->
                    if (!cell.isFake()) {
                        if (!OnSingleTapUtils.isSingleTap()) return
                        listContext?.tryWriteReplyReply(replyId)
                    }

                // moreButton starts writing a reply and logs it with click section "button"; the
                // R.id.amh branch does the same with "content".
                R.id.nu -> {
                    if (cell.isFake()) return
                    listContext?.tryWriteReplyReply(replyId)
                    sendCommentReplyTrack("button")
                }

                R.id.amh -> {
                    if (cell.isFake()) return
                    listContext?.tryWriteReplyReply(replyId)
                    sendCommentReplyTrack("content")
                }

                // click_type is "click_button" when the logged-in user's id equals the commented
                // item's author id, otherwise "click_point"; if the author id is unavailable,
                // Int.MAX_VALUE is compared instead.
                R.id.a21 -> {
                    val authorId = listContext?.commentContext?.commentItem?.getAuthorId() ?: Int.MAX_VALUE
                    val param = CommentTransferParams.CommentTransferParamsBuilder()
                    param.put(
                        "click_type",
                        if (authorId == ServiceManager.getService(
                                IAccountService::class.java
                            ).iSpipeData.userId
                        ) {
                            "click_button"
                        } else {
                            "click_point"
                        }
                    )
                    doManagerReply(cell, replyId, param.build())
                }

                else -> {}
            }
        }
    }
    /**
     * Only R.id.amh handles long presses: it opens reply management for real cells and consumes
     * the event even for fake ones, while other views return false so the press is not consumed.
     */
    private val longClickListener: View.OnLongClickListener =
        View.OnLongClickListener { v ->
            val replyId = replyCell?.getId() ?: return@OnLongClickListener false
            val cell = replyCell ?: return@OnLongClickListener false
            when (v?.id) {
                R.id.amh -> {
                    if (!cell.isFake()) {
                        listContext?.manageReply(replyId)
                    }
                    return@OnLongClickListener true
                }
            }
            false
        }

    /**
     * findView must run first because each later step uses the view fields it fills.
     */
    private fun initView() {
        findView()
        initLayoutParams()
        resetBkgColor()
        contentText?.setParseEmojiTextCallback(EmojiTextParser())
        // Widens the touch area of the avatar container and the reply button with offsets of
        // -15dp, -15dp, 15dp and 15dp, so near misses still register.
        UIUtils.expandClickRegion(
            avatarContainer,
            -15.dpInt,
            -15.dpInt,
            15.dpInt,
            15.dpInt
        )
        UIUtils.expandClickRegion(
            replyButton,
            -15.dpInt,
            -15.dpInt,
            15.dpInt,
            15.dpInt
        )
    }

    /**
     * Caches every child view once, clears the accessibility descriptions of the name and content
     * views so the row-level description set in bindData is used, and labels the icon-only
     * buttons.
     */
    private fun findView() {
        rootView = itemView
        avatarView = rootView?.findViewById(R.id.a4f)
        authorName = rootView?.findViewById(R.id.abf)
        publishTime = rootView?.findViewById(R.id.a5l)
        fansBadgeView = rootView?.findViewById(R.id.jp)
        firstImageView = rootView?.findViewById(R.id.je)
        secondImageView = rootView?.findViewById(R.id.jf)
        diggLayout = rootView?.findViewById(R.id.r4)
        contentText = rootView?.findViewById(R.id.o_)
        avatarContainer = rootView?.findViewById(R.id.fo)
        replyButton = rootView?.findViewById(R.id.a21)
        commentButton = rootView?.findViewById(R.id.nt)
        moreButton = rootView?.findViewById(R.id.nu)
        shareButton = rootView?.findViewById(R.id.ns)
        footerView = rootView?.findViewById(R.id.nm)
        singleImageLayout = rootView?.findViewById(R.id.wq)
        gridImagesLayout = rootView?.findViewById(R.id.wm)
        statusText = rootView?.findViewById(R.id.a5k)
        contentWrapper = rootView?.findViewById(R.id.oh)
        userInfoLayout = rootView?.findViewById(R.id.a7j)
        commentLayout = rootView?.findViewById(R.id.a7k)
        AccessibilityUtils.setContentDescription(authorName, null)
        AccessibilityUtils.setContentDescription(contentText, null)
        AccessibilityUtils.setContentDescriptionWithButtonType(replyButton, context.getString(R.string.b6))
        AccessibilityUtils.setContentDescriptionWithButtonType(avatarView, context.getString(R.string.ao))
        AccessibilityUtils.setContentDescriptionWithButtonType(moreButton, context.getString(R.string.o2))
        // With scale compatibility on, the left margin of R.id.ds is fitted to the dimension
        // R.dimen.dc at the suitable scale, and the avatar is capped at 1.3 times its size.
        if (ScaleUtils.isCompatEnable()) {
            val scale = ScaleUtils.getSuitableScale(context)
            ScaleUtils.fitViewMarginLeftWithChildSize(
                itemView.findViewById(R.id.ds),
                context.resources.getDimension(R.dimen.dc).toInt(),
                scale
            )
            (avatarView as? ScalableXGAvatarView)?.setMaxScale(1.3f)
        }
    }

    /**
     * Called on every bindData, because onViewRecycle removes these listeners.
     */
    private fun setViewListener() {
        fansBadgeView?.setOnClickListener(clickListener)
        authorName?.setOnClickListener(clickListener)
        replyButton?.setOnClickListener(clickListener)
        statusText?.setOnClickListener(clickListener)
        rootView?.setOnClickListener(clickListener)
        moreButton?.setOnClickListener(clickListener)
        rootView?.setOnLongClickListener(longClickListener)
        userInfoLayout?.setOnClickListener(clickListener)
        firstImageView?.setOnClickListener(clickListener)
        secondImageView?.setOnClickListener(clickListener)
        commentLayout?.setOnClickListener(clickListener)
        diggLayout?.setOnClickListener(clickListener)
    }

    /**
     * Mirrors setViewListener so a recycled row does not act on taps for a cell it no longer
     * shows.
     */
    private fun resetViewListener() {
        fansBadgeView?.setOnClickListener(null)
        authorName?.setOnClickListener(null)
        replyButton?.setOnClickListener(null)
        statusText?.setOnClickListener(null)
        rootView?.setOnClickListener(null)
        userInfoLayout?.setOnClickListener(null)
        firstImageView?.setOnClickListener(null)
        secondImageView?.setOnClickListener(null)
        commentLayout?.setOnClickListener(null)
        diggLayout?.setOnClickListener(null)
        rootView?.setOnLongClickListener(null)
    }

    /**
     * Links the wrapper to the content TextView before any text is set;
     * setIgnoreParentHeight(true) is set on the text view here.
     */
    @SuppressLint("WrongViewCast") private fun initLayoutParams() {
        contentText?.let { contentWrapper?.tellTextView(it) }
        contentWrapper?.setSimpleBreakStrategyCompat()
        contentWrapper?.setExtraSpaceText("")
        contentText?.setIgnoreParentHeight(true)
        onContentChanged()
    }

    /**
     * Must run after applyAppearanceConfig, because appendTextColor depends on the chosen style.
     */
    private fun initVolatileViews() {
        diggLayout?.apply {
            // Inside the apply block, context resolves to the digg layout's own context through
            // the receiver, not to the holder field.
            context?.let {
                diggLayout?.setResource(
                    XGContextCompat.getDrawable(
                        it,
                        R.drawable.t4
                    ),
                    XGUIUtils.tintDrawable(
                        XGContextCompat.getDrawable(
                            it, R.drawable.t2
                        ),
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                it, R.color.n
                            )
                        )
                    ), false
                )
                // setTextColor receives two color resource ids here; the unselected drawable above
                // is tinted with R.color.n.
                diggLayout?.setTextColor(R.color.bj, R.color.n)
                contentWrapper?.setAppendTextColor(appendTextColor)
            }
        }
    }

    private fun onContentChanged() {

    }

    /**
     * Depending on the commentItemTransparentBg setting, applies either the shared clickable
     * background or a plain transparent color; it also clears the highlight color set by
     * updateHighlight.
     */
    private fun resetBkgColor() {
        if (!AppSettings.inst().mUserExperienceSettings.commentItemTransparentBg()
                .enable()
        ) {
            CommonClickableBackground.setCommonClickableBackground(itemView, false)
        } else {
            rootView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Both folding and unfolding log the event "comment_content_unfold"; only action_type tells
     * them apart. The event needs a bound cell, a reply and a host with both commentItem and
     * commentInfo, and JSON errors are swallowed.
     */
    private fun sendContentFoldEvent(isFold: Boolean) {
        val cell = replyCell ?: return
        val reply = replyCell?.getReply() ?: return
        val commentEntryInfo = commentContext?.commentItem ?: return
        if (commentContext?.commentInfo == null) return
        try {
            var jsonObj = JSONObject()
            jsonObj.put("action_type", if (isFold) "fold" else "unfold")
            jsonObj.put("group_id", commentEntryInfo.getGid().toString())
            jsonObj.put("group_source", commentEntryInfo.getGroupSource().toString())
            jsonObj.put("author_id", reply.userId.toString())
            jsonObj.put("comment_id", cell.getCommentId().toString())
            jsonObj.put("level", "2")
            jsonObj.put("content_id", reply.id.toString())
            // Host-wide parameters are merged into the event JSON, and the merged object replaces
            // the local one.
            commentContext?.getCommonEventParams(commentEntryInfo.getGid())?.let {
                jsonObj = JsonUtil.mergeJsonObject(jsonObj, it)
            }
            AppLogCompat.onEventV3("comment_content_unfold", jsonObj)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Logs "comment_more_click" with the same group, author, comment and level fields as the fold
     * event; it is called only from doManagerReply.
     */
    private fun sendMoreEvent() {
        val cell = replyCell ?: return
        val reply = replyCell?.getReply() ?: return
        val commentEntryInfo = commentContext?.commentItem ?: return
        if (commentContext?.commentInfo == null) return
        try {
            var params = JSONObject()
            params.put("group_id", commentEntryInfo.getGid().toString())
            params.put("group_source", commentEntryInfo.getGroupSource().toString())
            params.put("author_id", reply.userId.toString())
            params.put("comment_id", cell.getCommentId().toString())
            params.put("level", "2")
            params.put("content_id", reply.id.toString())
            commentContext?.getCommonEventParams(commentEntryInfo.getGid())?.let {
                params = JsonUtil.mergeJsonObject(params, it)
            }
            AppLogCompat.onEventV3("comment_more_click", params)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Logs "reply_input_click"; an empty clickSection logs nothing.
     */
    private fun sendCommentReplyTrack(clickSection: String) {
        if (TextUtils.isEmpty(clickSection)) return
        val reply = replyCell?.getReply() ?: return
        val commentEntryInfo = commentContext?.commentItem ?: return
        val commentInfo = commentContext?.commentInfo ?: return
        try {
            val params = JSONObject()
            params.put("click_section", clickSection)
            params.put("reply_type", 2)
            params.put("group_id", commentEntryInfo.getGid())
            params.put("author_id", reply.userId)
            params.put("group_source", commentEntryInfo.getGroupSource())
            params.put("category_name", commentInfo.category)
            // position is "detail" when the page name starts with "detail" (for example
            // "detail_x"), and "list" when the page is null or anything else.
            params.put(
                "position",
                if (commentInfo.page?.startsWith("detail") == true) "detail" else "list"
            )
            // fullscreen is "fullscreen" only when commentCount equals 4; a missing count becomes
            // Int.MAX_VALUE and yields "nofullscreen".
            params.put(
                "fullscreen",
                if ((commentContext?.commentCount ?: Int.MAX_VALUE) == 4) "fullscreen" else "nofullscreen"
            )
            params.put("comment_id", reply.id)
            AppLogCompat.onEventV3("reply_input_click", params)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Fake cells are skipped, so management and its analytics run only for replies that have been
     * published.
     */
    private fun doManagerReply(cell: ReplyCell?, replyId: Long, params: CommentTransferParams?) {
        val cell1 = cell ?: return
        if (!cell1.isFake()) {
            listContext?.manageReply(replyId, params)
            sendMoreEvent()
        }
    }

    /**
     * Logs "reply_picture_click" just before the image viewer opens from the inline image text.
     */
    private fun sendImageViewEvent() {
        val cell = replyCell ?: return
        val reply = replyCell?.getReply() ?: return
        val commentEntryInfo = commentContext?.commentItem ?: return
        if (commentContext?.commentInfo == null) return
        try {
            var params = JSONObject()
            params.put("group_id", commentEntryInfo.getGid().toString())
            params.put("group_source", commentEntryInfo.getGroupSource().toString())
            params.put("author_id", reply.userId.toString())
            params.put("comment_id", cell.getCommentId().toString())
            params.put("level", "2")
            params.put("reply_id", reply.id.toString())
            commentContext?.getCommonEventParams(commentEntryInfo.getGid())?.let {
                params = JsonUtil.mergeJsonObject(params, it)
            }
            AppLogCompat.onEventV3("reply_picture_click", params)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds a 16dp by 16dp icon from imageIconRes; any failure returns null, and the caller then
     * appends plain text without the icon.
     */
    private fun genImageViewIconSpan(): Any? {
        try {
            val drawable = VectorDrawableCompat.create(context.resources, imageIconRes, null)
            drawable?.setBounds(0, 0, 16.dpInt, 16.dpInt)
            return PaddedImageSpan(drawable)
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * Retries only fake cells whose publish state is 2. With no network it shows a toast and
     * stops; otherwise it hands the reply's images, text and fake id to the cell's reperformer,
     * swallowing any exception.
     */
    private fun checkNeedReload() {
        val cell = replyCell ?: return
        if (cell.isFake() && cell.getPublishState() == 2) {
            if (!NetworkUtilsCompat.isNetworkOn()) {
                ToastUtils.showToast(context, R.string.yd)
                return
            }
            try {
                cell.getReperform()?.onRePerform(
                    cell.getReply()?.largeImageList, cell.getReply()?.text, cell.getFakeId())
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Style 2 selects one palette and any other style the other; if the host has no
     * appearanceConfig, the defaults from the init block stay.
     */
    private fun applyAppearanceConfig() {
        commentContext?.appearanceConfig?.apply {
            if (getStyle() == 2) {
                nameColorRes = R.color.bn
                pendingTextColor = R.color.j9.toColor
                linkColor = R.color.dw.toColor
                imageIconRes = R.drawable.e4
                appendTextColor = R.color.fu.toColor
            } else {
                nameColorRes = R.color.l7
                pendingTextColor = R.color.l5.toColor
                linkColor = R.color.eo.toColor
                imageIconRes = R.drawable.e3
                appendTextColor = R.color.n.toColor
            }
        }
    }

    private fun applyCommonConfig() {
        commentContext?.commonConfig?.let {
            enableRichContent = it.enableRichContent
            isActionHidden = it.isActionHidden
        }
    }

    /**
     * The avatar falls back to an AvatarInfo built from the profile image URL when
     * reply.avatarInfo is null. The badge shows only when both bandUrl and bandName are non-empty,
     * and each tag image shows only when it is present and valid.
     */
    private fun updateAuthorInfo() {
        if (!isBound) return
        val reply = replyCell?.getReply() ?: return
        authorName?.text = reply.userName
        avatarView?.setAvatarInfoAchieve(reply.avatarInfo ?: AvatarInfo(reply.userProfileImageUrl, ""))
        // scene is 2 when the host reports commentCount equal to 4, otherwise 1; the badge images
        // and the author act tag are picked by it.
        val scene = if (commentContext?.commentCount == 4) 2 else 1
        val tagInfo = CommentImageUtils.getImageBehindUserNameByScene(reply.authorBadge, scene)
        val secondImage = CommentImageUtils.getSecondImageUnderUserNameByScene(reply.authorBadge, scene)
        val extraIconValid = !TextUtils.isEmpty(reply.bandUrl) && !TextUtils.isEmpty(reply.bandName)
        val hasTagImage = tagInfo != null && tagInfo.isValid
        val hasSecondImage = secondImage != null && secondImage.isValid
        UIUtils.setViewVisibility(fansBadgeView, if (extraIconValid) View.VISIBLE else View.GONE)
        fansBadgeView?.bindBadge(reply.bandUrl, reply.bandName)
        UIUtils.setViewVisibility(firstImageView, if (hasTagImage) View.VISIBLE else View.GONE)
        CommentImageUtils.bindTagImage(firstImageView, tagInfo)
        UIUtils.setViewVisibility(secondImageView, if (hasSecondImage) View.VISIBLE else View.GONE)
        CommentImageUtils.bindTagImage(secondImageView, secondImage)
    }

    /**
     * Builds the visible text in this order: an optional referenced-user prefix, the trimmed reply
     * text with link, people and optional timestamp spans, then (when the image option is off) the
     * inline image text.
     */
    private fun updateMainContent() {
        if (!isBound) return
        val reply = replyCell?.getReply() ?: return
        val cell = replyCell ?: return
        val scene = if (commentContext?.commentCount == 4) 2 else 1
        var referenceItem: CharSequence? = null
        val textSpan = reply.commentReferenceItem
        if (textSpan != null) {
            val builder = SpannableStringBuilder()
            builder.append(context.resources.getString(R.string.o7))
            val start = builder.length
            // The name gets a click span in nameColorRes; for example, with a prefix of length p
            // and the name "Ann", both spans cover p up to p+3, and ": " is appended after them.
            builder.append(textSpan.userName)
            builder.setSpan(
                ClickableTextSpan(
                    builder.subSequence(start, builder.length).toString(),
                    object : ClickableTextSpan.OnSpanClickListener {
                        override fun onSpanClick(s: String?) {
                            // Taps on the referenced name are ignored when actions are hidden or
                            // the span text is empty.
                            if (!StringUtils.isEmpty(s) && !isActionHidden) {
                                listContext?.goUgcHome(textSpan.userId)
                            }
                        }
                    },
                    nameColorRes.toColor,
                    nameColorRes.toColor
                ),
                start,
                builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorStateList = context.resources.getColorStateList(nameColorRes)
            // Forces the referenced name to 15sp, converted to pixels, in the name color.
            builder.setSpan(
                TextAppearanceSpan(
                    null, 0, UIUtils.sp2px(context, 15f).toInt(), colorStateList,
                    null),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(": ")
            referenceItem = builder
        }
        val spannableStringBuilder = SpannableStringBuilder()
        if (referenceItem != null) {
            spannableStringBuilder.append(referenceItem)
        }
        // Trimming with it <= ' ' drops spaces and control characters at both ends; a null text
        // stays null.
        val trimmedText = reply.text?.trim { it <= ' ' }
        var authorActTagContent: CharSequence? = trimmedText
        // Only the first link is used, and only for the type and idType in the link-click log.
        val contentLink = reply.contentRichSpan?.links?.firstOrNull()
        val contentRichSpan = reply.contentRichSpan
        val onCLickRichContent = object : CommentCallbacks.RichContentCallback() {
            override fun onClickRichContent() {
                CommentEventLogger.onEventV3(
                    groupId.toString(),
                    "external_link_click",
                    "category_name",
                    categoryName,
                    "group_id",
                    "" + groupId.toString())
                CommentEventLogger.onCommentLinkEvent(
                    groupId.toString(), "2", contentLink?.type?.toString(),
                    contentLink?.idType?.toString())
            }
        }
        authorActTagContent = RichSpanHelper.handleLinkAndPeople(
            authorActTagContent, contentRichSpan, onCLickRichContent, linkColor, linkColor)
        // Timestamp spans are added only when the host enables rich content; they get the reply
        // id, groupId and the "detail" label.
        if (enableRichContent) {
            authorActTagContent = CommentTimestamps.handleTimestamp(
                context,
                authorActTagContent, linkColor, reply.id, groupId, "detail")
        }
        spannableStringBuilder.append(authorActTagContent)
        val contentSpannableBuilder = SpannableStringBuilder()
        contentSpannableBuilder.append(spannableStringBuilder)
        val commentService = ServiceManager.getService(
            ICommentService::class.java
        )
        // When commentPicOptEnable is true, images use the image layouts in updateImage instead of
        // this inline text.
        if (!commentService.commentPicOptEnable()) {
            appendImageSpan(reply, contentSpannableBuilder)
        }
        // The stored fold state is applied before the text, so a recycled row keeps its folded or
        // expanded look.
        contentWrapper?.setFolded(cell.getFolded())
        contentWrapper?.setText(contentSpannableBuilder, TextView.BufferType.SPANNABLE)
        // Line breaking is applied only when the reply has at least one link.
        if (reply.contentRichSpan?.links != null && reply.contentRichSpan?.links!!.size > 0) {
            LineBreaker.breakLine(
                contentText, contentWrapper, contentSpannableBuilder)
        }
        // Writes fold changes back to the cell so they survive rebinding, and logs each change.
        contentWrapper?.setListener(object : CloseAbleTextViewWrapper.Listener {
            override fun onShow() {
                cell.setFolded(false)
                sendContentFoldEvent(false)
            }

            override fun onHide() {
                cell.setFolded(true)
                sendContentFoldEvent(true)
            }
        })
        contentFoldHelper?.cancel()
        contentFoldHelper = AuthorActTagBinder()
        val bindAuthorActTag = contentFoldHelper?.bindAuthorActTag(
            contentWrapper, reply.authorActBadge, authorActTagContent, scene)
        // The content view is hidden only when the built text is empty and no author act tag was
        // bound.
        UIUtils.setViewVisibility(contentText,
            if (TextUtils.isEmpty(contentSpannableBuilder) && bindAuthorActTag != true) View.GONE else View.VISIBLE)
    }

    /**
     * Appends the image text only when both image lists are non-empty and the same size. For
     * example, with builder length 10, an R.string.ol of length 1 and an R.string.oh of length 4,
     * the icon spans 10 to 11 and the click span spans 10 to 15.
     */
    private fun appendImageSpan(reply: Reply, builder: SpannableStringBuilder) {
        val largeImageList = reply.largeImageList
        val thumbImageList = reply.thumbImageList
        if (CollectionUtils.isEmpty(largeImageList) || CollectionUtils.isEmpty(
                thumbImageList) || largeImageList!!.size != thumbImageList!!.size) {
            return
        }
        val length = builder.length
        val imageSpan = genImageViewIconSpan()
        val string: String
        if (imageSpan != null) {
            val more = context.resources.getString(R.string.ol)
            string = more + context.resources.getString(R.string.oh)
            builder.append(string)
            builder.setSpan(imageSpan, length, more.length + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            string = context.resources.getString(R.string.oh)
            builder.append(string)
        }
        builder.setSpan(
            ClickableTextSpan(
                string,
                object : ClickableTextSpan.OnSpanClickListener {
                    override fun onSpanClick(s: String?) {
                        val largeImageList1 = reply.largeImageList
                        val thumbImageList1 = reply.thumbImageList
                        // The lists are checked again at tap time, so a tap opens the viewer (at
                        // index 0) only if they are still non-empty and the same size.
                        if (!largeImageList1.isNullOrEmpty() && !thumbImageList1.isNullOrEmpty() && largeImageList1.size == thumbImageList1.size) {
                            sendImageViewEvent()
                            service(
                                IImageViewService::class.java
                            ).startImageViewActivity(
                                context.safeCastActivity(), reply.thumbImageList, reply.largeImageList, null, 0,
                                null
                            )
                        }
                    }
                },
                linkColor,
                linkColor
            ),
            length,
            builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun updatePublishTime() {
        if (!isBound) return
        // createTime is in seconds; multiplying by 1000 gives the milliseconds the formatter
        // takes, so 60 becomes 60000.
        publishTime?.text = dateFormatter.format(
            (replyCell?.getReply() ?: return).createTime * 1000L)
    }

    /**
     * Picks the layout from the list sizes: 1 and 1 gives single, 3 and 3 gives grid, while 2 and
     * 3, or any empty list, gives none.
     */
    private fun updateImage() {
        if (!isBound) return
        val reply = replyCell?.getReply() ?: return
        val type =
            if (CollectionUtils.isEmpty(reply.thumbImageList) || CollectionUtils.isEmpty(
                    reply.largeImageList)) {
                imageTypeNone
            } else if (reply.thumbImageList?.size == reply.largeImageList?.size) {
                if (reply.thumbImageList?.size == 1) imageTypeSingle else imageTypeGrid
            } else {
                imageTypeNone
            }
        val data = EmoticonLogData()
        data.groupId = groupId
        data.authorId = listContext?.commentContext?.commentItem?.getAuthorId() ?: 0L
        data.categoryName = listContext?.commentContext?.commentInfo?.category ?: ""
        data.triggerScene = "reply"
        if (type == imageTypeSingle) {
            val image = reply.largeImageList?.get(0)
            singleImageLayout?.bindReportMessage(data)
            singleImageLayout?.bindImage(
                reply.thumbImageList,
                reply.largeImageList,
                null,
                (recyclerView?.width ?: 0) - 64.dpInt - 54.dpInt
            )
            UIUtils.setViewVisibility(
                singleImageLayout, if (image == null) View.GONE else View.VISIBLE)
        } else if (type == imageTypeGrid) {
            UIUtils.setViewVisibility(singleImageLayout, View.GONE)
            UIUtils.setViewVisibility(gridImagesLayout, View.VISIBLE)
            gridImagesLayout?.bindReportMessage(data)
            gridImagesLayout?.bindImages(reply.thumbImageList, reply.largeImageList, null)
            // Returning here keeps the grid visible; the single and none branches fall through and
            // hide it.
            return
        } else {
            UIUtils.setViewVisibility(singleImageLayout, View.GONE)
        }
        UIUtils.setViewVisibility(gridImagesLayout, View.GONE)
    }

    /**
     * A cell flagged for first highlight shows highlightColor for 2000 ms, after which message 1
     * restores the background. The flag is cleared first, so a rebind does not highlight again,
     * and any pending restore is dropped before a new one is posted.
     */
    private fun updateHighlight() {
        if (!isBound) return
        resetBkgColor()
        weakHandler.removeMessages(1)
        replyCell?.let {
            if (it.getHighLightAtFirst()) {
                it.setHighLightAtFirst(false)
                rootView?.setBackgroundColor(highlightColor)
                weakHandler.sendEmptyMessageDelayed(1, 2000)
            }
        }
    }

    /**
     * The show event is sent only when a cell is bound and the host reports isVisible as
     * true.
     */
    private fun trySendShowEvent() {
        val replyId = replyCell?.getId()
        if (replyId != null && commentContext?.isVisible == true) {
            listContext?.trySendReplyShowEvent(replyId)
        }
    }

    /**
     * Refreshes every part of the row; when the image option is off, both image layouts are hidden
     * because the images appear as inline text instead.
     */
    override fun updateItem() {
        if (!isBound) return
        updateAuthorInfo()
        updateMainContent()
        updateDiggInfo(false)
        updatePublishTime()
        if (ServiceManager.getService(ICommentService::class.java).commentPicOptEnable()) {
            updateImage()
        } else {
            UIUtils.setViewVisibility(gridImagesLayout, View.GONE)
            UIUtils.setViewVisibility(singleImageLayout, View.GONE)
        }
        updateFakeInfo()
        updateHighlight()
    }

    /**
     * Cells that are not ReplyCell are ignored. Rebinding a bound holder first runs onViewRecycle,
     * so listeners, timers and the fold listener never stack.
     */
    fun bindData(commentDataCell: ICommentDataCell) {
        if (commentDataCell !is ReplyCell) {
            return
        }
        if (isBound) {
            onViewRecycle()
        }
        isBound = true
        setViewListener()
        replyCell = commentDataCell
        // Without a host item these fall back to "" and 0, and both feed the link-click and
        // emoticon logs.
        categoryName = listContext?.commentContext?.commentInfo?.category ?: ""
        groupId = listContext?.commentContext?.commentItem?.getGid() ?: 0L
        applyCommonConfig()
        updateItem()
        trySendShowEvent()
        // Set after updateItem so the row's spoken description reads the freshly set name, content
        // and time.
        itemView.contentDescription = context.getString(
            R.string.bi, authorName?.text?.toString(), contentText?.text?.toString(),
            publishTime?.text?.toString())
    }

    /**
     * commentContext is the host taken from this context; init checks both of them.
     */
    fun bindListContext(listContext: ICommentListContext) {
        // commentContext is read once here; the holder keeps that host until this method is called
        // again.
        this.listContext = listContext
        commentContext = this.listContext?.commentContext
    }

    /**
     * A count of 0 shows empty text, and larger counts go through XGUIUtils.getDisplayCount; with
     * animate true, the digg animation plays for the current userDigg state.
     */
    override fun updateDiggInfo(animate: Boolean) {
        if (!isBound) return
        val reply = replyCell?.getReply() ?: return
        val diggStr = if (reply.diggCount > 0) XGUIUtils.getDisplayCount(
            reply.diggCount.toLong()) else ""
        diggLayout?.setText(diggStr)
        diggLayout?.isSelected = reply.userDigg
        if (animate) {
            diggLayout?.onDiggClick(reply.userDigg)
        }
    }

    /**
     * Returns the parent comment id of the last bound cell, or 0 if no cell has been bound.
     */
    override val commentId: Long
        get() = replyCell?.getCommentId() ?: 0L

    /**
     * Becoming visible resends the show event; hiding does nothing.
     */
    override fun setUserVisibleHint(isShow: Boolean) {
        if (isShow) {
            trySendShowEvent()
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
        trySendShowEvent()
    }

    /**
     * The reply's own id, or 0 when nothing has been bound.
     */
    override fun getId(): Long {
        return replyCell?.getId() ?: 0L
    }

    /**
     * Delegates emoji parsing to IEmoticonService; isSmall must be non-null because it is
     * unwrapped with !!.
     */
    private class EmojiTextParser : IPraseEmojiText {
        override fun parseEmoJi(
            context: Context?, str: CharSequence?,
            fontSizePx: Float, isSmall: Boolean?
        ): SpannableString? {
            return ServiceManager.getService(IEmoticonService::class.java)
                .parseEmoJi(context, str, fontSizePx, isSmall!!)
        }
    }

    /**
     * Sets default colors and resources that applyAppearanceConfig may later replace.
     */
    init {
        this.recyclerView = recyclerView
        dateFormatter = RelativeTimeFormat.getInstance(context)
        weakHandler = WeakHandler(Looper.getMainLooper(), object : WeakHandler.IHandler {
            override fun handleMsg(msg: Message?) {
                if (msg?.what == 1) {
                    resetBkgColor()
                }
            }
        })
        linkColor = R.color.eo.toColor
        nameColorRes = R.color.l7
        highlightColor = R.color.dx.toColor
        pendingTextColor = R.color.l5.toColor
        imageIconRes = R.drawable.e3
        appendTextColor = R.color.n.toColor
    }

    /**
     * Must run after bindListContext and before bindData, because init reads the host's appearance
     * and common config. Without both contexts it reports the problem through
     * Logger.throwException before setting up views.
     */
    fun init() {
        if (isInitialized) {
            return
        }
        if (listContext == null || commentContext == null) {
            Logger.throwException(
                IllegalAccessException("necessary params have not been initialized yet"))
        }
        initView()
        applyAppearanceConfig()
        applyCommonConfig()
        initVolatileViews()
        isInitialized = true
    }

    /**
     * For fake cells, the digg view becomes INVISIBLE so it keeps its space, the grid's third
     * margin argument is set to 50dp, and statusText replaces time, reply and more. Publish state
     * 1 and 2 set different texts, state 2 uses R.color.bg, and any other state returns before the
     * color is set.
     */
    fun updateFakeInfo() {
        if (!isBound) return
        replyCell?.let { r ->
            if (r.isFake()) {
                UIUtils.setViewVisibility(diggLayout, View.INVISIBLE)
                UIUtils.updateLayoutMargin(
                    gridImagesLayout,
                    UIUtils.LAYOUT_PARAMS_KEEP,
                    UIUtils.LAYOUT_PARAMS_KEEP,
                    VUIUtils.dp2px(50f),
                    UIUtils.LAYOUT_PARAMS_KEEP)
                UIUtils.setViewVisibility(replyButton, View.GONE)
                UIUtils.setViewVisibility(publishTime, View.GONE)
                UIUtils.setViewVisibility(statusText, View.VISIBLE)
                UIUtils.setViewVisibility(moreButton, View.GONE)
                if (r.getPublishState() == 1) {
                    statusText?.setText(R.string.abm)
                } else if (r.getPublishState() == 2) {
                    statusText?.setText(R.string.abn)
                } else {
                    return
                }
                val color = if (r.getPublishState() == 2) R.color.bg.toColor else pendingTextColor
                statusText?.setTextColor(color)
            } else {
                // Published cells reset that margin to 0 and show digg and more only when actions
                // are not hidden.
                UIUtils.updateLayoutMargin(gridImagesLayout, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, 0, UIUtils.LAYOUT_PARAMS_KEEP)
                UIUtils.setViewVisibility(diggLayout, if (!isActionHidden) View.VISIBLE else View.GONE)
                UIUtils.setViewVisibility(moreButton, if (!isActionHidden) View.VISIBLE else View.GONE)
                UIUtils.setViewVisibility(replyButton, View.VISIBLE)
                onContentChanged()
                UIUtils.setViewVisibility(publishTime, View.VISIBLE)
                UIUtils.setViewVisibility(statusText, View.GONE)
            }
        }
    }

    /**
     * The reply cell and its fold state stay on the holder; only the binding flag, listeners, the
     * highlight timer and the fold listener are cleared here.
     */
    fun onViewRecycle() {
        isBound = false
        resetViewListener()
        resetBkgColor()
        weakHandler.removeMessages(1)
        contentWrapper?.setListener(null)
    }

    companion object
}
