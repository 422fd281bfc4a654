/*
 * Drives the screen-brightness tier of the landscape player's gesture panel, built on
 * SeekProgressTier. While dragging, the percent from the base class is written to the attached
 * activity's window brightness and shown on an animated icon. initViews and updateDataAndUI read
 * brightness back through getBrightness to fill the progress bar. On release, a brightness-adjust
 * event is reported with the playback position.
 */
package com.alvabex.landscape.video.specific.tier

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import com.alvabex.feature.video.utils.ViewActivityUtils
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.tier.item.SeekProgressTier
import com.alvabex.utility.BrightnessUtils
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.alvabex.base.utils.PercentUtils

class BrightnessTierLayer(
    context: Context,
    root: ViewGroup,
    layer: BaseVideoLayer
) : SeekProgressTier(context, root, layer) {

    companion object

    /**
     * Set once the 100% animation has started, so staying at 100 during a drag does not restart
     * it; it is cleared whenever the value leaves 100.
     */
    private var hundredPlayed = false

    /**
     * Plays the icon's last third, 0.67 to 1.0, over 300 ms when brightness reaches 100; if the
     * animated value is not a Float, the icon shows 1.0.
     */
    private val hundredAnimator = ValueAnimator.ofFloat(0.67f, 1.0f).apply {
        duration = 300
        addUpdateListener {
            iconView.progress = it.animatedValue as? Float ?: 1.0f
        }
    }

    override fun handleProgressTouchMove(progress: Float): Int {
        val result = super.handleProgressTouchMove(progress)
        val activity = ViewActivityUtils.getViewAttachedActivity(layer.layerMainContainer)
        val window = activity?.window
        val attributes = window?.attributes
        if (window != null && attributes != null) {
            // The percent becomes a 0..1 window brightness, e.g. 45 gives 0.45. With no window
            // attached nothing changes, but the percent is still returned.
            attributes.screenBrightness = result.toFloat() / 100
            window.attributes = attributes
            if (result != 100) {
                hundredAnimator.cancel()
                hundredPlayed = false
                // Below 100 the icon follows the value linearly up to 0.67, e.g. 50 gives 0.335,
                // leaving the rest of the range for the animation.
                iconView.progress = (0.67f * result) / 100
            } else {
                if (!hundredAnimator.isRunning && !hundredPlayed) {
                    hundredAnimator.start()
                }
                hundredPlayed = true
            }
        }
        return result
    }

    override fun getTitle(): String {
        return XGContextCompat.getString(context, R.string.adm)
    }

    override fun getIconFileName(): String {
        return "light_animator.json"
    }

    override fun getProgressRatio(): Float {
        return 1.0f
    }

    override fun initViews() {
        super.initViews()
        if (layer.videoStateInquirer != null) {
            // A brightness of 0.4 shows as 40.
            progressBar.progress = Math.round(getBrightness() * 100)
        }
    }

    override fun updateDataAndUI() {
        super.updateDataAndUI()
        if (layer.videoStateInquirer != null) {
            val brightnessPercent = Math.round(getBrightness() * 100)
            progressBar.progress = brightnessPercent
            if (brightnessPercent != 100) {
                iconView.progress = (0.67f * brightnessPercent) / 100
            } else {
                // Outside a drag, 100 jumps straight to the end frame without animating.
                iconView.progress = 1.0f
            }
        }
    }

    fun getBrightness(): Float {
        val activity = ViewActivityUtils.getViewAttachedActivity(layer.layerMainContainer)
        val window = activity?.window
        val attributes = window?.attributes
        if (activity != null && attributes != null) {
            val brightness = attributes.screenBrightness
            // A window value outside 0..1, such as the -1 default that means no override, falls
            // back to the screen reading from BrightnessUtils.
            return if (brightness < 0 || brightness > 1) {
                BrightnessUtils.getScreenBrightness(activity)
            } else {
                brightness
            }
        }
        // Returns -1 when the layer is not attached to an activity.
        return -1f
    }

    override fun handleProgressTouchUp() {
        super.handleProgressTouchUp()
        val videoStateInquirer = layer.videoStateInquirer
        // Reported once per gesture, on release. The position is sent as 100 once playback has
        // completed. The last flag is true when there is no PlayerTitleView inquirer or it reports
        // interactive mode off.
        videoStateInquirer?.let { inquirer ->
            VideoEventReporter.reportAdjustBrightness(
                layer.playEntity,
                inquirer.currentPosition.toLong(),
                "player",
                if (inquirer.isVideoPlayCompleted) 100 else PercentUtils.toPercent(inquirer.currentPosition.toLong(), inquirer.duration.toLong()),
                layer.getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn()?.not() ?: true
            )
        }
    }
}
