package com.alvabex.landscape.video.specific.statistic

import android.os.Handler
import android.os.HandlerThread
import com.alvabex.feature.video.player.layer.progress.ThumbProgressInfo
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity

/**
 * Every public entry point only posts a task and returns, so callers on the UI or player thread
 * never run report work themselves. All tasks share one HandlerThread and run one at a time, in
 * the order they were posted.
 */
object VideoEventReporter {
    /**
     * Created on first use of asyncHandler and started there. Nothing in this object quits it, so
     * once started it lasts for the rest of the process.
     */
    private val asyncThread by lazy(AsyncThreadInit)
    /**
     * lazy() defaults to synchronized mode, so racing first calls from different threads still
     * start the thread and build the Handler exactly once.
     */
    private val asyncHandler by lazy(AsyncHandlerInit)
    @JvmStatic
    fun reportVideoPlayLV(entity: PlayEntity, hasSubtitle: Boolean, isAuto: Boolean) {
        // The first report from any method triggers the lazy setup here, so the first call pays
        // for the thread start.
        asyncHandler.post(DualFlagEventStatTask(entity, hasSubtitle, isAuto))
    }

    @JvmStatic
    fun reportVideoPlayMV(entity: PlayEntity, hasSubtitle: Boolean, isAuto: Boolean) {
        asyncHandler.post(DualFlagStatTask(entity, hasSubtitle, isAuto))
    }

    @JvmStatic
    fun reportVideoPauseLV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedIndexEventStatTask(entity, percent, duration, isAuto))
    }

    @JvmStatic
    fun reportVideoPauseMV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedIndexStatTask(entity, percent, duration, isAuto))
    }

    @JvmStatic
    fun reportVideoOverSegmentLV(entity: PlayEntity, percent: Long, duration: Long, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DualTimeEventStatTask(entity, percent, duration, isAuto, isCached))
    }

    @JvmStatic
    fun reportVideoOverSegmentMV(entity: PlayEntity, percent: Long, duration: Long, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DualTimeStatTask(entity, percent, duration, isAuto, isCached))
    }

    @JvmStatic
    fun reportVideoOverLV(entity: PlayEntity, percent: Long, duration: Int, maxPlayed: Int, totalPlayed: Int, intent: String, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DetailedEventStatTask(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached))
    }

    @JvmStatic
    fun reportVideoOverMV(entity: PlayEntity, percent: Long, duration: Int, maxPlayed: Int, totalPlayed: Int, intent: String, isAuto: Boolean, isCached: Boolean) {
        asyncHandler.post(DetailedStatTask(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached))
    }

    @JvmStatic
    fun reportVideoContinuePlayLV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedCategoryStatTask(entity, percent, duration, isAuto))
    }

    @JvmStatic
    fun reportVideoContinuePlayMV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
        asyncHandler.post(TimedStatTask(entity, percent, duration, isAuto))
    }

    @JvmStatic
    fun reportMoreClick(entity: PlayEntity, item: String) {
        asyncHandler.post(NamedStatTask(entity, item))
    }

    @JvmStatic
    fun reportLoopClick(entity: PlayEntity, type: String) {
        asyncHandler.post(NamedEventStatTask(entity, type))
    }

    @JvmStatic
    fun reportLoopExit(entity: PlayEntity, type: String) {
        asyncHandler.post(NamedCategoryStatTask(entity, type))
    }

    @JvmStatic
    fun reportFullscreen(entity: PlayEntity, fullscreen: Boolean) {
        asyncHandler.post(EntityFlagStatTask(entity, fullscreen))
    }

    @JvmStatic
    fun reportFitScreen(entity: PlayEntity, fitMode: String, fullscreen: Boolean) {
        asyncHandler.post(FlaggedStatTask(entity, fitMode, fullscreen))
    }

    @JvmStatic
    fun reportDislikeEvent(entity: PlayEntity, dislikeValue: String, fullscreen: Boolean) {
        asyncHandler.post(FlaggedEventStatTask(entity, dislikeValue, fullscreen))
    }

    @JvmStatic
    fun reportClaritySwitch(entity: PlayEntity, event: String, position: String, gearFrom: String, gearTo: String, duration: Long, index: Int, fullscreen: Boolean) {
        asyncHandler.post(SourcePlayStatTask(entity, event, position, gearFrom, gearTo, duration, index, fullscreen))
    }

    @JvmStatic
    fun reportAdjustVolume(entity: PlayEntity, duration: Long, validity: String, index: Int, fullscreen: Boolean) {
        asyncHandler.post(TimedPlayEventTask(entity, duration, validity, index, fullscreen))
    }

    @JvmStatic
    fun reportAdjustScreenGesture(entity: PlayEntity, type: Int) {
        asyncHandler.post(EntityIndexStatTask(entity, type))
    }

    /**
     * progressInfo may be null and is passed through unchanged; the task stores it as nullable and
     * does not check it.
     */
    @JvmStatic
    fun reportAdjustProgress(entity: PlayEntity, validity: String, estEndTime: Long, adjustProgress: Int, totalTime: Long, duration: Int, progressInfo: ThumbProgressInfo?, minorProgress: Long, mode: Boolean) {
        asyncHandler.post(FullPlayStatTask(entity, validity, estEndTime, adjustProgress, totalTime, duration, progressInfo, minorProgress, mode))
    }

    /**
     * The arguments are passed on in the same order they arrive, so callers must keep that order
     * even where a parameter name does not match the value.
     */
    @JvmStatic
    fun reportAdjustPlaySpeed(entity: PlayEntity, volume: String, brightness: Float, currentPlaySpeed: Int, startOrEnd: Int, mode: Boolean) {
        asyncHandler.post(RateChangeStatTask(entity, volume, brightness, currentPlaySpeed, startOrEnd, mode))
    }

    @JvmStatic
    fun reportAdjustBrightness(entity: PlayEntity, duration: Long, validity: String, index: Int, fullscreen: Boolean) {
        asyncHandler.post(TimedPlayStatTask(entity, duration, validity, index, fullscreen))
    }

    // Workers invoked by the tasks below on the event thread.
    private fun doReportVideoPlayLV(entity: PlayEntity, hasSubtitle: Boolean, isAuto: Boolean) {
    }

    private fun doReportVideoPlayMV(entity: PlayEntity, hasSubtitle: Boolean, isAuto: Boolean) {
    }

    private fun doReportVideoPauseLV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
    }

    private fun doReportVideoPauseMV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
    }

    private fun doReportVideoOverSegmentLV(entity: PlayEntity, percent: Long, duration: Long, isAuto: Boolean, isCached: Boolean) {
    }

    private fun doReportVideoOverSegmentMV(entity: PlayEntity, percent: Long, duration: Long, isAuto: Boolean, isCached: Boolean) {
    }

    private fun doReportVideoOverLV(entity: PlayEntity, percent: Long, duration: Int, maxPlayed: Int, totalPlayed: Int, intent: String, isAuto: Boolean, isCached: Boolean) {
    }

    private fun doReportVideoOverMV(entity: PlayEntity, percent: Long, duration: Int, maxPlayed: Int, totalPlayed: Int, intent: String, isAuto: Boolean, isCached: Boolean) {
    }

    private fun doReportVideoContinuePlayLV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
    }

    private fun doReportVideoContinuePlayMV(entity: PlayEntity, percent: Long, duration: Int, isAuto: Boolean) {
    }

    private fun doReportMoreClick(entity: PlayEntity, item: String) {
    }

    private fun doReportLoopClick(entity: PlayEntity, type: String) {
    }

    private fun doReportLoopExit(entity: PlayEntity, type: String) {
    }

    private fun doReportFullscreen(entity: PlayEntity, fullscreen: Boolean) {
    }

    private fun doReportFitScreen(entity: PlayEntity, fitMode: String, fullscreen: Boolean) {
    }

    private fun doReportDislikeEvent(entity: PlayEntity, dislikeValue: String, fullscreen: Boolean) {
    }

    private fun doReportClaritySwitch(entity: PlayEntity, event: String, position: String, gearFrom: String, gearTo: String, duration: Long, index: Int, fullscreen: Boolean) {
    }

    private fun doReportAdjustVolume(entity: PlayEntity, duration: Long, validity: String, index: Int, fullscreen: Boolean) {
    }

    private fun doReportAdjustScreenGesture(entity: PlayEntity, type: Int) {
    }

    private fun doReportAdjustProgress(entity: PlayEntity, validity: String, estEndTime: Long, adjustProgress: Int, totalTime: Long, duration: Int, progressInfo: ThumbProgressInfo?, minorProgress: Long, mode: Boolean) {
    }

    private fun doReportAdjustPlaySpeed(entity: PlayEntity, volume: String, brightness: Float, currentPlaySpeed: Int, startOrEnd: Int, mode: Boolean) {
    }

    private fun doReportAdjustBrightness(entity: PlayEntity, duration: Long, validity: String, index: Int, fullscreen: Boolean) {
    }

    /**
     * Runs only doReportVideoPlayLV. The class names here do not follow the report names, so go by
     * the call in run() when matching a task to its public entry point. Each task is created in
     * exactly one report* method.
     */
    private class DualFlagEventStatTask(private val entity: PlayEntity, private val hasSubtitle: Boolean, private val isAuto: Boolean) : Runnable {
        override fun run() {
            // The volatile field is read once into a local, so the null check and the fix() call
            // use the same instance even if another thread sets the field between them.
            val fixer = __fixer_ly06__
            // Any non-null result from fix() means the report below is skipped for this task. A
            // null result, or no fixer, falls through to the normal path.
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            // This runs on the event thread, so the do* worker sees the argument values captured
            // when the task was posted, not values read at run time.
            doReportVideoPlayLV(entity, hasSubtitle, isAuto)
        }

        companion object {
            /**
             * Each task class has its own field, so setting it for one event type does not affect
             * the others.
             */
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs only doReportVideoPlayMV, and is posted only by reportVideoPlayMV.
     */
    private class DualFlagStatTask(private val entity: PlayEntity, private val hasSubtitle: Boolean, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoPlayMV(entity, hasSubtitle, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs only doReportVideoPauseLV. percent is a Long and duration is an Int, as in the entry
     * point.
     */
    private class TimedIndexEventStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoPauseLV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class TimedIndexStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoPauseMV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Unlike the pause and continue tasks, duration is a Long here, matching
     * reportVideoOverSegmentLV/MV.
     */
    private class DualTimeEventStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Long, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverSegmentLV(entity, percent, duration, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class DualTimeStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Long, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverSegmentMV(entity, percent, duration, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Carries all eight arguments of reportVideoOverLV unchanged, including intent, which is
     * non-null by type.
     */
    private class DetailedEventStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Int, private val maxPlayed: Int, private val totalPlayed: Int, private val intent: String, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverLV(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class DetailedStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Int, private val maxPlayed: Int, private val totalPlayed: Int, private val intent: String, private val isAuto: Boolean, private val isCached: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoOverMV(entity, percent, duration, maxPlayed, totalPlayed, intent, isAuto, isCached)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs only doReportVideoContinuePlayLV, even though its name gives no hint of that.
     */
    private class TimedCategoryStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoContinuePlayLV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class TimedStatTask(private val entity: PlayEntity, private val percent: Long, private val duration: Int, private val isAuto: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportVideoContinuePlayMV(entity, percent, duration, isAuto)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class NamedStatTask(private val entity: PlayEntity, private val item: String) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportMoreClick(entity, item)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs doReportLoopExit. NamedEventStatTask, just below, runs doReportLoopClick, so these two
     * are easy to swap by mistake.
     */
    private class NamedCategoryStatTask(private val entity: PlayEntity, private val type: String) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportLoopExit(entity, type)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class NamedEventStatTask(private val entity: PlayEntity, private val type: String) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportLoopClick(entity, type)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class EntityFlagStatTask(private val entity: PlayEntity, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportFullscreen(entity, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class FlaggedStatTask(private val entity: PlayEntity, private val fitMode: String, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportFitScreen(entity, fitMode, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class FlaggedEventStatTask(private val entity: PlayEntity, private val dislikeValue: String, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportDislikeEvent(entity, dislikeValue, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs only doReportClaritySwitch. The four strings are passed on in the order event,
     * position, gearFrom, gearTo.
     */
    private class SourcePlayStatTask(private val entity: PlayEntity, private val event: String, private val position: String, private val gearFrom: String, private val gearTo: String, private val duration: Long, private val index: Int, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportClaritySwitch(entity, event, position, gearFrom, gearTo, duration, index, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs doReportAdjustVolume. TimedPlayStatTask has the same fields but runs
     * doReportAdjustBrightness, so pick by the call, not by the field list.
     */
    private class TimedPlayEventTask(private val entity: PlayEntity, private val duration: Long, private val validity: String, private val index: Int, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustVolume(entity, duration, validity, index, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class EntityIndexStatTask(private val entity: PlayEntity, private val type: Int) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustScreenGesture(entity, type)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class FullPlayStatTask(private val entity: PlayEntity, private val validity: String, private val estEndTime: Long, private val adjustProgress: Int, private val totalTime: Long, private val duration: Int, private val progressInfo: ThumbProgressInfo?, private val minorProgress: Long, private val mode: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustProgress(entity, validity, estEndTime, adjustProgress, totalTime, duration, progressInfo, minorProgress, mode)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * Runs only doReportAdjustPlaySpeed. Fields keep the entry point's parameter names and order.
     */
    private class RateChangeStatTask(private val entity: PlayEntity, private val volume: String, private val brightness: Float, private val currentPlaySpeed: Int, private val startOrEnd: Int, private val mode: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustPlaySpeed(entity, volume, brightness, currentPlaySpeed, startOrEnd, mode)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    private class TimedPlayStatTask(private val entity: PlayEntity, private val duration: Long, private val validity: String, private val index: Int, private val fullscreen: Boolean) : Runnable {
        override fun run() {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("run", "()V", this, arrayOf<Any>()) != null) {
                return
            }

            doReportAdjustBrightness(entity, duration, validity, index, fullscreen)
        }

        companion object {
            @Volatile
            private var __fixer_ly06__: IFixer? = null
        }
    }

    /**
     * This is the initializer handed to lazy() for asyncThread, so invoke() runs at most once
     * unless it throws. If it throws, the next access tries again.
     */
    private object AsyncThreadInit : () -> HandlerThread {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * The thread is only constructed here. It is started in AsyncHandlerInit.
         */
        override fun invoke(): HandlerThread {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                // When the fixer supplies a result, its value must be a HandlerThread, otherwise
                // the cast throws. Whether that thread has been started is up to the supplier,
                // because AsyncHandlerInit will still call start() on it.
                val __fixer_ret = fixer.fix("invoke", "()Landroid/os/HandlerThread;", this, arrayOf<Any>())
                if (__fixer_ret != null) {
                    return __fixer_ret.value as HandlerThread
                }
            }
            // This name is what thread dumps and profilers show for the event thread.
            return HandlerThread("PlayerCoreEventThread")
        }
    }

    /**
     * This is the initializer for asyncHandler. If the fixer returns a result here, asyncThread is
     * never touched, so the event thread is neither created nor started.
     */
    private object AsyncHandlerInit : () -> Handler {
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        /**
         * Any Handler returned through the fixer decides which thread runs every posted task.
         */
        override fun invoke(): Handler {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val __fixer_ret = fixer.fix("invoke", "()Landroid/os/Handler;", this, arrayOf<Any>())
                if (__fixer_ret != null) {
                    return __fixer_ret.value as Handler
                }
            }
            // start() must come before looper. Before start(), HandlerThread.getLooper() returns
            // null, and Handler(null) would throw. Calling start() twice on the same thread throws
            // IllegalThreadStateException, and the synchronized lazy makes sure this runs only
            // once.
            asyncThread.start()
            // getLooper() blocks until the new thread has prepared its Looper, so the Handler is
            // bound to a live queue when it is returned.
            return Handler(asyncThread.looper)
        }
    }


}
