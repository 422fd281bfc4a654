/*
 * A video layer that shows a cover image over the player and, when the immersive cover setting is
 * on and the PlayerTitleView inquirer reports interactive mode off, scales and shifts that image
 * to fill the screen. handleVideoEvent drives the work: one event type re-fits, re-binds and shows
 * the cover, two others only hide or show it, and event 100 re-fits only when the expected state
 * differs from coverState. adjustImmersiveCover finds the video size from the clarity list and
 * sandwich rect, then gets a [translationX, translationY, scale] triple from
 * getCropStrategyTranslation. Subclasses supply resetCoverState and bindCover, and can attach the
 * shared listener that reports first-picture timing. onCreateView must run before any event that
 * touches rootView.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.OnceRunner
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTimer
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.TaskTracer
import com.alvabex.base.video.VideoEntityHelper
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.feature.video.utils.ScreenUtils
import com.alvabex.image.AsyncImageView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.blur.SandwichRects
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.effect.NormalizedRect
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.android.videoshop.utils.FloatUtils
import com.ss.android.videoshop.utils.VideoClarityUtils
import org.json.JSONException
import org.json.JSONObject

abstract class VideoCoverLayer : BaseVideoLayer() {
    /**
     * Assigned only in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: AsyncImageView

    // 0: default layout, 2: immersive (scaled) layout
    private var coverState: Int = 0

    /**
     * A single instance, handed to every caller of getCoverImageLoadListener.
     */
    private val coverImageListener = CoverImageListener()

    /**
     * Builds a new list on each call holding the four event types that handleVideoEvent switches
     * on.
     */
    override fun getSupportEvents(): ArrayList<Int>? {
        val list = ArrayList<Int>()

        list.add(112)
        list.add(101)
        list.add(1000154)
        list.add(100)

        return list
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.VIDEO_COVER_LAYER.zIndex
    }

    /**
     * The next event 100 compares its expected state with this value, so setting it can cause or
     * suppress a re-fit.
     */
    fun setCoverState(state: Int) {
        this.coverState = state
    }

    /**
     * A non-null event is always passed on to the base layer, and its result is returned; a null
     * event returns false.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        event?.let {
            when (it.type) {
                100 -> {
                    var expectedState = 0
                    if (LandscapeSettings.getInstance().smartFillScreenSettings.immersiveCover().enable()) {
                        val stateInquirer = getLayerStateInquirer(PlayerTitleView::class.java)
                        if (stateInquirer != null && !stateInquirer.isInInteractiveModeOn()) {
                            expectedState = 2
                        }
                    }
                    // The cover counts as immersive only when the setting is on and the
                    // PlayerTitleView inquirer reports interactive mode off. It is re-adjusted only
                    // if the current state differs.
                    if (coverState != expectedState) {
                        adjustImmersiveCover()
                    }
                }

                1000154 -> {
                    // The fit runs before bindCover, so the subclass binds the image onto a view
                    // whose transform is already set for this video.
                    adjustImmersiveCover()
                    bindCover()
                    rootView.visibility = View.VISIBLE
                }

                112 -> {
                    rootView.visibility = View.GONE
                }

                101 -> {
                    rootView.visibility = View.VISIBLE
                }
            }

            return super.handleVideoEvent(event)
        }

        return false
    }

    private fun adjustImmersiveCover() {
        // Each fit starts from the subclass's base state so the previous fit's layout does not
        // carry over.
        resetCoverState()

        var videoWidth = 0
        var videoHeight = 0

        val videoModel = playEntity.videoModel
        val videoInfoVector = VideoClarityUtils.getSupportVideoInfos(videoModel?.videoRef)
        // The size search runs only when the first clarity entry is present; otherwise width and
        // height stay 0 and the crop step returns scale 1.
        if (videoInfoVector.size() > 0 && videoInfoVector.valueAt(0) != null) {
            val sandwich = SandwichRects.getSandWich(VideoEntityHelper.getArticle(playEntity))
            for (i in 0 until videoInfoVector.size()) {
                val videoInfo = videoInfoVector.valueAt(i)
                if (videoInfo != null) {
                    // The first entry giving both a positive width and height wins; if entry 0
                    // yields 0 and entry 1 yields 1920x1080, then 1920x1080 is used. If none does,
                    // the last computed values remain.
                    val widthRatio = videoInfo.getValueInt(1)
                    val heightRatio = videoInfo.getValueInt(2)
                    videoWidth = (widthRatio * (sandwich.right - sandwich.left)).toInt()
                    videoHeight = (heightRatio * (sandwich.bottom - sandwich.top)).toInt()
                    if (videoWidth > 0 && videoHeight > 0) {
                        break
                    }
                }
            }
        }

        // Transforms are cleared first so a new scale never compounds an old one.
        rootView.scaleX = 1f
        rootView.scaleY = 1f
        rootView.translationY = 0f
        if (LandscapeSettings.getInstance().smartFillScreenSettings.immersiveCover()
                .enable() && getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn() == false
        ) {
            // strategy stays null only when videoModel is null; a JSONException leaves the freshly
            // built NormalizedRect in place.
            var strategy: NormalizedRect? = null
            videoModel?.let {
                try {
                    strategy = NormalizedRect()
                    strategy?.extractFields(videoModel.getVideoRefStr(226))
                } catch (e: JSONException) {
                }
            }

            var scaleData = getCropStrategyTranslation(strategy, videoHeight, videoWidth)
            // Scales below 1 are never applied; the cover is laid out to match its parent instead.
            if (scaleData[2] < 1f) {
                UIUtils.updateLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                rootView.scaleX = scaleData[2]
                rootView.scaleY = scaleData[2]
                rootView.translationY = scaleData[1]
            }

            // Set to 2 on both branches, including when the cover falls back to match-parent
            // layout.
            coverState = 2

        } else {
            resetCoverState()
            coverState = 0
        }
    }

    abstract fun resetCoverState()

    // Returns [translationX, translationY, scale] for the cover.
    private fun getCropStrategyTranslation(
        strategy: NormalizedRect?,
        videoHeight: Int,
        videoWidth: Int,
    ): FloatArray {
        // Defaults mean no shift and scale 1, and they are returned unchanged when any size is
        // zero.
        val scaleData = floatArrayOf(0f, 0f, 1f)
        // screenHeight takes the larger of the two screen dimensions and screenWidth the smaller,
        // so both hold the long and short side in either orientation.
        val screenHeight = ScreenUtils.getRealScreenHeight(context).coerceAtLeast(
            ScreenUtils.getScreenWidth(context)
        )
        val screenWidth = ScreenUtils.getRealScreenHeight(context).coerceAtMost(
            ScreenUtils.getScreenWidth(context)
        )
        val layerMainContainer = layerMainContainer
        // Falls back to the long screen side until the container has been measured.
        val playerViewHeight =
            if (layerMainContainer.measuredHeight > 0) this.layerMainContainer.measuredHeight else screenHeight

        // Used only in the zero check below.
        val scaledVideoHeight = (playerViewHeight * videoWidth.toFloat() / videoHeight).coerceAtMost(
            screenHeight.toFloat()
        )

        if (scaledVideoHeight.toInt() == 0 || playerViewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return scaleData
        }

        // Long side divided by the width the video would take at short-side height: a 1920x1080
        // video on a 2400x1080 screen gives 2400 / 1920 = 1.25, while 2560x1080 gives 0.9375 and
        // takes the match-parent path.
        val scale = (screenHeight / (videoWidth.toFloat() / videoHeight * screenWidth))
        scaleData[2] = scale

        if (strategy != null && LandscapeSettings.getInstance().smartFillScreenSettings.cropStrategy()
                .enable()
        ) {
            // Scale that makes the crop's width in video pixels fill the long side.
            val scaleXY = (screenHeight / ((strategy.maxX - strategy.minX) * videoWidth))
            if (!FloatUtils.isEqual(strategy.maxX - strategy.minX, 1F)) {
                // Moves the crop's centre onto the video's centre: minX 0.1, maxX 0.7, width 1920
                // gives (960 − 768) × 2400/1152 = 400. A crop spanning the full width is not
                // shifted.
                scaleData[0] =
                    (videoWidth / 2F - (strategy.maxX + strategy.minX) / 2 * videoWidth) * scaleXY
            }
            if (!FloatUtils.isEqual(strategy.maxY - strategy.minY, 1F)) {
                scaleData[1] =
                    (videoHeight / 2F - (strategy.maxY + strategy.minY) / 2 * videoHeight) * scaleXY
            }

            if (LandscapeSettings.getInstance().smartFillScreenSettings.limitTranslationY()
                    .enable()
            ) {
                // Caps the shift at half the extra height from scaling: scale 1.25 and width 1080
                // give 0.125 × 1080 = 135.
                scaleData[1] =
                    scaleData[1].coerceAtMost((scaleData[2] - 1) / 2 * screenWidth)
            }
        } else if (LandscapeSettings.getInstance().smartFillScreenSettings.defaultTranslationY().enable()) {
            // Without a crop strategy, the shift is set to that same half-extra value.
            scaleData[1] = (scaleData[2] - 1) / 2 * screenWidth
        }

        return scaleData
    }

    /**
     * The view is inflated without being attached, so the layer returns it together with its
     * RelativeLayout params for placement. With a null context or inflater it returns null and
     * rootView stays unset.
     */
    override fun onCreateView(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        if (context != null && inflater != null) {
            rootView =
                inflater.inflate(R.layout.i5, layerMainContainer, false) as AsyncImageView
            bindCover()
            return mutableListOf(Pair.create(rootView as View, rootView.layoutParams as RelativeLayout.LayoutParams))
        }

        return null
    }

    abstract fun bindCover(): Boolean

    protected fun getCoverImageLoadListener(): BaseControllerListener<ImageInfo> {
        return coverImageListener
    }

    inner class CoverImageListener : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(
            id: String,
            imageInfo: ImageInfo?,
            animatable: Animatable?,
        ) {
            // Runs at most once a day for this key, then ends the traced task of the same name and
            // reports its duration.
            OnceRunner.onceInDay("show_first_picture", {
                TaskTracer.endWithAction("show_first_picture") { (_, duration) ->
                    val args = JSONObject()
                    try {
                        // If any put throws, the later fields are skipped, but the event is still
                        // sent with the fields added so far.
                        args.put("duration", duration)
                        args.put("first_install", if (AppLaunchMonitor.isNewUserFirstLaunch()) 1 else 0)
                        args.put(
                            "start_type",
                            if (TaskTracer.isColdBoot) "cold" else "hot"
                        )
                        args.put("network", NetworkUtilsCompat.getCurrentNetworkType())
                        val logPb = PlayEntityUtils.getLogPb(playEntity)
                        // With no log pb the value is null, and put then leaves the key out.
                        args.put("impr_id", logPb?.optString("impr_id", ""))
                    } catch (_: JSONException) {
                    }
                    AppLogCompat.onEventV3("show_first_picture", args)
                    StartupTimer.setFirstPictureTime(duration)
                }
            })
        }

        /**
         * Load failures are ignored, so no first-picture event is sent for them.
         */
        override fun onFailure(id: String, throwable: Throwable) {
        }
    }

}
