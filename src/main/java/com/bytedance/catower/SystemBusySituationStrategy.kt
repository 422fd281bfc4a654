/*
 * Tracks how busy the system is from its thread count. Only onThreadFactorChange changes the
 * stored level, and every other listener callback defers to the CatowerListener implementation.
 * Callers read the current level through getBusy, which reports General until the first thread
 * factor arrives. Equality and hashing both depend on that level alone.
 */
package com.bytedance.catower

/**
 * 线程数不超过50算空闲，不超过150算正常，超过150算忙
 */
class SystemBusySituationStrategy(private var busy: SystemBusySituation = SystemBusySituation.General) : CatowerListener {

    fun getBusy(): SystemBusySituation {
        return busy
    }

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
        super.onMemoryFactorChange(factor)
    }

    override fun onNetworkRTTChange(factor: NetworkRTT) {
        super.onNetworkRTTChange(factor)
    }

    /**
     * Comparisons are strict, so exactly 150 threads stays General, exactly 50 stays Idle and 151
     * gives Busy.
     */
    override fun onThreadFactorChange(factor: ThreadFactor) {
        busy = when {
            factor.getThreadCount() > 150 -> SystemBusySituation.Busy
            factor.getThreadCount() > 50 -> SystemBusySituation.General
            else -> SystemBusySituation.Idle
        }
    }

    override fun onFactorChange(factor: Any) {
        super.onFactorChange(factor)
    }

    /**
     * Two strategies are equal when they are the same instance or hold the same busy level. This
     * matches hashCode, which hashes only busy.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SystemBusySituationStrategy && busy == other.busy) {
                return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return busy.hashCode()
    }

    override fun toString(): String {
        return "SystemBusySituationStrategy(busy=$busy)"
    }
}
