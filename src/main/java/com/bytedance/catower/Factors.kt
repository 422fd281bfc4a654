package com.bytedance.catower

/**
 * Memory state: the share of memory still available, from 0 to 1.
 */
data class MemoryFactor(val availableRatio: Float) {
    fun ratio(): Float = availableRatio
}

/**
 * Number of threads the process runs.
 */
data class ThreadFactor(val count: Int) {
    fun getThreadCount(): Int = count
}

/**
 * A network quality measurement: the effective connection type (the network stack's values:
 * 0 unknown, 1 offline, 2 slow 2G, 3 2G, 4 3G, 5 4G and better), round-trip times in ms and
 * downstream throughput in kbps where known.
 */
data class NetworkRTT(
    val effectiveConnectionType: Int,
    val transportRtt: Int?,
    val httpRtt: Int?,
    val downstreamThroughput: Int?
) {
    companion object {
        /**
         * Nothing measured yet.
         */
        @JvmStatic
        fun getDefault(): NetworkRTT = NetworkRTT(0, null, null, null)
    }
}
