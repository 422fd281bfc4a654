package com.bytedance.catower

/**
 * Derives the network situation from each round-trip measurement.
 */
class NetworkSituationStrategy(var network: NetworkSituation = NetworkSituation.Unknown) : CatowerListener {

    override fun onNetworkRTTChange(factor: NetworkRTT) {
        network = when (factor.effectiveConnectionType) {
            1 -> NetworkSituation.OFFLINE
            2, 3 -> NetworkSituation.Slow
            4 -> NetworkSituation.General
            // 4G and better: excellent when the HTTP round trip is also short.
            5 -> if (factor.httpRtt != null && factor.httpRtt <= EXCELLENT_HTTP_RTT_MS) NetworkSituation.Excellent else NetworkSituation.Good
            else -> NetworkSituation.Unknown
        }
    }

    companion object {
        private const val EXCELLENT_HTTP_RTT_MS = 100
    }
}
