/*
 * Splits the landscape seek bar into weighted segments from the video model's opening and ending
 * marks, and collapses it to one segment while the user seeks. Seek callbacks and the refresh
 * event choose between setLongSeekTs and hideLongSeekTs, which both reset seekBar's weights and
 * redraw it. Each method first offers its call to fixerHook; when the hook returns a non-null
 * result, the method returns at once, or returns that result's value, and skips its own body.
 */
package com.alvabex.landscape.video.specific.layer.lvideo

import com.alvabex.landscape.video.specific.blur.PlayEntityHelper
import com.alvabex.landscape.video.specific.layer.base.LandscapeSeekLayer
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.event.IVideoLayerEvent

class BottomSeekbarLayer : LandscapeSeekLayer() {

    companion object {
        /**
         * Volatile so that a hook set from another thread is seen; each method copies it into a
         * local, so the null check and the call use the same instance.
         */
        @Volatile
        @JvmStatic
        private var fixerHook: IFixer? = null
    }

    override fun onGestureSeekBegin() {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("onGestureSeekBegin", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        super.onGestureSeekBegin()
        hideLongSeekTs()
    }


    override fun onProgressChanged(progress: Float, fromUser: Boolean, fromTouch: Boolean, percent: Float, duration: Float) {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("onProgressChanged", "(FZZFF)V", this, arrayOf<Any>(progress, fromUser, fromTouch, percent, duration)) != null) {
            return
        }
        // Only user-driven changes collapse the bar, and only when getState() is not 3; while the
        // state is 3 the segments stay.
        if (fromUser && getState() != 3) {
            hideLongSeekTs()
        }
        super.onProgressChanged(progress, fromUser, fromTouch, percent, duration)
    }

    private fun hideLongSeekTs() {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("hideLongSeekTs", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // A single weight of 1 makes the whole bar one segment.
        seekBar.setSegmentWeights(intArrayOf(1))
        seekBar.invalidate()
    }

    override fun onStopTrackingTouch(source: Int) {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("onStopTrackingTouch", "(I)V", this, arrayOf<Any>(source)) != null) {
            return
        }
        // The segments come back before super runs, in the same state 3 that onProgressChanged
        // leaves alone.
        if (getState() == 3) {
            setLongSeekTs()
        }
        super.onStopTrackingTouch(source)
    }

    private fun setLongSeekTs() {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("setLongSeekTs", "()V", this, arrayOf<Any>()) != null) {
            return
        }
        // Nothing changes when either the model or its seek marks are null. Example: mOpening 90,
        // mEnding 1300 and an initial duration of 1400 give weights 90, 1210 and 100; toInt drops
        // any fraction.
        val videoModel = playEntity.videoModel
        val videoSeekTS = videoModel?.videoSeekTS
        videoSeekTS?.run {
            seekBar.setSegmentWeights(
                    intArrayOf(
                            this.mOpening.toInt(),
                            (this.mEnding - this.mOpening).toInt(),
                            (PlayEntityHelper.getInitDuration(playEntity) - this.mEnding).toInt()))
            seekBar.invalidate()
        }
    }

    override fun onGestureSeekEnd(position: Long) {
        val fixer = fixerHook
        if (fixer != null && fixer.fix("onGestureSeekEnd", "(J)V", this, arrayOf<Any>(position)) != null) {
            return
        }
        super.onGestureSeekEnd(position)
        setLongSeekTs()
        // This redraw also runs when setLongSeekTs found no seek marks and changed nothing.
        seekBar.invalidate()
    }

    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        val fixer = fixerHook
        if (fixer != null) {
            val fix = fixer.fix("handleVideoEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, arrayOf<Any?>(event))
            if (fix != null) {
                return fix.value as Boolean
            }
        }
        event?.run {
            when (type) {
                // refresh the opening/ending segments of the seek bar
                1000154 -> if (this@BottomSeekbarLayer.playEntity.videoModel?.videoSeekTS == null) {
                    hideLongSeekTs()
                } else {
                    setLongSeekTs()
                }
            }
        }
        // A null event skips the when block but still reaches super.
        return super.handleVideoEvent(event)
    }

}
