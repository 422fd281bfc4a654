/*
 * A video player layer that builds a "more" tier panel when event 1000162 arrives and carries out
 * that panel's actions: fill-screen toggle, share, report and dislike. Between events 100 and 101
 * a receiver callback copies system volume and brightness into the panel's progress bars and
 * icons, unless the user is touching that control. Share and report bracket their dialogs with
 * layer commands 5004 and 5005, and dislike sends 5003. The panel's two touch flags also answer a
 * PlayerOrientation state inquirer.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.base.video.VideoEntityHelper
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.feature.video.utils.VideoScreenUtils
import com.alvabex.feature.video.utils.getEntity
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.action.protocol.IActionService
import com.alvabex.landscape.share.protocol.IShareService
import com.alvabex.landscape.share.protocol.ShareCallback
import com.alvabex.landscape.video.protocol.player.PlayerOrientation
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.layout.FillScreenController
import com.alvabex.landscape.video.specific.receiver.ReceiverCallback
import com.alvabex.landscape.video.specific.receiver.VideoReceiverHelper
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.tier.more.MoreTierPanel
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.report.protocol.IXGReportService
import com.alvabex.report.protocol.ReportListener
import com.alvabex.share.utils.ShareToastUtils
import com.alvabex.utility.safeCastActivity
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.commonbase.widget.BaseTierLayer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.effect.VideoViewAnimator
import com.ss.android.videoshop.event.IVideoLayerEvent
import java.util.HashMap

class FunctionLayer(val config: VideoLayerPolicy) :
    BaseTierLayer<MoreTierPanel>() {

    /**
     * Kotlin's lazy caches the first result, so if context is null on first access this stays null
     * for the layer's lifetime and volume reads fall back to 0.
     */
    private val audioManager by lazy {
        context?.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * Lazy keeps a single instance, so the object removed on event 101 is the same one added on
     * event 100.
     */
    private val receiverCallback by lazy {
        object : ReceiverCallback {

            override fun onBrightChange(split: Boolean) {
                val moreTierPanel = tier
                // Skips the update while the user drags the brightness control, so a system change
                // does not move the bar under their finger.
                if (moreTierPanel?.isBrightTouched == true) return
                tier?.run {
                    // The reading is scaled to a 0–100 bar, e.g. 0.5 gives 50.
                    val value = Math.round(getBrightness() * 100)
                    brightProgress.progress = value
                    // Below 100 the icon only reaches 0.67 (50 gives 0.335, 99 gives about 0.663),
                    // then jumps to 1 at exactly 100.
                    brightIcon.progress = if (value == 100) 1f else (0.67f * value / 100f)
                }
            }

            override fun onVolumeChange(context: Context, intent: Intent) {
                // Without an AudioManager both values are 0, which takes the else branch and sets
                // the bar to 0.
                val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
                val moreTierPanel = tier
                if (moreTierPanel?.isVolumeTouched == true) return
                moreTierPanel?.run {
                    if (currentVolume != 0 && maxVolume != 0) {
                        // toInt truncates, e.g. volume 7 of 15 gives 46.67, which becomes 46.
                        volumeProgress.progress = (currentVolume * 1.0f / maxVolume * 100).toInt()
                    } else {
                        volumeProgress.progress = 0
                    }
                    // Values 1–99 map into 0.255–0.745, e.g. 46 gives 0.48; only the ends reach 0
                    // and 1.
                    volumeIcon.progress = when (volumeProgress.progress) {
                        0 -> 0f
                        100 -> 1f
                        else -> 0.25f + 0.5f * volumeProgress.progress / 100f
                    }
                }
            }
        }
    }

    /**
     * isFullScreen reports the volume-touch flag and isPortrait reports the brightness-touch flag;
     * both are false while no panel exists.
     */
    override fun createLayerStateInquirer(): PlayerOrientation = object : PlayerOrientation {
        override fun isFullScreen(): Boolean {
            return tier?.isVolumeTouched == true
        }

        override fun isPortrait(): Boolean {
            return tier?.isBrightTouched == true
        }
    }

    /**
     * False only when a PlayerTitleView inquirer exists and reports interactive mode on; a missing
     * inquirer counts as fullscreen.
     */
    private val isFullscreen: Boolean
        get() = getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn()?.not() != false

    /**
     * Adding 1000162 here lets handleVideoEvent receive the show-panel event.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        return super.getSupportEvents().apply {
            add(1000162)
        }
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.MORE_PANEL.zIndex
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        // A null event returns false at once and never reaches super.
        when (event?.type ?: return false) {
            // register / unregister the volume and brightness callback
            100 -> {
                VideoReceiverHelper.addCallback(receiverCallback)
            }
            101 -> {
                VideoReceiverHelper.removeCallback(receiverCallback)
            }
            1000162 -> {
                showFunctionPanel()
            }
            else -> Unit
        }
        // Every non-null event, handled or not, is still passed to the base layer.
        return super.handleVideoEvent(event)
    }

    private fun showFunctionPanel() {
        // The panel is created on first show and kept in tier, so later events reuse it and its
        // touch flags.
        if (tier == null) tier = MoreTierPanel(context, layerMainContainer, this)
        tier?.showLayer()
    }

    fun toggleFillScreen() {
        // The target state is the opposite of the global setting, and the same target is sent to
        // the report below.
        val fillscreen = !isFillScreenOpened()
        val animator = VideoViewAnimator(true).apply {
            VideoScreenUtils.applyResizeAnimatorParams(this)
        }
        // The layout passed on may be null when no VideoContext is found for this context.
        val videoContext = VideoContext.getVideoContext(context)
        FillScreenController.setFillScreen(videoContext?.layerHostMediaLayout, fillscreen, animator)
        VideoEventReporter.reportFitScreen(playEntity, "point_panel", fillscreen)
    }

    fun share() {
        val log = PlayEntityUtils.getLogPb(playEntity)
        val node = SimpleTrackNode().apply {
            params.mergePb(log)
            params.put(
                "impr_id" to log?.optString("impr_id"),
                "impr_type" to log?.optString("impr_type"),
                "category_name" to log?.optString("category_name"),
                "author_id" to log?.optString("author_id"),
                "group_id" to log?.optString("group_id"),
                "group_source" to log?.optString("group_source"),
                "is_following" to log?.optInt("is_following", 1),
                "enter_from" to log?.optString("enter_from"),
                "fullscreen" to if (isFullscreen) "fullscreen" else "nofullscreen",
            )
        }
        // Defaults to "" so a missing highlight_id counts as not a highlight; a null log also
        // leaves enterType null, which TextUtils treats as empty.
        var enterType = log?.optString("highlight_id", "")
        val groupId = log?.optString("group_id")
        val isHighlight = !TextUtils.isEmpty(enterType)
        // With no highlight, the "highlight_id" param carries group_id instead, e.g. highlight_id
        // "" and group_id "g1" send highlight_id g1 and is_highlight 0.
        if (TextUtils.isEmpty(enterType)) enterType = groupId
        node.params.put(
            "album_id" to log?.optString("album_id"),
            "episode_id" to log?.optString("episode_id"),
            "episode_type" to log?.optString("episode_type"),
            "highlight_id" to enterType,
            "is_highlight" to if (isHighlight) "1" else "0"
        )
        // 5004 is sent before the dialog, and 5005 is sent only when the share dialog is dismissed.
        execCommand(BaseLayerCommand(5004))
        // Long-video entities share their episode; any other entity shares the "article" it holds,
        // and if neither is found no dialog is shown.
        if (playEntity is LongPlayerEntity) {
            playEntity.getEpisode()?.let { episode ->
                service(IShareService::class.java).showShareDialog(
                    context, episode, node,
                    object : ShareCallback {
                        override fun onDismiss() {
                            execCommand(BaseLayerCommand(5005))
                        }
                    })
            }
        } else {
            (playEntity.getEntity<Article>("article"))?.let { article ->
                service(IShareService::class.java).showShareDialog(
                    context, article, node,
                    object : ShareCallback {
                        override fun onDismiss() {
                            execCommand(BaseLayerCommand(5005))
                        }
                    })
            }
        }
    }

    fun report() {
        val map = HashMap<String, String>()
        // With a null playEntity the map stays empty and the dialog is still shown.
        playEntity?.let {
            // This return leaves report() itself, because let is inline, so an entity without an
            // article shows no report dialog.
            val article = VideoEntityHelper.getArticle(it) ?: return
            map["itemId"] = article.mItemId.toString()
            map["groupId"] = article.mGroupId.toString()
            map["groupSource"] = article.mGroupSource.toString()
            map["vid"] = it.videoId
            map["reportSource"] = ""
            map["position"] = "list"
            PlayEntityUtils.getCategoryName(it)?.let { label ->
                map["label"] = label
            }
        }
        (context.safeCastActivity() as? FragmentActivity)?.run {
            service(IXGReportService::class.java).showReportView(
                this,
                map,
                1,
                object : ReportListener.EmptyReportListener() {
                    override fun onDismiss() {
                        super.onDismiss()
                        execCommand(BaseLayerCommand(5005))
                    }

                    // Unlike share, 5004 is sent from the dialog's own show callback rather than
                    // before the request.
                    override fun onShow() {
                        super.onShow()
                        execCommand(BaseLayerCommand(5004))
                    }
                })
        }
    }

    fun dislike() {
        // Long videos are disliked by episode id and others by the article's group id.
        if (playEntity is LongPlayerEntity) {
            playEntity.getEpisode()?.let { episode ->
                service(IActionService::class.java).dislike(episode.episodeId)
            }
        } else {
            (playEntity.getEntity<Article>("article"))?.let { article ->
                service(IActionService::class.java).dislike(article.mGroupId)
            }
        }
        // The command, toast and report run even when no episode or article was found.
        execCommand(BaseLayerCommand(5003))
        ShareToastUtils.showToast(context, R.string.qs)
        VideoEventReporter.reportDislikeEvent(playEntity, "point_panel", isFullscreen)
    }

    fun isFillScreenOpened(): Boolean {
        // Reads a global setting, so every layer reports the same state and toggleFillScreen
        // derives its target from it.
        return LandscapeSettings.instance.smartFillScreenSettings.fillScreenEnable.enable()
    }

    fun isSupportFillScreen(): Boolean {
        // Delegates to VideoScreenUtils with the current player state and entity.
        return VideoScreenUtils.isSupportFillScreen(context, videoStateInquirer, playEntity)
    }
}
