/*
 * Applies a per-video smart fill-screen crop to the player's media layout. When the layer is
 * activated or receives event 100, handleTryPlay pushes the config's black-side and fill-screen
 * flags to the layout. It then reads a crop rectangle string from the video model and, when
 * present and enabled, parses it into a NormalizedRect used as the texture crop strategy, flagging
 * the play entity along the way. Event 101 clears the crop, and events 1000203 and 1000205 switch
 * the texture layout. Each handler reaches the layout through the current VideoContext and does
 * nothing when it is missing.
 */
package com.alvabex.landscape.video.specific.layer.smartfillscreen

import com.bytedance.common.utility.UIUtils
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.feature.video.player.zindex.VideoLayerType
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.alvabex.kotlin.commonfun.getVideoHeight
import com.alvabex.kotlin.commonfun.getVideoWidth
import com.alvabex.landscape.video.specific.layout.FillScreenController
import com.alvabex.utility.XGUIUtils
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.effect.NormalizedRect
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import org.json.JSONException
import kotlin.math.abs

class SmartFillScreenLayer(
    private val config: SmartFillScreenConfig
) : BaseVideoLayer() {

    // 裁剪后画面比例与屏幕比例的允许误差
    private val ratioThreshold: Float = 0.011111111f

    /**
     * Screen aspect as real height over width, e.g. 2400 / 1080 ≈ 2.222; being lazy, it is
     * computed once on first use and reused for the layer's lifetime.
     */
    private val mScreenRatio: Float by lazy {
        val screenWidth = UIUtils.getScreenWidth(context)
        XGUIUtils.getRealScreenHeight(context) * 1.0f / screenWidth
    }

    private fun handleTryPlay() {
        val videoModel = playEntity.videoModel ?: return
        val videoContext = videoStateInquirer?.videoContext as? VideoContext ?: return
        val mediaLayout = videoContext.layerHostMediaLayout ?: return

        mediaLayout.setOptimizeBlackSide(config.isOptimizeBlackSide())
        mediaLayout.setOptimizeNormalFillScreen(config.isOptimizeNormalFillScreen())

        // A null or empty strategy string means no crop data, so any earlier crop is cleared and
        // the layout re-measured.
        val strategyString = videoModel.getVideoRefStr(226)
        if (strategyString.isNullOrEmpty()) {
            mediaLayout.setTextureCropStrategy(null)
            mediaLayout.requestLayout()
        } else {
            // The entity is marked as supporting smart screen even when the feature switch is off
            // or parsing fails below.
            PlayEntityUtils.setVideoSupportSmartScreen(playEntity, true)
            if (config.isEnableSmartFillScreen()) {
                try {
                    // If extractFields throws JSONException, the catch drops it and no crop is set
                    // for this video, but the default fill step below still runs.
                    val normalizedRect = NormalizedRect().apply { extractFields(strategyString) }
                    // Aspect of the cropped region as width over height; e.g. a 2160x1080 video
                    // with the full rect (0..1 on both axes) gives 2.0, which is 0.222 away from a
                    // 2.222 screen ratio, beyond the threshold, so only the crop is set.
                    val videoRatio =
                        getVideoWidth() * (normalizedRect.maxX - normalizedRect.minX) / (getVideoHeight() * (normalizedRect.maxY - normalizedRect.minY))
                    if (abs(videoRatio - mScreenRatio) > ratioThreshold) {
                        mediaLayout.setTextureCropStrategy(normalizedRect)
                        mediaLayout.requestLayout()
                    } else {
                        // Within the threshold, besides cropping, the entity is marked as applied
                        // and an optional toast is shown.
                        if (config.isEnableToastHint()) {
                            ToastUtils.showToast(context, "完美支持智能满屏！")
                        }
                        mediaLayout.setTextureCropStrategy(normalizedRect)
                        mediaLayout.requestLayout()
                        PlayEntityUtils.setApplySmartScreen(playEntity, true)
                    }
                } catch (ignore: JSONException) {
                }
            }
        }

        // Runs whatever the crop outcome, including when no strategy string exists.
        if (config.isFillScreenByDefault()) {
            FillScreenController.setFillScreen(mediaLayout, true, null)
        }
    }

    override fun enableIgnoreNotifyEventResult(): Boolean {
        return false
    }

    override fun getActivateEvents(): Set<Int> {
        return activateEvents
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return supportEvents
    }

    override fun getZIndex(): Int {
        return VideoLayerType.SMART_FILL_SCREEN.zIndex
    }

    /**
     * Always returns false, so this layer never reports an event as consumed.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent): Boolean {
        val videoContext = videoStateInquirer?.videoContext as? VideoContext ?: return false
        val mediaLayout = videoContext.layerHostMediaLayout ?: return false

        when (event.type) {
            100 -> {
                handleTryPlay()
            }

            101 -> {
                mediaLayout.setTextureCropStrategy(null)
                mediaLayout.requestLayout()
            }

            1000203 -> {
                mediaLayout.setTextureLayout(0)
            }

            1000205 -> {
                // Layout 2 when the center-crop setting is on, otherwise 0, the same value event
                // 1000203 sets.
                mediaLayout.setTextureLayout(
                    if (LandscapeSettings.getInstance().smartFillScreenSettings.centerCropSetting.enable()) {
                        2
                    } else {
                        0
                    }
                )
            }
        }

        return false
    }

    override fun onActivate(events: List<Int?>?, stateInquirer: VideoStateInquirer?) {
        handleTryPlay()
    }

    /**
     * Property initializers run at construction, so both sets exist before any event or activation
     * callback reads them.
     */
    private val activateEvents: Set<Int> = object : HashSet<Int>() {
        init {
            add(112)
        }
    }
    private val supportEvents: ArrayList<Int> = object : ArrayList<Int>() {
        init {
            add(100)
            add(101)
            add(1000203)
            add(1000205)
        }
    }
}
