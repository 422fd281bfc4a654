package com.alvabex.quality.specific.fps

import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.FpsValue
import com.alvabex.quality.specific.base.QualityProxy

/**
 * Ends a measurement once the tracer has delivered its last data: the event leaves the running
 * set, its value is computed, handed to the callback and logged as an "fps_monitor" event.
 */
class EndWithEventRunnable(
    private val fpsObject: FpsObject,
    private val monitor: FpsMonitorImpl,
    private val event: FpsEvent,
    private val callBack: ((FpsValue) -> Unit)?
) : Runnable {
    override fun run() {
        monitor.fpsObjectMap.remove(event)
        val value = monitor.doCalculate(fpsObject)
        callBack?.invoke(value)
        try {
            QualityProxy.instance.eventV3("fps_monitor") {
                put("name", event.name)
                put("action", event.action.value)
                put("scene", event.scene)
                put("page_name", event.pageName)
                put("ext_info", event.extInfo)
                put("cost", value.cost)
                put("avg_fps", value.avgFps)
                put("variance", value.variance)
                put("total_fps_num", value.totalFpsNum)
                put("max_drop", value.maxFps)
                put("frame_sum", value.frameSum)
                put("frame_time_sum", value.frameTimeSum)
                put("froze_1", value.froze1)
                put("froze_3", value.froze3)
                put("froze_7", value.froze7)
                put("froze_14", value.froze14)
                put("drop_frame_sum", value.dropFrameSum)
            }
        } catch (e: Throwable) {
            // QualityProxy has no provider before QualityInitTask runs; the value still went to
            // the callback.
        }
    }
}
