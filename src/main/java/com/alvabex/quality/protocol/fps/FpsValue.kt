package com.alvabex.quality.protocol.fps

/**
 * The result of one fps measurement: its length in ms, the mean fps and its variance, the frame
 * count, the highest dropped-frame bucket, the dropped-frame sums and the freezes by length.
 */
data class FpsValue(
    val cost: Long,
    val avgFps: Double,
    val variance: Double,
    val totalFpsNum: Double,
    val maxFps: Int,
    val frameSum: Int,
    val frameTimeSum: Long,
    val froze1: Int,
    val froze3: Int,
    val froze7: Int,
    val froze14: Int,
    val dropFrameSum: Int
)
