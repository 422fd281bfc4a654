package com.alvabex.quality.specific.fps

import com.bytedance.apm.trace.fps.FpsTracer
import org.json.JSONObject

/**
 * Keeps each dropped-frame histogram the tracer gives (dropped frames -> how often).
 */
class DropFrameCallback(private val dropFrameInfos: ArrayList<JSONObject>) : FpsTracer.IDropFrameCallback {
    override fun dropFrame(histogram: JSONObject) {
        synchronized(dropFrameInfos) {
            dropFrameInfos.add(histogram)
        }
    }
}
