/*
 * Shows an interaction card with author info, a follow button, a like (digg) control, a comment
 * count and a share entry for one of three model kinds. bindData chooses the path by model type.
 * An article feed item shows every control and binds the short-video digg manager. A highlight
 * episode cell hides the avatar and follow button and binds the long-video digg manager. A PgcUser
 * provider shows only avatar, name and follow. Each path toggles visibility itself, so the same
 * view can be rebound to a different kind, and clicks are forwarded as CommonLayerEvents to the
 * VideoContext.
 */
package com.alvabex.landscape_baselist.specific.interact.card

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.service
import com.alvabex.base.utils.PercentUtils
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.digg.LongVideoDiggManager
import com.alvabex.digg.batch.VideoDiggData
import com.alvabex.digg.VideoDiggManager
import com.alvabex.digg.batch.VideoDiggReqParams
import com.alvabex.digg.batch.data.LongVideoDiggData
import com.alvabex.digg.view.DiggHollowContainer
import com.alvabex.digg.view.DiggViewHelper
import com.alvabex.digg.view.NewDiggTextView
import com.alvabex.digg.view.NewDiggView
import com.alvabex.follow.button.XGFollowButton
import com.alvabex.follow.button.state.FollowState
import com.alvabex.follow.button.state.OnFollowSubscribeProgress
import com.alvabex.follow.button.state.FollowSubscribeResult
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.framework.entity.util.JsonUtil
import com.alvabex.landscape.profile.protocol.ILandProfileService
import com.alvabex.landscape.search.protocol.PgcUserProvider
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.freeze
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.getToColor
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.event.CommonLayerEvent
import org.json.JSONObject

/**
 * Acts as the shared click listener for the views wired in init, routing by view id in onClick,
 * and as a track node whose snapshot feeds the profile jump.
 */
class InteractCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, ITrackNode {

    /**
     * The lookup runs on first access rather than during construction, so the view's context is
     * consulted only when a click or follow bind first needs it.
     */
    private val videoContext by lazy {
        VideoContext.getVideoContext(context)
    }

    private val authorAvatar: XGAvatarView
    private val authorName: TextView
    private val episodeTitle: TextView
    private val followButton: XGFollowButton

    private val diggRoot: RelativeLayout
    private val diggButton: NewDiggView
    private val diggCountText: NewDiggTextView
    private val diggHollowContainer: DiggHollowContainer
    /**
     * The two helper/manager pairs below wrap the same button, count text and root. Whichever
     * manager was bound last drives those views. They are lateinit because initDiggView assigns
     * them from init, before any bind can run.
     */
    private lateinit var diggViewHelper: DiggViewHelper
    private lateinit var videoDiggComponent: VideoDiggManager
    private lateinit var longDiggViewHelper: DiggViewHelper
    private lateinit var longVideoDiggComponent: LongVideoDiggManager
    /**
     * Source of user_id for avatar and name click events. While it is null those events are sent
     * with an empty bundle.
     */
    private var currentArticle: Article? = null
    /**
     * Receives the extra JSON of the last model passed to bindData, whatever that model's type.
     */
    private var logPb: JSONObject? = null

    private val shareButton: View
    private val shareText: TextView
    private val commentButton: View
    private val commentCountText: TextView

    init {
        // Inflating with this as parent attaches the layout to this FrameLayout, which the
        // findViewById calls below depend on, so it must come first.
        LayoutInflater.from(context).inflate(R.layout.gf, this)
        // Avatar and name both route to onClick. bindMidInfo restores the avatar listener here
        // after a PgcUser bind has replaced it.
        authorAvatar = findViewById<XGAvatarView>(R.id.j_).also { it.setOnClickListener(this) }
        authorName = findViewById<TextView>(R.id.jc).also { it.setOnClickListener(this) }
        episodeTitle = findViewById(R.id.su)

        followButton = findViewById(R.id.aks)
        followButton.setFollowTextShadow(getDp(1), 0f, 1f, getToColor(R.color.gy))
        // Widens the follow button's touch target by 8 dp beyond its drawn bounds without changing
        // its layout size.
        UIUtils.expandClickRegion(
            followButton,
            getDpInt(-8),
            getDpInt(-8),
            getDpInt(8),
            getDpInt(8)
        )

        diggRoot = findViewById(R.id.xm)
        diggButton = findViewById(R.id.xk)
        diggCountText = findViewById(R.id.xl)
        diggHollowContainer = findViewById(R.id.r2)

        // Must run after diggRoot, diggButton and diggCountText are assigned, because the digg
        // helpers capture those view references when built.
        initDiggView()

        shareButton = findViewById(R.id.xn)
        shareText = findViewById(R.id.a_m)

        commentButton = findViewById(R.id.xi)
        commentCountText = findViewById(R.id.xj)

        // The icon and the label of comment and share are both clickable, and onClick maps each
        // pair to the same event.
        commentButton.setOnClickListener(this)
        commentCountText.setOnClickListener(this)
        shareButton.setOnClickListener(this)
        shareText.setOnClickListener(this)
    }

    /**
     * Turns on vibration for the digg button, then builds one helper per manager over identical
     * views, so article and episode likes reuse one widget.
     */
    private fun initDiggView() {
        diggButton.isDiggVibrate = true
        videoDiggComponent = VideoDiggManager(context)
        diggViewHelper = DiggViewHelper.Builder(
            context, diggButton, diggCountText, diggRoot, videoDiggComponent
        ).build()
        longVideoDiggComponent = LongVideoDiggManager(context)
        longDiggViewHelper = DiggViewHelper.Builder(
            context, diggButton, diggCountText, diggRoot, longVideoDiggComponent
        ).build()
    }

    /**
     * For a positive count, joins the number and unit parts from getDisplayCountWithPair and
     * applies a NORMAL StyleSpan across the whole text. A count of zero or below shows the
     * R.string.ul text through setTxtAndAdjustVisible instead. A null target is skipped by the
     * safe call in the positive branch.
     */
    private fun setCommentCountText(target: TextView?, commentCount: Long) {
        if (commentCount > 0) {
            val pair = XGUIUtils.getDisplayCountWithPair(commentCount)
            val countText = pair.first + pair.second
            val spannable: Spannable = SpannableString(countText)
            spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, countText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            target?.text = spannable
        } else {
            UIUtils.setTxtAndAdjustVisible(target, context?.resources?.getString(R.string.ul))
        }
    }

    /**
     * Binds short-video likes for an article with default request params (false, null) and a track
     * node marked nofullscreen. The BaseVideoModel overload handles episodes.
     */
    private fun bindDiggData(article: Article) {
        val diggData = VideoDiggData(article, VideoDiggReqParams(false, null))
        videoDiggComponent.bind(diggData, diggViewHelper, SimpleTrackNode().updateParams {
            it.put("fullscreen" to "nofullscreen")
        })
    }

    /**
     * When the user has no avatarInfo, builds one from avatarUrl with an empty second field. Hides
     * title, digg, comment and share, and clears currentArticle, so name taps send no user_id.
     */
    private fun bindPgcUser(user: PgcUser, logPb: JSONObject?) {
        authorAvatar.setAvatarInfoAchieve(user.avatarInfo ?: AvatarInfo(user.avatarUrl, ""))
        // Replaces the listener set in init, so while a PgcUser is bound, avatar taps open the
        // profile directly and never reach onClick.
        authorAvatar.setOnClickListener {
            // Takes a snapshot of this node's track params. from_page is "search" only when
            // category_name equals "search" exactly; any other value, including a missing one,
            // gives "video".
            val node = this.freeze()
            node.trackParams.put(
                "from_page" to when {
                    node.trackParams.optString("category_name") != "search" -> "video"
                    else -> "search"
                },
                "section" to "player"
            )
            // Merging must come before the remove, so that the section key arriving from logPb is
            // dropped from the log_pb object while the top-level section stays "player".
            node.trackParams.mergePb(logPb)
            node.trackParams.getLogPb().remove("section")
            service(ILandProfileService::class).goUserHome(context, user.id, user, node)
        }
        authorName.text = user.name
        currentArticle = null
        initFollowState(user, logPb)
        authorAvatar.setVisibilityVisible()
        episodeTitle.setVisibilityGone()
        followButton.setVisibilityVisible()
        diggRoot.setVisibilityGone()
        commentButton.setVisibilityGone()
        commentCountText.setVisibilityGone()
        shareButton.setVisibilityGone()
        shareText.setVisibilityGone()
    }

    private fun bindMidInfo(article: Article) {
        // currentArticle is set only here. A HighlightEpisodeCell or PgcUser bind clears it, and
        // onClick reads it.
        currentArticle = article
        // Replaces the profile-opening lambda a previous PgcUser bind may have installed, so
        // avatar taps reach onClick again.
        authorAvatar.setOnClickListener(this)
        authorAvatar.setVisibilityVisible()
        episodeTitle.setVisibilityVisible()
        followButton.setVisibilityVisible()
        diggRoot.setVisibilityVisible()
        commentButton.setVisibilityVisible()
        commentCountText.setVisibilityVisible()
        shareButton.setVisibilityVisible()
        shareText.setVisibilityVisible()

        // The follow button is hidden when the author is the logged-in user
        val iSpipeData = service(IAccountService::class).iSpipeData
        val pgcUser = article.mPgcUser
        // The author check applies only to a logged-in user and an article with a PgcUser.
        // Otherwise the follow button is shown and rebound.
        if (iSpipeData.isLogin && pgcUser != null && pgcUser.userId == iSpipeData.userId) {
            followButton.visibility = View.GONE
        } else {
            followButton.visibility = View.VISIBLE
            initFollowState(article)
        }
        // Without a PgcUser, the avatar, name and comment count keep whatever a previous bind left
        // in them.
        if (pgcUser != null) {
            authorAvatar.setAvatarInfoAchieve(pgcUser.avatarInfo ?: AvatarInfo(pgcUser.avatarUrl, ""))
            authorName.text = pgcUser.name
            setCommentCountText(commentCountText, article.mCommentCount.toLong())
        }
    }

    /**
     * followState is 0 for an author already subscribed and 1 otherwise. The track node mirrors
     * the article overload, but takes its log_pb fields from the logPb passed in, not from an
     * article.
     */
    private fun initFollowState(user: PgcUser, logPb: JSONObject?) {
        val entry = user.entry
        val followState = if (user.entry.isSubscribed) 0 else 1
        val diggTrackNode = SimpleTrackNode().updateParams {
            // Copying through toString gives a separate JSONObject, so the log_pb put into params
            // is not the caller's instance. A null logPb yields an empty object, and every
            // optString field becomes an empty string.
            val logPbCopy = logPb?.let { JSONObject(it.toString()) } ?: JSONObject()
            var videoTime = 0L
            var videoPct = 0
            // A completed video reports its full duration and 100 percent. Otherwise it reports
            // the current position and the toPercent ratio of position to duration. Without a
            // state inquirer both values stay 0.
            videoContext?.videoStateInquirer?.let { stateInquirer ->
                videoTime = if (stateInquirer.isVideoPlayCompleted) stateInquirer.duration.toLong() else stateInquirer.currentPosition.toLong()
                videoPct = if (stateInquirer.isVideoPlayCompleted) 100 else PercentUtils.toPercent(stateInquirer.currentPosition.toLong(), stateInquirer.duration.toLong())
            }
            it.put("category_name" to logPbCopy.optString("category_name"))
            it.put("is_followed" to if (user.isSubscribed) "1" else "0")
            it.put("author_id" to logPbCopy.optString("author_id"))
            it.put("is_following" to logPbCopy.optString("is_following"))
            it.put("group_id" to logPbCopy.optString("group_id"))
            it.put("group_source" to logPbCopy.optString("group_source"))
            it.put("video_time" to "" + videoTime)
            it.put("video_pct" to "" + videoPct)
            it.put("fullscreen" to "nofullscreen")
            it.put("section" to "button")
            it.put("log_pb" to logPbCopy)
            it.put("enter_method" to "video")
        }
        // Fields are filled on the FollowState before followButton.bindData, so the button
        // receives the entry, flags and source object fully set.
        with(FollowState(followState, diggTrackNode)) {
            entry?.buildSubscribeItem(user.name, user.avatarUrl, user.userAuthInfo)
            this.entry = entry
            related = false
            obj =
                JsonUtil.buildJsonObject("from", "fullscreen", "new_source", "200010")
            followClickListenerNew = object : FollowState.FollowClickListenerNew {
                override fun onSubscribeProgress(onFollowSubscribeProgress: OnFollowSubscribeProgress) {
                    super.onSubscribeProgress(onFollowSubscribeProgress)
                }
                override fun onFollowClick(followSubscribeResult: FollowSubscribeResult) {
                }
            }
            followButton.bindData(this)
        }
    }

    /**
     * A null model does nothing, as does any type other than HighlightEpisodeCell. Episode likes
     * go through the long-video manager and its own helper, fed by the cell's episode.
     */
    private fun bindDiggData(baseVideoModel: BaseVideoModel?) {
        when (baseVideoModel) {
            null -> { }
            is HighlightEpisodeCell -> {
                val diggData = LongVideoDiggData(baseVideoModel.item.episode, VideoDiggReqParams(false, null))
                longVideoDiggComponent.bind(diggData, longDiggViewHelper, SimpleTrackNode().updateParams {
                    it.put("fullscreen" to "nofullscreen")
                })
            }
        }
    }

    /**
     * Does nothing when the article has no PgcUser, leaving the follow button with its previous
     * binding. Log fields come from the article's mLogPassBack, and the source object also carries
     * the article's group id as a string.
     */
    private fun initFollowState(article: Article) {
        article.mPgcUser?.let { user ->
            val entry = user.entry
            val followState = if (user.entry.isSubscribed) 0 else 1
            val diggTrackNode = SimpleTrackNode().updateParams {
                val logPb = article.mLogPassBack?.let { JSONObject(it.toString()) } ?: JSONObject()
                var videoTime = 0L
                var videoPct = 0
                videoContext?.videoStateInquirer?.let { stateInquirer ->
                    videoTime = if (stateInquirer.isVideoPlayCompleted) stateInquirer.duration.toLong() else stateInquirer.currentPosition.toLong()
                    videoPct = if (stateInquirer.isVideoPlayCompleted) 100 else PercentUtils.toPercent(stateInquirer.currentPosition.toLong(), stateInquirer.duration.toLong())
                }
                it.put("category_name" to logPb.optString("category_name"))
                it.put("is_followed" to if (user.isSubscribed) "1" else "0")
                it.put("author_id" to logPb.optString("author_id"))
                it.put("is_following" to logPb.optString("is_following"))
                it.put("group_id" to logPb.optString("group_id"))
                it.put("group_source" to logPb.optString("group_source"))
                it.put("video_time" to "" + videoTime)
                it.put("video_pct" to "" + videoPct)
                it.put("fullscreen" to "nofullscreen")
                it.put("section" to "button")
                it.put("log_pb" to logPb)
                it.put("enter_method" to "video")
            }
            with(FollowState(followState, diggTrackNode)) {
                entry?.buildSubscribeItem(user.name, user.avatarUrl, user.userAuthInfo)
                this.entry = user.entry
                related = false
                obj = JsonUtil.buildJsonObject("from", "fullscreen", "new_source", "200010", "group_id", article.mGroupId.toString())
                followClickListenerNew = object : FollowState.FollowClickListenerNew {
                    override fun onSubscribeProgress(onFollowSubscribeProgress: OnFollowSubscribeProgress) {
                        super.onSubscribeProgress(onFollowSubscribeProgress)
                    }
                    override fun onFollowClick(followSubscribeResult: FollowSubscribeResult) {
                    }
                }
                followButton.bindData(this)
            }
        }
    }

    /**
     * Shows episode title, comment, share and digg, but hides avatar and follow. The author name
     * is not changed here. Clearing currentArticle makes name taps send no user_id.
     */
    private fun bindLongInfo(baseVideoModel: BaseVideoModel?) {
        when (baseVideoModel) {
            null -> { }
            is HighlightEpisodeCell -> {
                currentArticle = null
                commentButton.setVisibilityVisible()
                commentCountText.setVisibilityVisible()
                shareButton.setVisibilityVisible()
                shareText.setVisibilityVisible()
                diggRoot.setVisibilityVisible()
                authorAvatar.setVisibilityGone()
                followButton.setVisibilityGone()
                episodeTitle.setVisibilityVisible()
                episodeTitle.text = baseVideoModel.item.episode.title
                setCommentCountText(commentCountText, baseVideoModel.item.episode.commentCount)
                bindDiggData(baseVideoModel)
            }
        }
    }

    /**
     * The first matching branch wins, so a model of more than one listed type takes the earliest
     * one. An ArticleFeedData without an article returns before logPb is updated, while a
     * PgcUserProvider with a null user binds nothing but still updates it.
     */
    fun bindData(baseVideoModel: BaseVideoModel) {
        when (baseVideoModel) {
            is ArticleFeedData -> {
                val article = baseVideoModel.article ?: return
                bindMidInfo(article)
                bindDiggData(article)
            }
            is HighlightEpisodeCell -> {
                bindLongInfo(baseVideoModel)
            }
            is PgcUserProvider -> {
                baseVideoModel.pgcUser?.let {
                    bindPgcUser(it, baseVideoModel.extra)
                }
            }
        }
        logPb = baseVideoModel.extra
    }

    /**
     * Delegates to the ITrackNode default, adding no params of its own.
     */
    override fun fillTrackParams(params: TrackParams) {
        super<ITrackNode>.fillTrackParams(params)
    }

    /**
     * Avatar and name send the same event, with user_id from currentArticle when it has a PgcUser.
     * The comment icon and count share one event, and the share icon and label share another. Ids
     * not listed, including the follow button, are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.j_ -> {
                videoContext.notifyEvent(CommonLayerEvent(1000201, Bundle().also { bundle ->
                    currentArticle?.mPgcUser?.let { bundle.putLong("user_id", it.userId) }
                }))
            }
            R.id.jc -> {
                videoContext.notifyEvent(CommonLayerEvent(1000201, Bundle().also { bundle ->
                    currentArticle?.mPgcUser?.let { bundle.putLong("user_id", it.userId) }
                }))
            }
            R.id.xi -> {
                videoContext.notifyEvent(CommonLayerEvent(1000200))
            }
            R.id.xj -> {
                videoContext.notifyEvent(CommonLayerEvent(1000200))
            }
            R.id.xn -> {
                videoContext.notifyEvent(CommonLayerEvent(1000207))
            }
            R.id.a_m -> {
                videoContext.notifyEvent(CommonLayerEvent(1000207))
            }
        }
    }
}
