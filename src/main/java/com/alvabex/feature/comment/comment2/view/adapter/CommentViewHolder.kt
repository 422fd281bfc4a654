/*
 * Binds one first-level comment cell to a RecyclerView row and sends the row's taps to the
 * CommentListView held in listContext. It fills in the author, the text, the digg count, the
 * publish time, the images or vote area, and the pending-send status. Callers must call
 * bindListContext before init, because init checks listContext and commentContext. init must run
 * before bindData, since the view fields are looked up only inside init; until then they stay null
 * and every update changes nothing. bindData sets bound and runs updateItem, and each update step
 * returns early while bound is false. onViewRecycle clears bound, detaches listeners, cancels the
 * delayed highlight reset and releases the fold binder. Analytics events and tracking params are
 * built from the same dataCell and commentContext.
 */
package com.alvabex.feature.comment.comment2.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.ThrottledClickListener
import com.alvabex.base.utils.ToastUtils
import com.alvabex.base.utils.VUIUtils
import com.alvabex.comment.protocol.CommentCallbacks
import com.alvabex.comment.protocol.comment2.CommentHost
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.comment2.view.CommentListView
import com.alvabex.comment.protocol.cell.CellData
import com.alvabex.comment.protocol.cell.CommentItemCell
import com.alvabex.comment.protocol.comment2.view.holder.CommentItemHolder
import com.alvabex.commonui.clickable.CommonClickableBackground
import com.alvabex.commonui.utils.AccessibilityUtils
import com.alvabex.commonui.utils.OnSingleTapUtils
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.view.FansGroupBadgeView
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.commonui.view.digg.DiggLayoutCompat
import com.alvabex.commonui.view.textview.CloseAbleTextViewWrapper
import com.alvabex.commonui.view.textview.IPraseEmojiText
import com.alvabex.commonui.view.textview.SpanableTextView
import com.alvabex.emoticon.protocol.EmoticonLogData
import com.alvabex.emoticon.protocol.IEmoticonService
import com.alvabex.feature.comment.CommentEventLogger
import com.alvabex.feature.comment.CommentTimestamps
import com.alvabex.feature.comment.image.RichSpanHelper
import com.alvabex.feature.comment.comment2.CommentBanChecker
import com.alvabex.feature.comment.comment2.log.CommentPerfReporter
import com.alvabex.feature.comment.comment2.manage.AuthorActTagBinder
import com.alvabex.feature.comment.image.CommentImageUtils
import com.alvabex.feature.comment.linebreak.LineBreaker
import com.alvabex.feature.comment.uiwidget.CommentGridImagesLayout
import com.alvabex.feature.comment.uiwidget.CommentSingleImageLayout
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.image.AsyncImageView
import com.alvabex.image.Image
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.setParentTrackNode
import com.alvabex.utility.JsonUtil
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.alvabex.utility.toColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import com.ss.android.newmedia.app.RelativeTimeFormat
import org.json.JSONObject

/**
 * View references are nullable fields filled by findViews, and every update reaches them through
 * safe calls. So a layout that lacks one of the looked-up ids silently skips that part of the
 * binding instead of failing.
 */
class CommentViewHolder(view: View, recyclerView: RecyclerView) : RecyclerView.ViewHolder(view), CommentItemHolder, ITrackNode {
    private val mContext: Context
    /**
     * These colours are resolved once, at construction. applyAppearanceConfig can later replace
     * bkgColor, statusColor and appendTextColor, so anything configured from them must run after
     * it.
     */
    private var bkgColor = R.color.eo.toColor
    /**
     * Temporary background that updateHighlight paints on contentView until the delayed reset
     * message arrives.
     */
    private var hightlightColor = R.color.dx.toColor
    private var statusColor = R.color.l5.toColor
    private var appendTextColor = R.color.n.toColor
    /**
     * Image layout kinds that updateImage chooses between: none when there is no usable
     * thumb/large pair, single for exactly one image, grid for several.
     */
    private var imageTypeNone = 0
    private val imageTypeSingle = 1
    private val imageTypeGrid = 2
    /**
     * The image layouts and the vote container are created lazily and added to mediaContainer on
     * first need. After that they are reused across rebinds, and only their visibility changes.
     */
    private var singleImageLayout: CommentSingleImageLayout? = null
    private var gridImagesLayout: CommentGridImagesLayout? = null
    private var imageContainer: FrameLayout? = null
    private var mediaContainer: ViewGroup? = null
    private var statusText: TextView? = null
    private var itemContainer: ViewGroup? = null
    private var contentWrapper: CloseAbleTextViewWrapper? = null
    /**
     * Both flags come from commonConfig in applyCommonConfig. foldEnabled makes updateMainContent
     * run the text through CommentTimestamps.handleTimestamp. hideActionBar blocks most taps and
     * hides the digg and more buttons on real comments.
     */
    private var foldEnabled = false
    private var hideActionBar = false
    private val dateFormatter: RelativeTimeFormat
    /**
     * Cached in bindData from listContext's commentContext. They feed the link-click events and
     * the emoticon log data, and fall back to "" and 0 when that context is missing.
     */
    private var categoryName = ""
    private var groupId: Long = 0
    /**
     * A new AuthorActTagBinder is created on every updateMainContent, and the previous one is
     * cancelled first. onViewRecycle cancels it and drops it, so no binder outlives the cell it
     * was made for.
     */
    private var foldManager: AuthorActTagBinder? = null
    /**
     * One throttled listener is shared by every clickable child view and dispatches on the tapped
     * view's id. Each branch needs dataCell and its comment item, so a tap on an unbound row, or
     * on a cell without a comment, does nothing.
     */
    private val clickListener: ThrottledClickListener? =
        object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                // With hideActionBar set, every tap is dropped unless it comes from the view with
                // id a21, which findViews stores as replyButton. A null view is dropped as well.
                if ((view == null || view.id != R.id.a21) && hideActionBar) {
                    return
                }
                // The cell id is read once here and shared by the manage, reply and digg branches
                // below.
                var commentId: Long
                dataCell?.also {
                    commentId = it.getId()
                    dataCell?.also {
                        val comment = it.getCommentItem() ?: return
                        when (view?.id) {
                            // bottomLayout (nb), nameView (abf) and both badge images (je, jf)
                            // open the commenter's home page through listContext.
                            R.id.nb -> {
                                if (listContext == null) {
                                    return
                                }
                                listContext?.goUgcHome(comment.mUserId)
                            }
                            R.id.abf -> {
                                if (listContext == null) {
                                    return
                                }
                                listContext?.goUgcHome(comment.mUserId)
                            }

                            R.id.je, R.id.jf -> {
                                if (listContext == null) {
                                    return
                                }
                                listContext?.goUgcHome(comment.mUserId)
                            }

                            // The fans group badge opens the commenter's fans group rather than
                            // the home page.
                            R.id.jp -> {
                                if (listContext == null) {
                                    return
                                }
                                listContext?.goFansgroup(comment.mUserId)
                            }

                            // Taps on moreLayout open the manage sheet. CommentBanChecker.banClick
                            // can veto the tap first, fake comments are ignored, and the tap must
                            // also pass OnSingleTapUtils.isSingleTap.
                            R.id.nl -> {
                                if (CommentBanChecker.banClick(view!!.context, commentContext?.commentInfo)) {
                                    return
                                }
                                if (!comment.mIsFake) {
                                    if (!OnSingleTapUtils.isSingleTap()) {
                                        return
                                    }
                                    listContext?.manageComment(commentId)
                                }
                            }

                            // Taps on amh and on moreButton (nr) both open the reply input for
                            // this comment. They differ only in the click_section value that
                            // sendReplyTrack sends. For a fake comment no input opens, and a
                            // failed input-box show with reason fake_data is reported instead.
                            R.id.amh -> {
                                if (CommentBanChecker.banClick(view!!.context, commentContext?.commentInfo)) {
                                    return
                                }
                                if (!comment.mIsFake) {
                                    listContext?.tryWriteCommentReply(commentId)
                                    sendReplyTrack("content")
                                } else {
                                    CommentPerfReporter.onInputBoxShowResult(
                                        false,
                                        "reply",
                                        "fake_data",
                                        commentContext?.commentInfo
                                    )
                                }
                            }

                            R.id.nr -> {
                                if (CommentBanChecker.banClick(view!!.context, commentContext?.commentInfo)) {
                                    return
                                }
                                if (!comment.mIsFake) {
                                    listContext?.tryWriteCommentReply(commentId)
                                    sendReplyTrack("button")
                                } else {
                                    CommentPerfReporter.onInputBoxShowResult(
                                        false,
                                        "reply",
                                        "fake_data",
                                        commentContext?.commentInfo
                                    )
                                }
                            }

                            // The replyButton tap opens comment management with a click_type
                            // value. It is click_button when the article author id equals the
                            // logged-in account's user id, and click_point otherwise. A missing
                            // author id is replaced by Integer.MAX_VALUE before the comparison.
                            R.id.a21 -> {
                                if (CommentBanChecker.banClick(view!!.context, commentContext?.commentInfo)) {
                                    return
                                }
                                val groupUserId = listContext?.commentContext?.commentItem?.getAuthorId() ?: Integer.MAX_VALUE
                                val builder = CommentTransferParams.CommentTransferParamsBuilder()
                                builder.put("click_type",
                                    if (groupUserId == ServiceManager.getService(IAccountService::class.java).iSpipeData.userId) {
                                        "click_button"
                                    } else {
                                        "click_point"
                                    })
                                doManagerReply(comment, commentId, builder.build())
                            }

                            // Tapping statusText retries a failed send; see checkNeedReload for
                            // the conditions.
                            R.id.a5k -> {
                                checkNeedReload()
                            }

                            // The digg tap only hands the comment id to listContext. The count and
                            // selected state shown here change only when updateDiggInfo is called.
                            R.id.r4 -> listContext?.diggComment(commentId)
                        }
                    }
                }
            }

        }
    /**
     * Attached only to contentView. It consumes the long press, returning true, only for the amh
     * id on a non-fake comment, after opening management. Every other case returns false, so
     * normal long-click handling continues.
     */
    private val longClickListener: View.OnLongClickListener? =
        View.OnLongClickListener { view ->
            dataCell?.also {
                val commentId = it.getId()
                dataCell?.also {
                    val comment = it.getCommentItem() ?: return@OnLongClickListener false
                    when (view?.id) {
                        R.id.amh -> {
                            if (!comment.mIsFake) {
                                listContext?.manageComment(commentId)
                                return@OnLongClickListener true
                            }
                        }
                    }
                }
            }
            return@OnLongClickListener false
        }
    /**
     * Runs on the main looper. Message 1, posted by updateHighlight with a 2000 ms delay, puts the
     * normal background back. Pending messages are removed on every highlight pass and on recycle,
     * so a stale reset cannot reach a reused row.
     */
    private val highlightHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                resetBkgColor()
            }
        }
    }
    /**
     * Both set by bindListContext. commentContext is a snapshot of listContext.commentContext
     * taken at that moment.
     */
    private var listContext: CommentListView? = null
    private var commentContext: CommentHost? = null
    /**
     * The cell being shown. It is replaced in bindData but not cleared on recycle, so a recycled
     * row still holds its last cell.
     */
    private var dataCell: CommentItemCell? = null
    /**
     * True from bindData until onViewRecycle. Each update method checks it before touching views.
     */
    private var bound = false
    /**
     * Makes init run its setup only once per holder.
     */
    private var initialized = false
    private var contentView: View? = null
    private var avatarView: XGAvatarView? = null
    private var nameView: TextView? = null
    private var timeView: TextView? = null
    private var diggLayout: DiggLayoutCompat? = null
    private var contentText: SpanableTextView? = null
    private var fansGroupBadge: FansGroupBadgeView? = null
    private var authorBadgeImage: AsyncImageView? = null
    private var secondBadgeImage: AsyncImageView? = null
    private var avatarContainer: ViewGroup? = null
    private var replyButton: View? = null
    private var moreButton: View? = null
    private var toolbar: View? = null
    private var actionContainer: View? = null
    /**
     * Only its width is read, to work out the maximum width of a single image.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * The formatter is created from the item view's context and turns publish times into relative
     * text in updatePublishTime.
     */
    init {
        mContext = view.context
        this.recyclerView = recyclerView
        dateFormatter = RelativeTimeFormat.getInstance(mContext)
    }

    private var bottomLayout: RelativeLayout? = null
    private var moreLayout: RelativeLayout? = null

    /**
     * Sends comment_more_click after a management open. It returns silently if the cell, the
     * comment, the group item or commentInfo is missing. The comment id is sent both as comment_id
     * and as content_id, with level fixed to "1". Common params from commentContext are merged in
     * with JsonUtil.mergeJsonObject, and any exception is swallowed so logging cannot break the
     * tap.
     */
    private fun sendMoreEvent() {
        val comment = (dataCell ?: return).getCommentItem() ?: return
        val group = (commentContext ?: return).commentItem ?: return
        val commentInfo = commentContext?.commentInfo ?: return
        try {
            var eventParams = JSONObject()
            eventParams.put("group_id", group.getGid().toString())
            eventParams.put("group_source", group.getGroupSource().toString())
            eventParams.put("author_id", comment.mUserId.toString())
            eventParams.put("comment_id", comment.mId.toString())
            eventParams.put("level", "1")
            eventParams.put("content_id", comment.mId.toString())

            val reportParams = commentContext?.getCommonEventParams(group.getGid())
            if (reportParams != null) {
                eventParams = JsonUtil.mergeJsonObject(eventParams, reportParams)
            }
            AppLogCompat.onEventV3("comment_more_click", eventParams)
        } catch (ignored: Exception) {
        }
    }

    /**
     * fakeId receives the cell id from the click listener. Fake comments open nothing and send no
     * event.
     */
    private fun doManagerReply(
        comment: CommentItem,
        fakeId: Long,
        commentTransferParams: CommentTransferParams
    ) {
        if (!comment.mIsFake) {
            listContext?.manageComment(fakeId, commentTransferParams)
            sendMoreEvent()
        }
    }

    /**
     * An empty or null clickSection sends nothing. The event carries reply_type 1, plus the group,
     * author, category and comment ids, and the position and fullscreen flags derived below.
     */
    private fun sendReplyTrack(clickSection: String?) {
        if (!TextUtils.isEmpty(clickSection)) {
            val comment = (dataCell ?: return).getCommentItem() ?: return
            val group = (commentContext ?: return).commentItem ?: return
            val commentInfo = commentContext?.commentInfo ?: return
            try {
                val eventParams = JSONObject()
                eventParams.put("click_section", clickSection)
                eventParams.put("reply_type", 1)
                eventParams.put("group_id", group.getGid())
                eventParams.put("author_id", comment.mUserId)
                eventParams.put("group_source", group.getGroupSource())
                eventParams.put("category_name", commentInfo.category)
                val page = commentInfo.page
                // A page that starts with "detail", such as "detail_x", gives "detail". Any other
                // page, including null, gives "list".
                val position = if (page?.startsWith("detail") == true) "detail" else "list"
                eventParams.put("position", position)
                // Only a commentCount of exactly 4 maps to "fullscreen". A null count becomes
                // Integer.MAX_VALUE and therefore maps to "nofullscreen".
                val fullScreen =
                    if ((commentContext?.commentCount ?: Integer.MAX_VALUE) == 4) "fullscreen" else "nofullscreen"
                eventParams.put("fullscreen", fullScreen)
                eventParams.put("comment_id", comment.mId)
                AppLogCompat.onEventV3("reply_input_click", eventParams)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Called from the content wrapper's show/hide listener. The same event name,
     * comment_content_unfold, is sent in both directions, and action_type carries fold or unfold.
     */
    private fun sendContentFoldEvent(folded: Boolean) {
        val comment = (dataCell ?: return).getCommentItem() ?: return
        // group 不存在时不上报评论展开埋点
        val group = (commentContext ?: return).commentItem ?: return
        if (commentContext?.commentInfo == null) {
            return
        }
        try {
            var eventParams = JSONObject()
            eventParams.put("action_type", if (folded) "fold" else "unfold")
            eventParams.put("group_id", group.getGid().toString())
            eventParams.put("group_source", group.getGroupSource().toString())
            eventParams.put("author_id", comment.mUserId.toString())
            eventParams.put("comment_id", comment.mId.toString())
            eventParams.put("level", "1")
            eventParams.put("content_id", comment.mId.toString())

            val reportParams = commentContext?.getCommonEventParams(group.getGid())
            if (reportParams != null) {
                eventParams = JsonUtil.mergeJsonObject(eventParams, reportParams)
            }
            AppLogCompat.onEventV3("comment_content_unfold", eventParams)
        } catch (ignored: Exception) {
        }
    }

    /**
     * findViews must run first, because every later step works on the views it stores. The two
     * expandClickRegion calls pass 15 dp offsets to enlarge the tap areas of avatarContainer and
     * replyButton.
     */
    private fun initView() {
        findViews()
        initLayoutParams()
        resetBkgColor()
        contentText?.setParseEmojiTextCallback(EmojiParser())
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

    private fun findViews() {
        // itemView is both contentView and the root searched for every child. setParentTrackNode
        // links it to this holder, so fillTrackParams supplies its params.
        itemView?.run {
            itemView.setParentTrackNode(this@CommentViewHolder)
            contentView = this
            avatarView = findViewById(R.id.a4f)
            nameView = findViewById(R.id.abf)
            timeView = findViewById(R.id.a5l)
            fansGroupBadge = findViewById(R.id.jp)
            authorBadgeImage = findViewById(R.id.je)
            secondBadgeImage = findViewById(R.id.jf)
            diggLayout = findViewById(R.id.r4)
            contentText = findViewById(R.id.o_)
            avatarContainer = findViewById(R.id.fo)
            replyButton = findViewById(R.id.a21)
            actionContainer = findViewById(R.id.np)
            moreButton = findViewById(R.id.nr)
            toolbar = findViewById(R.id.no)
            mediaContainer = findViewById(R.id.nm)
            statusText = findViewById(R.id.a5k)
            contentWrapper = findViewById(R.id.oh)
            itemContainer = findViewById(R.id.ds)
            bottomLayout = findViewById(R.id.nb)
            moreLayout = findViewById(R.id.nl)
            // The name and content views get null descriptions, while the reply, avatar and more
            // buttons get button-type labels from string resources. The combined row description
            // is set later in updateItem.
            AccessibilityUtils.setContentDescription(nameView, null)
            AccessibilityUtils.setContentDescription(contentText, null)
            AccessibilityUtils.setContentDescriptionWithButtonType(replyButton, mContext.getString(R.string.b6))
            AccessibilityUtils.setContentDescriptionWithButtonType(avatarView, mContext.getString(R.string.ao))
            AccessibilityUtils.setContentDescriptionWithButtonType(moreButton, mContext.getString(R.string.o2))
            // When scale compatibility is on, the left margin of view yw is fitted from dimension
            // dc and the scale returned for this context.
            if (ScaleUtils.isCompatEnable()) {
                ScaleUtils.getSuitableScale(itemView.context).let {
                    ScaleUtils.fitViewMarginLeftWithChildSize(
                        itemView.findViewById(R.id.yw),
                        mContext.resources.getDimension(R.dimen.dc).toInt(),
                        it
                    )
                }
            }
        }


    }

    /**
     * Every listener set here is the shared clickListener. The long-click listener goes on
     * contentView only.
     */
    private fun bindClickListeners() {
        contentView?.setOnClickListener(clickListener)
        fansGroupBadge?.setOnClickListener(clickListener)
        nameView?.setOnClickListener(clickListener)
        replyButton?.setOnClickListener(clickListener)
        statusText?.setOnClickListener(clickListener)
        moreButton?.setOnClickListener(clickListener)
        bottomLayout?.setOnClickListener(clickListener)
        authorBadgeImage?.setOnClickListener(clickListener)
        secondBadgeImage?.setOnClickListener(clickListener)
        moreLayout?.setOnClickListener(clickListener)
        diggLayout?.setOnClickListener(clickListener)
        contentView?.setOnLongClickListener(longClickListener)
    }

    /**
     * Called from onViewRecycle to detach the listeners from the row before it is reused.
     */
    private fun unbindClickListeners() {
        contentView?.setOnClickListener(null)
        fansGroupBadge?.setOnClickListener(null)
        bottomLayout?.setOnClickListener(null)
        authorBadgeImage?.setOnClickListener(null)
        secondBadgeImage?.setOnClickListener(null)
        moreLayout?.setOnClickListener(null)
        diggLayout?.setOnClickListener(null)
        nameView?.setOnClickListener(null)
        replyButton?.setOnClickListener(null)
        statusText?.setOnClickListener(null)
        contentView?.setOnLongClickListener(null)
    }

    /**
     * The wrapper is given contentText to manage, so later setText, fold and append-colour calls
     * made on the wrapper affect that text view.
     */
    private fun initLayoutParams() {
        contentText?.let { contentWrapper?.tellTextView(it) }
        contentWrapper?.setSimpleBreakStrategyCompat()
        contentWrapper?.setExtraSpaceText("")
        contentText?.setIgnoreParentHeight(true)
        onLayoutParamsInit()
    }

    /**
     * Empty hook. It is called after layout setup and again in updateFakeInfo when a real comment
     * is shown.
     */
    private fun onLayoutParamsInit() {
    }

    /**
     * Sets the digg icons: drawable t4, plus t2 tinted with colour n. It also applies
     * appendTextColor to the wrapper, so it must follow applyAppearanceConfig. It does nothing if
     * diggLayout was not found.
     */
    private fun initVolatileViews() {
        (diggLayout?.context)?.let { context ->
            diggLayout?.setResource(
                XGContextCompat.getDrawable(context, R.drawable.t4),
                XGUIUtils.tintDrawable(
                    XGContextCompat.getDrawable(context, R.drawable.t2),
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.n
                        )
                    )
                ), false
            )
            diggLayout?.setTextColor(R.color.bj, R.color.n)
            contentWrapper?.setAppendTextColor(appendTextColor)
        }
    }

    /**
     * Also serves as the undo step for the highlight colour. If the transparent-background setting
     * is off, the common clickable background is applied to itemView; if it is on, contentView is
     * made transparent.
     */
    private fun resetBkgColor() {
        if (!AppSettings.inst().mUserExperienceSettings.itemBackgroundTransparentEnable().enable()) {
            CommonClickableBackground.setCommonClickableBackground(itemView, false)
        } else {
            contentView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Style 2 picks the alternate colour set. Any other style, or a null appearance config, keeps
     * or restores the defaults used at construction.
     */
    private fun applyAppearanceConfig() {
        if (commentContext == null) {
            return
        }
        val appearance = commentContext?.appearanceConfig ?: return
        if (appearance.getStyle() == 2) {
            bkgColor = R.color.dw.toColor
            statusColor = R.color.j9.toColor
            appendTextColor = R.color.fu.toColor
        } else {
            bkgColor = R.color.eo.toColor
            statusColor = R.color.l5.toColor
            appendTextColor = R.color.n.toColor
        }
    }

    /**
     * Called in init and again on every bindData, so each bind picks up the current config.
     * Nothing changes when commonConfig is null.
     */
    private fun applyCommonConfig() {
        commentContext?.commonConfig?.let {
            foldEnabled = it.enableRichContent
            hideActionBar = it.isActionHidden
        }
    }

    /**
     * Images take priority over a vote. Image data counts as valid only when both lists are
     * non-empty and the same size: 3 thumbs with 3 large images is valid, 3 with 2 is not. With
     * neither images nor a vote, the whole mediaContainer is hidden.
     */
    private fun updateExtendArea() {
        val commentItem = dataCell?.getCommentItem()
        val isImageDataValid = !CollectionUtils.isEmpty(commentItem?.mThumbImageList)
                && !CollectionUtils.isEmpty(commentItem?.mLargeImageList) && commentItem?.mThumbImageList?.size == commentItem?.mLargeImageList?.size

        val isVoteDataValid = (dataCell?.getVoteInfo() != null)
        if (!isImageDataValid) {
            if (isVoteDataValid) {
                // The vote container is added full-width with wrap-content height (-1, -2) and a 4
                // dp bottom margin, and is created only once.
                if (imageContainer == null) {
                    imageContainer = FrameLayout(mContext)
                    mediaContainer?.addView(imageContainer, -1, -2)
                    UIUtils.updateLayoutMargin(imageContainer, 0, 0, 0, 4.dpInt)
                }
                singleImageLayout?.setVisibilityGone()
                gridImagesLayout?.setVisibilityGone()
                imageContainer?.setVisibilityVisible()
                mediaContainer?.setVisibilityVisible()
                checkAndUpdateVoteView()
            } else {
                mediaContainer?.setVisibilityGone()
            }
        } else {
            mediaContainer?.setVisibilityVisible()
            imageContainer?.setVisibilityGone()
            updateImage()
        }
    }

    /**
     * Returns when the holder is unbound, or when the cell has no comment item or no vote info.
     */
    private fun checkAndUpdateVoteView() {
        if (!bound) {
            return
        }
        if (dataCell == null || dataCell?.getCommentItem() == null) {
            return
        }
        if (dataCell == null || dataCell?.getVoteInfo() == null) {
            return
        }
    }

    /**
     * The avatar falls back to an AvatarInfo built from mAvatar when the comment carries none.
     */
    private fun updateAuthorInfo() {
        if (!bound) {
            return
        }
        val cell = dataCell ?: return
        val comment = cell.getCommentItem() ?: return
        nameView?.text = comment.mUserName
        avatarView?.setAvatarInfoAchieve(comment.avatarInfo ?: AvatarInfo(comment.mAvatar, ""))
        // The pendant is set or cleared only when commentCount is 1. It is cleared with an empty
        // URL when no URL is present or the pendant setting is off. For any other count the
        // pendant is left untouched.
        if (commentContext?.commentCount == 1) {
            val avatarAddition = comment.userPendants?.avatarAddition
            if (avatarAddition?.url != null && avatarAddition.url.isNotEmpty() && AppSettings.inst().avatarPendentEnable.enable()) {
                avatarView?.setPendantUrl(avatarAddition.url)
            } else {
                avatarView?.setPendantUrl("")
            }
        }
        // Flag-icon scene passed to CommentImageUtils: 2 when commentCount is 4, otherwise 1. The
        // same 4-versus-other split drives publishType in updateMainContent.
        val usage = if (commentContext?.commentCount == 4) 2 else 1
        var (image1, image2) = Pair(
            CommentImageUtils.getImageBehindUserNameByScene(
                comment.mAuthorFlagIcons, usage
            ),
            CommentImageUtils.getSecondImageUnderUserNameByScene(
                comment.mAuthorFlagIcons,
                usage
            )
        )
        // The fans badge is shown only when both the band URL and the band name are non-empty.
        // bindBadge still runs when it is hidden.
        val showFansGroupBadge =
            (!TextUtils.isEmpty(comment.mBandUrl) && !TextUtils.isEmpty(comment.mBandName))
        val b1 = image1 != null && image1.isValid()
        val b2 = image2 != null && image2.isValid()
        UIUtils.setViewVisibility(fansGroupBadge, if (showFansGroupBadge) View.VISIBLE else View.GONE)
        fansGroupBadge?.bindBadge(comment.mBandUrl, comment.mBandName)
        UIUtils.setViewVisibility(authorBadgeImage, if (b1) View.VISIBLE else View.GONE)
        CommentImageUtils.bindTagImage(authorBadgeImage, image1)
        UIUtils.setViewVisibility(secondBadgeImage, if (b2) View.VISIBLE else View.GONE)
        CommentImageUtils.bindTagImage(secondBadgeImage, image2)
    }

    /**
     * Builds the spanned comment text and applies the saved fold state, the fold listener and the
     * author-activity tag. The wrapper is hidden only when there is neither text nor a label.
     */
    private fun updateMainContent() {
        if (!bound) {
            return
        }
        val cell = dataCell ?: return
        val comment = cell.getCommentItem() ?: return
        val publishType = if (commentContext?.commentCount == 4) {
            2
        } else {
            1
        }
        // Trimming removes leading and trailing characters at or below the space code, so "\n hi
        // \t" becomes "hi". A null mContent stays null.
        val content = comment.mContent?.trim { it <= ' ' }
        val contentLink = comment.mRichContent?.links?.firstOrNull()

        var builder: CharSequence? =
            RichSpanHelper.handleLinkAndPeople(
                content, comment.mRichContent, object : CommentCallbacks.RichContentCallback() {
                    // Any link click logs the type and id type of the first link in mRichContent,
                    // whichever link was tapped.
                    override fun onClickRichContent() {
                        CommentEventLogger.onEventV3(
                            groupId.toString(),
                            "external_link_click",
                            "category_name",
                            categoryName,
                            "group_id",
                            "" + groupId
                        )
                        CommentEventLogger.onCommentLinkEvent(
                            groupId.toString(),
                            "1",
                            contentLink?.type?.toString(),
                            contentLink?.idType?.toString()
                        )
                    }
                }, bkgColor, bkgColor
            )

        // Timestamp spans are added on top of the link spans only when foldEnabled is set.
        if (foldEnabled) {
            builder = CommentTimestamps.handleTimestamp(
                mContext,
                builder,
                bkgColor,
                comment.mId,
                comment.mGroupId, "detail"
            )
        }

        // The fold state is applied before setText, so the text lays out in the state saved on the
        // cell.
        contentWrapper?.setFolded(cell.getFolded())
        contentWrapper?.setText(builder, TextView.BufferType.SPANNABLE)
        // Extra line breaking is done only when the rich content has at least one link.
        if (comment.mRichContent?.links != null && comment.mRichContent.links.size > 0) {
            val breaker = LineBreaker
            breaker.breakLine(contentText, contentWrapper, builder)
        }

        // The listener writes every fold change back to the cell. A rebind then restores the same
        // fold state, and each change is also logged.
        contentWrapper?.setListener(object : CloseAbleTextViewWrapper.OnShowHideListener {
            override fun onShow() {
                cell.setFolded(false)
                sendContentFoldEvent(false)
            }

            override fun onHide() {
                cell.setFolded(true)
                sendContentFoldEvent(true)
            }
        })
        if (foldManager != null) {
            foldManager?.cancel()
        }
        foldManager = AuthorActTagBinder()
        val showContentLabels = foldManager?.bindAuthorActTag(
            contentWrapper,
            comment.mAuthorActBadge,
            builder,
            publishType
        )
        // A null result from bindAuthorActTag counts as "no labels". The wrapper is hidden only
        // when the text is empty and no label was shown.
        UIUtils.setViewVisibility(contentWrapper, if (TextUtils.isEmpty(builder) && (showContentLabels != true)) View.GONE else View.VISIBLE)
    }

    private fun updatePublishTime() {
        if (!bound) {
            return
        }
        val comment = dataCell?.getCommentItem() ?: return
        timeView?.text = dateFormatter.format(comment.mPushlishTime * 1000L)
    }

    private fun updateImage() {
        if (!bound) {
            return
        }
        val comment = (dataCell ?: return).getCommentItem() ?: return
        // Uses the same validity rule as updateExtendArea: two valid images give the grid type,
        // one gives single, and a size mismatch gives none.
        val n: Int = if (CollectionUtils.isEmpty(comment.mThumbImageList)
            || CollectionUtils.isEmpty(comment.mLargeImageList)
            || comment.mThumbImageList.size != comment.mLargeImageList.size
        ) {
            imageTypeNone
        } else {
            if (comment.mThumbImageList.size == 1) imageTypeSingle else imageTypeGrid
        }
        val emoticonLogData = EmoticonLogData()
        emoticonLogData.setGroupId(groupId)
        // The author id and category come from listContext's live commentContext, with 0 and "" as
        // fallbacks.
        emoticonLogData.setAuthorId(listContext?.commentContext?.commentItem?.getAuthorId() ?: 0)
        emoticonLogData.setCategoryName(listContext?.commentContext?.commentInfo?.category ?: "")
        emoticonLogData.setTriggerScene("comment")
        if (n == imageTypeSingle) {
            if (singleImageLayout == null) {
                singleImageLayout = CommentSingleImageLayout(mContext)
                mediaContainer?.addView(singleImageLayout, -2, -2)
            }
            val largeImage = comment.mLargeImageList[0]
            singleImageLayout?.bindReportMessage(emoticonLogData)
            singleImageLayout?.bindImage(
                comment.mThumbImageList,
                comment.mLargeImageList,
                null,
                (recyclerView?.width ?: 0) - 64.dpInt - 54.dpInt
            )
            // The single layout is shown only when the first large image is non-null.
            UIUtils.setViewVisibility(singleImageLayout, if (largeImage == null) View.GONE else View.VISIBLE)
        } else if (n == imageTypeGrid) {
            if (gridImagesLayout == null) {
                gridImagesLayout = CommentGridImagesLayout(mContext)
                mediaContainer?.addView(gridImagesLayout, -1, -2)
            }
            UIUtils.setViewVisibility(singleImageLayout, View.GONE)
            UIUtils.setViewVisibility(gridImagesLayout, View.VISIBLE)
            gridImagesLayout?.bindReportMessage(emoticonLogData)
            gridImagesLayout?.bindImages(comment.mThumbImageList, comment.mLargeImageList, null)
            // The grid branch returns here. The single and none branches fall through to hide the
            // grid below.
            return
        } else {
            UIUtils.setViewVisibility(singleImageLayout, View.GONE)
        }
        UIUtils.setViewVisibility(gridImagesLayout, View.GONE)
    }

    /**
     * Clears any pending reset and restores the normal background. If the cell asks for a
     * first-time highlight, the flag is cleared so the highlight shows once per cell. The
     * highlight colour is then painted and a reset is scheduled 2000 ms later.
     */
    private fun updateHighlight() {
        if (!bound) {
            return
        }
        highlightHandler.removeCallbacksAndMessages(null)
        resetBkgColor()
        val cell = dataCell
        if (cell != null && cell.getHighLightAtFirst()) {
            cell.setHighLightAtFirst(false)
            contentView?.setBackgroundColor(hightlightColor)
            highlightHandler.sendEmptyMessageDelayed(1, 2000)
        }
    }

    /**
     * Retries only comments in publish state 2, the send-failed state. When the network is off, a
     * toast is shown and nothing is sent. Exceptions from the retry are swallowed.
     */
    private fun checkNeedReload() {
        val cell = dataCell ?: return
        val comment = cell.getCommentItem() ?: return
        if (comment.mPublishState != 2) {
            return
        }
        if (!NetworkUtilsCompat.isNetworkOn()) {
            ToastUtils.showToast(mContext, R.string.yd)
            return
        }
        try {
            // 投票评论重发时用投票选项的图片
            if (cell.getVoteInfo() != null) {
                // A vote comment is resent with one image per vote option, in option order. Other
                // comments are resent with their large images.
                val largeImages: MutableList<Image?> = ArrayList()
                cell.getVoteInfo()?.optionList?.forEachIndexed { _, option ->
                    largeImages.add(Image(option.optionImageUrl))
                }
                cell.getReperform()?.onRePerform(largeImages, comment.mContent, comment.mFakeId)
                return
            }
            cell.getReperform()?.onRePerform(
                comment.mLargeImageList,
                comment.mContent,
                comment.mFakeId
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * Asks listContext to report a show event only while commentContext reports itself visible. It
     * is called from bindData, from setUserVisibleHint(true) and from onResume.
     */
    private fun trySendShowEvent() {
        dataCell?.also { item ->
            if (commentContext?.isVisible == true) {
                listContext?.trySendCommentShowEvent(item.getId())
                return
            }
        }
    }

    /**
     * The steps run in a fixed order. The accessibility description is set last because it reads
     * the name, content and time text that the earlier steps wrote.
     */
    override fun updateItem() {
        if (!bound) {
            return
        }
        updateAuthorInfo()
        updateMainContent()
        updateDiggInfo(false)
        updatePublishTime()
        updateExtendArea()
        updateFakeInfo()
        updateHighlight()
        itemContainer?.contentDescription =
            mContext.getString(R.string.bi, nameView?.text?.toString(), contentText?.text?.toString(), timeView?.text?.toString())
    }

    /**
     * Cells that are not CommentItemCell are ignored, and the previous binding stays. A holder
     * that is already bound is recycled first. categoryName, groupId and the common config are
     * refreshed before updateItem because the updates read them.
     */
    fun bindData(commentDataCell: CellData) {
        if (commentDataCell !is CommentItemCell) {
            return
        }
        if (bound) {
            onViewRecycle()
        }
        bound = true
        dataCell = commentDataCell
        categoryName = listContext?.commentContext?.commentInfo?.category ?: ""
        groupId = listContext?.commentContext?.commentItem?.getGid() ?: 0
        applyCommonConfig()
        bindClickListeners()
        updateItem()
        trySendShowEvent()
    }

    /**
     * commentContext is copied once here. Later reads through listContext?.commentContext can see
     * a different object than this field holds.
     */
    fun bindListContext(listContext: CommentListView) {
        this.listContext = listContext
        commentContext = this.listContext?.commentContext
    }

    /**
     * Counts above zero are formatted with XGUIUtils.getDisplayCount; zero or less shows empty
     * text. With animate set, the digg animation plays for the current selected state.
     */
    override fun updateDiggInfo(animate: Boolean) {
        if (!bound) {
            return
        }
        val comment = (dataCell ?: return).getCommentItem() ?: return
        val digg = if (comment.mDiggCount > 0) {
            XGUIUtils.getDisplayCount(comment.mDiggCount.toLong())
        } else {
            ""
        }
        diggLayout?.setText(digg)
        diggLayout?.isSelected = comment.mUserDigg
        if (animate) {
            diggLayout?.onDiggClick(comment.mUserDigg)
        }
    }

    /**
     * 0 when there is no cell or no comment item.
     */
    override val commentId: Long
        get() {
            dataCell?.getCommentItem()?.also {
                return it.mId
            }
            return 0
        }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            trySendShowEvent()
        }
    }

    override fun onResume() {
        trySendShowEvent()
    }

    /**
     * No work on pause.
     */
    override fun onPause() {
    }

    /**
     * init 是一个可以无限次调用的方法
     */
    fun init() {
        if (initialized) {
            return
        }
        // Missing contexts are reported through Logger.throwException before the setup steps
        // below.
        if (listContext == null || commentContext == null) {
            Logger.throwException(
                IllegalAccessException(
                    "necessary params have not been initialized yet"
                )
            )
        }
        initView()
        // Appearance must be applied before initVolatileViews, which reads appendTextColor.
        applyAppearanceConfig()
        applyCommonConfig()
        initVolatileViews()
        initialized = true
    }

    /**
     * For a pending or failed fake comment, the digg, reply, time and more controls are swapped
     * for the status text; a real comment reverses the swap. Digg becomes INVISIBLE rather than
     * GONE, so it keeps its space.
     */
    fun updateFakeInfo() {
        if (!bound) {
            return
        }
        val comment = (dataCell ?: return).getCommentItem() ?: return
        if (comment.mIsFake) {
            // Sets one margin of gridImagesLayout to 50 dp for fake comments and to 0 for real
            // ones, keeping the other margins.
            UIUtils.updateLayoutMargin(gridImagesLayout, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, VUIUtils.dp2px(50f), UIUtils.LAYOUT_PARAMS_KEEP)
            UIUtils.setViewVisibility(diggLayout, View.INVISIBLE)
            UIUtils.setViewVisibility(replyButton, View.GONE)
            UIUtils.setViewVisibility(timeView, View.GONE)
            UIUtils.setViewVisibility(statusText, View.VISIBLE)
            UIUtils.setViewVisibility(moreButton, View.GONE)
            // 1: 发送中，2: 发送失败
            if (comment.mPublishState == 1 && statusText != null) {
                statusText?.setText(R.string.abm)
                statusText?.setTextColor(statusColor)
            } else if (comment.mPublishState == 2 && statusText != null) {
                statusText?.setText(R.string.abn)
                statusText?.setTextColor(R.color.bg.toColor)
            }
        } else {
            UIUtils.updateLayoutMargin(gridImagesLayout, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, 0, UIUtils.LAYOUT_PARAMS_KEEP)
            // On real comments, hideActionBar hides the digg and more buttons, while the time and
            // reply button are always shown.
            UIUtils.setViewVisibility(diggLayout, if (!hideActionBar) View.VISIBLE else View.GONE)
            UIUtils.setViewVisibility(moreButton, if (!hideActionBar) View.VISIBLE else View.GONE)
            onLayoutParamsInit()
            UIUtils.setViewVisibility(timeView, View.VISIBLE)
            UIUtils.setViewVisibility(replyButton, View.VISIBLE)
            UIUtils.setViewVisibility(statusText, View.GONE)
        }
    }

    /**
     * Adds nothing if the cell, the comment, the group item or commentInfo is missing.
     * is_following is read from the logPb JSON with "0" as the default. position and fullscreen
     * follow the same rules as sendReplyTrack.
     */
    override fun fillTrackParams(params: TrackParams) {
        val cell = dataCell ?: return
        val item = cell.getCommentItem() ?: return
        val groupItem = commentContext?.commentItem ?: return
        val commentInfo = commentContext?.commentInfo ?: return
        params.put("author_id", item.mUserId)
        params.put("category_name", commentInfo.category)
        params.put("group_source", groupItem.getGroupSource())
        params.put("group_id", groupItem.getGid())
        if (!commentInfo.logPb.isNullOrBlank()) {
            val jsonObj = JSONObject(commentInfo.logPb)
            val isFollowing = jsonObj.optString("is_following", "0")
            params.put("is_following", isFollowing)
        }
        val page = commentInfo.page
        val position = if (page?.startsWith("detail") == true) "detail" else "list"
        params.put("position", position)

        val fullScreen =
            if ((commentContext?.commentCount ?: Integer.MAX_VALUE) == 4) "fullscreen" else "nofullscreen"
        params.put("fullscreen", fullScreen)
        params.put("comment_id", item.mId)
    }

    /**
     * Order matters. bound is cleared first, so late update calls do nothing. Pending highlight
     * resets are dropped, the fold listener is detached and the fold binder is cancelled, so none
     * of them act on the next cell.
     */
    fun onViewRecycle() {
        bound = false
        unbindClickListeners()
        resetBkgColor()
        highlightHandler.removeCallbacksAndMessages(null)
        contentWrapper?.setListener(null)
        foldManager?.cancel()
        foldManager = null
    }

    /**
     * Emoji parsing is delegated to IEmoticonService on every call. isRecycleView must be
     * non-null, because the !! throws on null.
     */
    private class EmojiParser : IPraseEmojiText {
        override fun parseEmoJi(
            context: Context?,
            text: CharSequence?,
            textSize: Float,
            isRecycleView: Boolean?
        ): SpannableString? {
            return parseWithService(
                context, text, textSize,
                isRecycleView!!
            )
        }

        fun parseWithService(
            context: Context?,
            text: CharSequence?,
            textSize: Float,
            isRecycleView: Boolean
        ): SpannableString? {
            val svc = ServiceManager.getService(IEmoticonService::class.java)

            return svc.parseEmoJi(context, text, textSize, isRecycleView)
        }
    }

    companion object

}
