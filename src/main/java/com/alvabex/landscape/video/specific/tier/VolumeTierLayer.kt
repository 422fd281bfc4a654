/*
 * Drives the volume tier of the landscape player's gesture panel on top of SeekProgressTier. A
 * drag turns the base-class percent into a step of the player's maximum volume and sends it to the
 * layer host as command 213. It also drives a sound icon whose ends, 0 and 100, each play a short
 * animation once on arrival. initViews and updateDataAndUI read volume and maxVolume from the
 * video state inquirer to fill the bar and icon. Release reports a volume-adjust event.
 */
package com.alvabex.landscape.video.specific.tier

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import com.alvabex.base.utils.PercentUtils
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.statistic.VideoEventReporter
import com.alvabex.landscape.video.specific.tier.item.SeekProgressTier
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

class VolumeTierLayer(
    context: Context,
    root: ViewGroup,
    layer: BaseVideoLayer
) :
    SeekProgressTier(context, root, layer) {

    companion object

    /**
     * Each flag marks that its end animation has started and stays set while the value stays at
     * that end, so repeated moves do not replay it; leaving the end clears it.
     */
    private var zeroPlayed = false
    private var hundredPlayed = false

    /**
     * Created lazily on first use; it drops the icon from 0.25 to 0 over 300 ms when volume
     * reaches 0.
     */
    private val zeroAnimator by lazy {
        ValueAnimator.ofFloat(0.25f, 0.0f).apply {
            duration = 300
            addUpdateListener {
                iconView.progress = it.animatedValue as? Float ?: 0.0f
            }
        }
    }

    /**
     * Raises the icon from 0.75 to 1.0 over 300 ms when volume reaches 100, also created on first
     * use.
     */
    private val hundredAnimator by lazy {
        ValueAnimator.ofFloat(0.75f, 1.0f).apply {
            duration = 300
            addUpdateListener {
                iconView.progress = it.animatedValue as? Float ?: 1.0f
            }
        }
    }

    override fun handleProgressTouchMove(progress: Float): Int {
        val result = super.handleProgressTouchMove(progress)
        val videoStateInquirer = layer.videoStateInquirer
        // With no state inquirer, the maximum is taken as 15.
        val maxVolume = videoStateInquirer?.maxVolume ?: 15f
        // Converts the percent to volume steps, e.g. 60% of 15 is 9, and 50% of 15 rounds 7.5 to
        // 8.
        val currentVolume = Math.round(result.toFloat() * maxVolume / 100)
        // ask the host to apply the new volume
        layer.host?.a(BaseLayerCommand(213, currentVolume))
        if (result != 0) {
            if (result != 100) {
                zeroAnimator.cancel()
                hundredAnimator.cancel()
                hundredPlayed = false
                zeroPlayed = false
                // Between the ends the icon spans 0.25..0.75 linearly, e.g. 40 gives 0.45.
                iconView.progress = 0.25f + (0.5f * result.toFloat()) / 100
            } else {
                zeroAnimator.cancel()
                zeroPlayed = false
                if (!hundredAnimator.isRunning && !hundredPlayed) {
                    hundredAnimator.start()
                }
                hundredPlayed = true
            }
        } else {
            // At 0 the full-volume animation is stopped before the mute one runs, so the two never
            // fight over the icon.
            hundredAnimator.cancel()
            hundredPlayed = false
            if (!zeroAnimator.isRunning && !zeroPlayed) {
                zeroAnimator.start()
            }
            zeroPlayed = true
        }
        return result
    }

    override fun getTitle(): String {
        return XGContextCompat.getString(context, R.string.adr)
    }

    override fun getIconFileName(): String {
        return "sound_animator.json"
    }

    override fun getProgressRatio(): Float {
        return 0.8f
    }

    override fun initViews() {
        super.initViews()
        layer.videoStateInquirer?.let {
            // Volume 6 of 15 shows as 40.
            progressBar.progress = Math.round(it.volume / it.maxVolume * 100)
        }
    }

    override fun updateDataAndUI() {
        super.updateDataAndUI()
        layer.videoStateInquirer?.let {
            val volumePercent = Math.round(it.volume / it.maxVolume * 100)
            progressBar.progress = volumePercent
            // Outside a drag, the ends jump directly to their final frames without animating.
            when (volumePercent) {
                0 -> {
                    iconView.progress = 0f
                }
                100 -> {
                    iconView.progress = 1.0f
                }
                else -> {
                    iconView.progress = 0.25f + (0.5f * volumePercent) / 100
                }
            }
        }
    }

    override fun handleProgressTouchUp() {
        super.handleProgressTouchUp()
        val videoStateInquirer = layer.videoStateInquirer
        // Reported once per gesture, on release, with the same position and interactive-mode rules
        // as brightness.
        videoStateInquirer?.let { inquirer ->
            VideoEventReporter.reportAdjustVolume(
                layer.playEntity,
                inquirer.currentPosition.toLong(),
                "player",
                if (inquirer.isVideoPlayCompleted) 100 else PercentUtils.toPercent(inquirer.currentPosition.toLong(), inquirer.duration.toLong()),
                layer.getLayerStateInquirer(PlayerTitleView::class.java)?.isInInteractiveModeOn()?.not() ?: true
            )
        }
    }
}
