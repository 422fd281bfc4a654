/*
 * Maps memory factor readings to a cache situation, stored in the mutable cache property, which
 * starts as Full. Every other listener callback only forwards to the CatowerListener default
 * implementation.
 */
package com.bytedance.catower

data class CacheSituationStrategy(var cache: CacheSituation = CacheSituation.Full) : CatowerListener {

    override fun onCacheSituationChange(oldCache: CacheSituation, newCache: CacheSituation) {
        super.onCacheSituationChange(oldCache, newCache)
    }

    override fun onDeviceSituationChange(oldDevice: DeviceSituation, newDevice: DeviceSituation) {
        super.onDeviceSituationChange(oldDevice, newDevice)
    }

    override fun onNetworkSituationChange(oldNetwork: NetworkSituation, newNetwork: NetworkSituation) {
        super.onNetworkSituationChange(oldNetwork, newNetwork)
    }

    override fun onBusySituationChange(oldBusy: SystemBusySituation, newBusy: SystemBusySituation) {
        super.onBusySituationChange(oldBusy, newBusy)
    }

    override fun onDeviceFactorChange(factor: DeviceFactor) {
        super.onDeviceFactorChange(factor)
    }

    override fun onMemoryFactorChange(factor: MemoryFactor) {
        // The thresholds are strict: a ratio of 0.95 gives Full, while exactly 0.9 or 0.7 gives
        // General, and exactly 0.5 or 0.3 gives Light. Unlike the other callbacks, this override
        // does not call super.
        cache = if (factor.ratio() > 0.9f) {
            CacheSituation.Full
        } else if (factor.ratio() > 0.5f) {
            CacheSituation.General
        } else {
            CacheSituation.Light
        }
    }

    override fun onNetworkRTTChange(factor: NetworkRTT) {
        super.onNetworkRTTChange(factor)
    }

    override fun onThreadFactorChange(factor: ThreadFactor) {
        super.onThreadFactorChange(factor)
    }

    override fun onFactorChange(factor: Any) {
        super.onFactorChange(factor)
    }
}
