package com.alvabex.quality.specific.fps

import com.bytedance.apm.trace.fps.FpsTracer

/**
 * Keeps each fps sample the tracer gives.
 */
class FrameTimeCallback(private val frameTimes: ArrayList<Double>) : FpsTracer.IFPSCallBack {
    override fun fpsCallBack(fps: Double) {
        synchronized(frameTimes) {
            frameTimes.add(fps)
        }
    }
}
