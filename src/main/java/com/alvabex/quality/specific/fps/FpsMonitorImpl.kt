/*
 * Samples frame timing for named events with FpsTracer. startWithEvent applies sampling, registers
 * an FpsObject holding the frame-duration list and the drop-frame histogram list, and starts the
 * tracer. endWithEvent stops the tracer and posts a finishing runnable to the main thread 200 ms
 * later. doCalculate turns an FpsObject into an FpsValue. The map is the state these methods
 * share, and an event must be started before it is ended or cancelled.
 */
package com.alvabex.quality.specific.fps

import android.os.SystemClock
import com.bytedance.apm.trace.fps.FpsTracer
import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.FpsException
import com.alvabex.quality.protocol.fps.FpsValue
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.alvabex.quality.specific.base.QualityProxy
import com.alvabex.utility.GlobalHandler
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow
import kotlin.random.Random
import org.json.JSONObject

class FpsMonitorImpl : IFpsMonitor {

    /**
     * Holds one entry per running event, and FpsEvent equality decides which events count as
     * duplicates.
     */
    internal val fpsObjectMap = ConcurrentHashMap<FpsEvent, FpsObject>()

    private var targetFps = 60.0

    /**
     * This value is drawn once per instance in 0..99, so every unforced event on this monitor gets
     * the same sampling decision; with a percent of 30, only draws 0..29 are monitored.
     */
    private val RANDOM by lazy {
        Random.nextInt(0 ,100)
    }

    /**
     * doCalculate indexes this list by histogram key 0..59, so it must have at least 60 entries.
     */
    private val frameTimeBuckets = listOf(0, 10, 21, 44, 47, 92, 97, 102, 108, 193, 203, 214, 225, 237, 249, 262, 276, 405, 426, 448, 471, 495, 520, 547, 575, 604, 635, 667, 701, 737, 774, 813, 854, 897, 942, 990, 1040, 1093, 1148, 1206, 1267, 1331, 1398, 1468, 1542, 1620, 1702, 1788, 1878, 1972, 2071, 2175, 2284, 2399, 2519, 2645, 2778, 2917, 3063, 3217, 3378)

    @Throws(FpsException::class)
    override fun startWithEvent(event: FpsEvent) {
        // Sampling is skipped when the event forces monitoring or the build is a test channel.
        if (!event.isForceMonitor && !QualityProxy.instance.isTestChannel() && (RANDOM >= QualityProxy.instance.getInt("fps_monitor_sample_percent"))) {
            // 随机抽样监控
            return
        }
        if (fpsObjectMap.containsKey(event)) {
            throw FpsException("same type event is ALREADY running")
        }
        val tag = event.toString()
        val tracer = FpsTracer(tag)
        val frameTimes = ArrayList<Double>()
        val dropFrameInfos = ArrayList<JSONObject>()
        // The callbacks append into these same lists, so the FpsObject sees the data as it
        // arrives; the map entry is stored before the tracer starts.
        val fpsObject = FpsObject(tracer, frameDurations = frameTimes, fpsHistograms = dropFrameInfos)
        fpsObjectMap[event] = fpsObject
        tracer.setIFPSCallBack(FrameTimeCallback(frameTimes))
        tracer.setDropFrameCallback(DropFrameCallback(dropFrameInfos))
        tracer.start()
    }

    @Throws(FpsException::class)
    fun endWithEvent(event: FpsEvent, callBack: ((FpsValue) -> Unit)?) {
        if (!fpsObjectMap.containsKey(event)) {
            throw FpsException("don't have any same type event NOW running")
        }
        // The map entry is not removed here.
        fpsObjectMap[event]?.let {
            it.tracer.stop()

            //延迟200ms
            GlobalHandler.getMainHandler().postDelayed(EndWithEventRunnable(it ,this, event ,callBack), 200)
        }

    }

    internal fun doCalculate(fpsObject: FpsObject) : FpsValue {
        // cost is the milliseconds elapsed since the FpsObject's startTime.
        val cost = SystemClock.elapsedRealtime() - fpsObject.startTime
        val frameTimes = fpsObject.frameDurations
        val avg = if (frameTimes.isNotEmpty()) {
            val sum: Double = frameTimes.sum()
            sum / frameTimes.size
        } else {
            0.0
        }
        var variance = 0.0
        if (frameTimes.isNotEmpty()) {
            // This is the population variance; for durations [16, 18] the average is 17 and the
            // variance is 1.
            variance = frameTimes.map { (it - avg).pow(2) }.sum() / frameTimes.size
        }
        // totalFpsNum is cost times the average duration divided by 1000.
        val avgFps = cost * avg / 1000
        var maxFps = 0
        var frameSum = 0
        var frameTimeSum = 0L
        var froze1 = 0
        var froze3 = 0
        var froze7 = 0
        var froze14 = 0
        var dropFrame = 0
        // Each item maps string keys "0".."59" to counts. For {"2":3,"45":1}, frameSum is
        // 2*3+45=51, froze1 is 3, froze14 is 1, and dropFrame is 1.
        fpsObject.fpsHistograms.forEach { item ->
            for (key in 0 until 60){
                val valueCount = item.optInt(key.toString(), 0)
                val value = key * valueCount
                frameSum += value

                if (valueCount > 0) {
                    // After the loop, maxFps is the highest nonzero key of the last item that has
                    // any nonzero count, because a later item overwrites it.
                    maxFps = key
                }
                frameTimeSum += value * frameTimeBuckets[key]

                // Key 0 falls in no bucket, so its counts are not added to any froze total.
                when(key) {
                    in 1..2 -> {
                        froze1 += valueCount
                    }
                    in 3..6 -> {
                        froze3 += valueCount
                    }
                    in 7..13 -> {
                        froze7 += valueCount
                    }
                    in 14..59 -> {
                        froze14 += valueCount
                    }
                }
            }
            // 计算掉帧次数
            for (j in (targetFps * 0.7).toInt()..59) {
                val valueCount = item.optInt(j.toString(), 0)
                dropFrame += valueCount
            }
        }
        return FpsValue(
            cost = cost,
            avgFps = avg,
            variance = variance,
            totalFpsNum = avgFps,
            maxFps = maxFps,
            frameSum = frameSum,
            frameTimeSum = frameTimeSum,
            froze1 = froze1,
            froze3 = froze3,
            froze7 = froze7,
            froze14 = froze14,
            dropFrameSum = dropFrame
        )
    }

    /**
     * These quiet wrappers swallow FpsException, so a duplicate start or a missing event does
     * nothing.
     */
    override fun startWithEventQuietly(event: FpsEvent) {
        try {
            startWithEvent(event)
        } catch (e: FpsException) {
            // do nothing
        }
    }

    override fun endAllQuietly() {
        try {
            endAll()
        } catch (e: FpsException) {
            // do nothing
        }
    }

    /**
     * 取消FPS监控
     */
    override fun cancelWithEventQuietly(event: FpsEvent) {
        // cancel
        fpsObjectMap.remove(event)?.let {
            it.tracer.stop()
        }
    }

    override fun endWithEventQuietly(event: FpsEvent, callBack: ((FpsValue) -> Unit)?) {
        try {
            endWithEvent(event, callBack)
        } catch (e: FpsException) {
            // do nothing
        }
    }

    @Throws(FpsException::class)
    fun endAll() {
        // Each running key is ended with no callback; an FpsException from any one of them stops
        // the loop.
        for (event in fpsObjectMap.keys) {
            endWithEvent(event, null)
        }
    }
}
