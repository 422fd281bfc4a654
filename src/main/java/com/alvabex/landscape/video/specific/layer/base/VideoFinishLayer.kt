/*
 * Shows an end screen over the player when a video finishes, offering either a share panel or the
 * author's follow card on top of a blurred background. Video events drive it: progress events near
 * the end request the blur once, event 102 decides whether to show the screen and which panel to
 * fill, and events 100, 202 and 1000154 hide it and reset the blur flag. Every view is looked up
 * lazily through the fv delegates against rootView, so onCreateView must run before any view
 * property is read. The retry buttons hide the screen and send command 214.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.alvabex.account.IAccountService
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.base.utils.PercentUtils
import com.alvabex.commonui.view.avatar.AvatarInfo
import com.alvabex.commonui.view.avatar.XGAvatarView
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.feature.video.utils.VideoScreenUtils
import com.alvabex.follow.button.XGFollowButton
import com.alvabex.follow.button.state.FollowState
import com.alvabex.follow.button.state.OnFollowSubscribeProgress
import com.alvabex.follow.button.state.FollowSubscribeResult
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.entity.util.JsonUtil
import com.alvabex.landscape.share.protocol.IShareService
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.blur.BlurBackground
import com.alvabex.landscape.video.specific.blur.BlurConfig
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.utility.dpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.event.ProgressChangeEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import org.json.JSONObject

class VideoFinishLayer : BaseVideoLayer() {
    /**
     * Assigned only in onCreateView; reading any fv-backed property, or calling hideFinish or
     * showFinish, before that throws UninitializedPropertyAccessException.
     */
    protected lateinit var rootView: View

    /**
     * Set once a blur background has been requested, so neither the progress handler nor
     * showFinish requests it again; hideFinish clears it so the next playback can request it
     * afresh.
     */
    private var blurAnimShown = false

    val finishBlurImg by fv<ImageView>(R.id.aj7)
    val followFinish by fv<Group>(R.id.aja)
    val shareFinish by fv<Group>(R.id.ajb)
    val userAvatar by fv<XGAvatarView>(R.id.aj6)
    val userName by fv<TextView>(R.id.ajf)
    val userInfo by fv<TextView>(R.id.aje)
    val followButton by fv<XGFollowButton>(R.id.aj8)
    val followRetry by fv<ConstraintLayout>(R.id.aj_)
    val sharePanel by fv<FrameLayout>(R.id.ajc)
    val shareRetry by fv<ConstraintLayout>(R.id.ajd)
    /**
     * Plain View handles used only for visibility toggling; several share ids with the typed
     * handles above (aj7, aj_, ajc, ajd), so both names act on the same view.
     */
    val finish_title_line_left by fv<View>(R.id.tt)
    val finish_title_line_right by fv<View>(R.id.tu)
    val finish_title by fv<View>(R.id.ts)
    val video_finish_follow_layout by fv<View>(R.id.aj9)
    val video_finish_follow_retry by fv<View>(R.id.aj_)
    val video_finish_blur_img by fv<View>(R.id.aj7)
    val video_finish_share_panel by fv<View>(R.id.ajc)
    val video_finish_share_retry by fv<View>(R.id.ajd)

    // Finds views inside the inflated root view
    protected fun <T : View> fv(id: Int): FindViewById<T> = object : FindViewById<T>(id) {
        // Resolving against rootView keeps each lookup inside this layer's own inflated layout
        // rather than the whole player.
        override fun getParent(): View = rootView
    }

    /**
     * Does nothing when the article has no mPgcUser; otherwise builds a tracking node from the log
     * pass-back and the playback position, wraps it in a FollowState and binds it to followButton.
     */
    private fun updateFollowState(article: Article) {
        article.mPgcUser?.let { user ->
            val trackNode = SimpleTrackNode().updateParams { params ->
                val pb = article.mLogPassBack?.let { JSONObject(it.toString()) } ?: JSONObject()
                var videoTime = 0L
                var videoPct = 0
                // A completed playback reports the full duration and 100 no matter where the
                // position is; with no state inquirer both values stay 0.
                videoStateInquirer?.let {
                    if (it.isVideoPlayCompleted) {
                        videoTime = it.duration.toLong()
                        videoPct = 100
                    } else {
                        videoTime = it.currentPosition.toLong()
                        videoPct = PercentUtils.toPercent(it.currentPosition.toLong(), it.duration.toLong())
                    }
                }

                params.put(
                    "category_name" to pb.optString("category_name"),
                    "is_followed" to if (user.isSubscribed) "1" else "0",
                    "author_id" to pb.optString("author_id"),
                    "is_following" to pb.optInt("is_following", 1),
                    "group_id" to pb.optString("group_id"),
                    "group_source" to pb.optString("group_source"),
                    "video_time" to videoTime.toString(),
                    "video_pct" to videoPct.toString(),
                    "fullscreen" to "fullscreen",
                    "section" to "player",
                    "log_pb" to pb
                )
            }

            // The first argument is 0 when the author is already subscribed and 1 otherwise; entry
            // is built only when the user has one.
            val followState = FollowState(if (user.isSubscribed) 0 else 1, trackNode).apply {
                entry = user.entry?.also {
                    it.buildSubscribeItem(user.name, user.avatarUrl, user.userAuthInfo)
                }
                related = false
                obj = JsonUtil.buildJsonObject(
                    "from", "fullscreen",
                    "new_source", "200010",
                    "group_id", article.mGroupId.toString()
                )
                followClickListenerNew = FollowCallback()
            }
            followButton.bindData(followState)
        }
    }

    /**
     * Set as the click listener on every FollowState built in updateFollowState.
     */
    class FollowCallback : FollowState.FollowClickListenerNew {
        override fun onSubscribeProgress(onFollowSubscribeProgress: OnFollowSubscribeProgress) {
            super.onSubscribeProgress(onFollowSubscribeProgress)
        }

        override fun onFollowClick(onFollowSubscribeResult: FollowSubscribeResult) {
        }

    }



    /**
     * Called from onCreateView right after rootView is assigned, because the retry views resolve
     * through it.
     */
    private fun setupClickListeners() {
        // Retry buttons: hide the finish view and send layer command 214
        followRetry?.setOnClickListener {
            hideFinish()
            execCommand(BaseLayerCommand(214))
        }
        shareRetry?.setOnClickListener {
            hideFinish()
            execCommand(BaseLayerCommand(214))
        }
    }



    /**
     * Hides the share parts and shows the title, follow card and its retry; the blur image is
     * hidden and then shown again, so it ends up visible. rootView's own visibility is left to
     * showFinish.
     */
    private fun showFollowFinish() {
        video_finish_blur_img.setVisibilityGone()
        video_finish_share_panel.setVisibilityGone()
        video_finish_share_retry.setVisibilityGone()
        video_finish_blur_img.setVisibilityVisible()
        finish_title_line_left.setVisibilityVisible()
        finish_title_line_right.setVisibilityVisible()
        finish_title.setVisibilityVisible()
        video_finish_follow_layout.setVisibilityVisible()
        video_finish_follow_retry.setVisibilityVisible()
    }

    /**
     * Mirrors showFollowFinish: hides the title and follow parts and shows the blur image, share
     * panel and share retry.
     */
    private fun showShareFinish() {
        video_finish_blur_img.setVisibilityGone()
        finish_title_line_left.setVisibilityGone()
        finish_title_line_right.setVisibilityGone()
        finish_title.setVisibilityGone()
        video_finish_follow_layout.setVisibilityGone()
        video_finish_follow_retry.setVisibilityGone()
        video_finish_blur_img.setVisibilityVisible()
        video_finish_share_panel.setVisibilityVisible()
        video_finish_share_retry.setVisibilityVisible()
    }

    /**
     * Crops to fill only when the fill-screen crop setting is enabled and the current video
     * supports fill screen; otherwise the whole blurred frame fits inside the view.
     */
    private fun updateBlurScaleType() {
        finishBlurImg.scaleType = if (LandscapeSettings.getInstance().smartFillScreenSettings.fillScreenCropItem.enable() &&
            VideoScreenUtils.isSupportFillScreen(context, videoStateInquirer, playEntity)
        ) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    }



    /**
     * Only these event types reach handleVideoEvent, and each one has a branch there.
     */
    override fun getSupportEvents(): ArrayList<Int> = arrayListOf(
        1000154,
        102,
        200,
        202,
        100
    )

    override fun getZIndex(): Int = LandVideoLayerType.VIDEO_FINISH.zIndex

    /**
     * Returns false for a null event; otherwise it acts on the type and passes the return value
     * through from the base class.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event == null) return false
        when (event.type) {
            100 -> hideFinish()
            102 -> {
                if (canShowFinishView()) {
                    showFinish()
                    // Other layers hear event 1000350 only when the screen was actually shown.
                    notifyEvent(CommonLayerEvent(1000350))
                }
            }
            200 -> {
                // Less than 3 seconds left: prepare the blurred background once
                if (event is ProgressChangeEvent) {
                    // Example: duration 120000 and position 118000 leave 2000 ms, under 3000, so
                    // the blur is requested once with BlurConfig(1, 3, 32); at position 116000,
                    // 4000 ms remain and nothing happens.
                    if (event.duration - event.position < 3000 && !blurAnimShown) {
                        BlurBackground.setFinishBlurBg(
                            rootView,
                            finishBlurImg,
                            this,
                            BlurConfig(1, 3, 32)
                        )
                        blurAnimShown = true
                    }
                }
            }
            202, 1000154 -> hideFinish()
        }
        return super.handleVideoEvent(event)
    }

    /**
     * The same value sets both the width and the height of each share item.
     */
    val shareItemDimen: Int
        get() {
            val titleStateInquirer = getLayerStateInquirer(PlayerTitleView::class.java)
            // Share items are 44dp in interactive mode, else 56dp; this is recomputed on
            // every access.
            return (if (titleStateInquirer != null && titleStateInquirer.isInInteractiveModeOn()) 44 else 56).dpInt
        }

    /**
     * Returns null and leaves rootView unassigned if either argument is null. The cast requires
     * the preloaded view to carry RelativeLayout.LayoutParams.
     */
    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        return if (context != null && inflater != null) {
            rootView = PreloadViewHelper.getPreloadView(inflater, context, R.layout.i6, layerMainContainer, false)
            setupClickListeners()
            mutableListOf(Pair.create(rootView, rootView.layoutParams as RelativeLayout.LayoutParams))
        } else null
    }

    /**
     * Hides every part and the root, then resets blurAnimShown so that progress near the end of
     * the next video requests the blur again.
     */
    protected fun hideFinish() {
        video_finish_blur_img.setVisibilityGone()
        video_finish_share_panel.setVisibilityGone()
        video_finish_share_retry.setVisibilityGone()
        finish_title.setVisibilityGone()
        video_finish_blur_img.setVisibilityGone()
        finish_title_line_left.setVisibilityGone()
        finish_title_line_right.setVisibilityGone()
        video_finish_follow_layout.setVisibilityGone()
        video_finish_follow_retry.setVisibilityGone()
        rootView.setVisibilityGone()
        blurAnimShown = false
    }

    /**
     * The model parameter must be a function; when it is missing or of another type, the cast
     * yields null and the screen is not shown. Example: the function returns false and the player
     * is not looping, so this returns true.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun canShowFinishView(): Boolean {
        val canPlayNext = PlayEntityUtils.getModelParam(playEntity, "video_can_play_next")
                as? () -> Boolean
        return canPlayNext != null && !canPlayNext.invoke() && !videoStateInquirer.isLoop
    }

    /**
     * Does nothing without a playEntity. Long-video entities always get a share panel for their
     * episode; other entities get a share panel when the author is the logged-in user or is
     * already followed, and the follow card otherwise.
     */
    protected fun showFinish() {
        if (playEntity != null) {
            when (playEntity) {
                is LongPlayerEntity -> {
                    val longEpisode = playEntity.getEpisode()
                    // This return leaves showFinish entirely, so rootView stays hidden and no blur
                    // is requested.
                    val episodeDetail = longEpisode as? EpisodeDetail ?: return
                    val logPb = PlayEntityUtils.getLogPb(playEntity)
                    // The log_pb fields are merged first and the listed keys are then written on
                    // top; when logPb is null, each of those keys gets a null value.
                    val trackNode = SimpleTrackNode().apply {
                        params.mergePb(logPb)
                        // Reported as "nofullscreen" whenever interactive mode is on.
                        params.put(
                            "impr_id" to logPb?.optString("impr_id"),
                            "impr_type" to logPb?.optString("impr_type"),
                            "category_name" to logPb?.optString("category_name"),
                            "author_id" to logPb?.optString("author_id"),
                            "group_id" to logPb?.optString("group_id"),
                            "group_source" to logPb?.optString("group_source"),
                            "is_following" to logPb?.optInt("is_following", 1),
                            "enter_from" to logPb?.optString("enter_from"),
                            "fullscreen" to if (getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() == true) "nofullscreen" else "fullscreen"
                        )
                    }

                    val service = ServiceManager.getService(IShareService::class.java)
                    val panel = service?.getSharePanel(context, sharePanel, episodeDetail, trackNode, null)
                    panel?.setItemWidth(shareItemDimen)
                    panel?.setItemHeight(shareItemDimen)
                    // Clears the old panel before adding the new one, so repeated finishes don't
                    // stack panels.
                    sharePanel.removeAllViews()
                    sharePanel.addView(panel?.view)
                    showShareFinish()
                }
                else -> {
                    // Without an article, this returns before rootView is shown; if the article
                    // has an article but no mPgcUser, no panel is filled, yet the root and blur
                    // below still run.
                    val article = PlayEntityUtils.getModelParam(playEntity, "article", Article::class.java) ?: return
                    article.mPgcUser?.let {
                        // True only when the user is logged in and the logged-in id matches the
                        // author's id.
                        val isMine = service(IAccountService::class).iSpipeData.let { liveData ->
                            liveData.isLogin && it.userId == liveData.userId
                        }
                        if (isMine || it.isSubscribed) {
                            // Show share panel
                            val logPb = PlayEntityUtils.getLogPb(playEntity)
                            val trackNode = SimpleTrackNode().apply {
                                params.mergePb(logPb)
                                params.put(
                                    "impr_id" to logPb?.optString("impr_id"),
                                    "impr_type" to logPb?.optString("impr_type"),
                                    "category_name" to logPb?.optString("category_name"),
                                    "author_id" to logPb?.optString("author_id"),
                                    "group_id" to logPb?.optString("group_id"),
                                    "group_source" to logPb?.optString("group_source"),
                                    "is_following" to logPb?.optInt("is_following", 1),
                                    "enter_from" to logPb?.optString("enter_from"),
                                    "fullscreen" to if (getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() == true) "nofullscreen" else "fullscreen"
                                )
                            }

                            val service = ServiceManager.getService(IShareService::class.java)
                            val panel = service?.getSharePanel(context, sharePanel, article, trackNode, null)
                            panel?.setItemWidth(shareItemDimen)
                            panel?.setItemHeight(shareItemDimen)
                            sharePanel.removeAllViews()
                            sharePanel.addView(panel?.view)
                            showShareFinish()
                        } else {
                            // Show follow panel
                            val avatarInfo = it.avatarInfo ?: AvatarInfo(it.avatarUrl, "")
                            userAvatar.setAvatarInfoAchieve(avatarInfo)
                            userName.text = it.name
                            updateFollowState(article)

                            // Author's fans count and video count
                            userInfo.text = context.resources.getString(R.string.ae5, it.fansCountStr, it.videoTotalCount.toString())
                            showFollowFinish()
                        }
                    }
                }
            }

            // The root is revealed only after a panel has been chosen. The blur uses the stronger
            // BlurConfig(2, 3, 50) and only if the progress handler did not already request one.
            rootView.setVisibilityVisible()
            updateBlurScaleType()
            if (!blurAnimShown) {
                BlurBackground.setFinishBlurBg(
                    rootView,
                    finishBlurImg,
                    this,
                    BlurConfig(2, 3, 50)
                )
            }
        }
    }
}
