/*
 * Pauses the Fresco image pipeline while a list scrolls or flings fast, and resumes it when
 * scrolling slows or stops settling. Scroll callbacks compare speed against two thresholds held in
 * mutable fields. initTracker may replace those thresholds from app settings, but only when the
 * smart-fling experiment was on at construction.
 */
package com.alvabex.base.opt.image

import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.alvabex.abclient.specific.AbClientExperiments
import com.alvabex.base.appsetting.AppSettings
import kotlin.math.abs

class SmartImageLoadController : ScrollTracker.ScrollChangeListener {
    val TAG = "SmartImageLoadController"
    var thresholdResume: Int = 80
    var thresholdPause: Int = 120
    /**
     * Read once when the instance is built, so later experiment changes do not affect this
     * instance.
     */
    private var switchOn: Boolean = AbClientExperiments.isSmartFlingEnabled()

    private fun pauseLoad() {
        if (!Fresco.getImagePipeline().isPaused) {
            Fresco.getImagePipeline().pause()
        }
    }

    private fun resumeLoad() {
        if (Fresco.getImagePipeline().isPaused) {
            Fresco.getImagePipeline().resume()
        }
    }

    /**
     * With the experiment on, the pause threshold is the fixed 140 and the stored pause setting is
     * ignored; the resume threshold always comes from settings.
     */
    private fun settingsThreshold() {
        var resumeThreshold = AppSettings.inst().mFrescoResumeThreshold.get()
        var pauseThreshold = AppSettings.inst().mFrescoPauseThreshold.get()
        var alphaPause = HIGH_THRESHOLD_PAUSE
        setThreshold(resumeThreshold, if (AbClientExperiments.isSmartFlingEnabled()) alphaPause else pauseThreshold)
    }

    private fun smartFling(): Boolean {
        return switchOn
    }

    /**
     * The list view argument is not used; with the switch off, the defaults 80 and 120 stay unless
     * setThreshold is called.
     */
    fun initTracker(recyclerView: RecyclerView) {
        if (!smartFling()) return
        settingsThreshold()
    }

    fun setThreshold(thresholdResume: Int, thresholdPause: Int) {
        this.thresholdResume = thresholdResume
        this.thresholdPause = thresholdPause
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (abs(velocityY) > thresholdPause) {
            pauseLoad()
        }
        return false
    }

    // Resume image loading when scrolling slows down, pause it when scrolling gets fast.
    override fun onScroll(dx: Int, dy: Int, offset: Int) {
        // Offsets from thresholdResume up to thresholdPause change nothing. With 80 and 120, an
        // offset of -100 leaves the pipeline as it is, 60 resumes it and 130 pauses it.
        if (abs(offset) < thresholdResume) {
            resumeLoad()
        }

        if (abs(offset) > thresholdPause) {
            pauseLoad()
        }
    }

    override fun onStatusChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_SETTLING) resumeLoad()
    }

    companion object {
        private const val HIGH_THRESHOLD_PAUSE = 140
    }
}
