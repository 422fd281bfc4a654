package com.alvabex.quality.specific.fps

import android.os.SystemClock
import com.bytedance.apm.trace.fps.FpsTracer
import org.json.JSONObject

/**
 * One running fps measurement: its tracer, when it started, and what the tracer's callbacks have
 * collected (the fps samples and the dropped-frame histograms).
 */
class FpsObject(
    val tracer: FpsTracer,
    val startTime: Long = SystemClock.elapsedRealtime(),
    val frameDurations: ArrayList<Double>,
    val fpsHistograms: ArrayList<JSONObject>
)
