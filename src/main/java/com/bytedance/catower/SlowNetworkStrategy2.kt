package com.bytedance.catower

/**
 * Network handling starts enabled and is off only while the network situation is Slow.
 */
class SlowNetworkStrategy2(private var networkEnabled: Boolean = true) : CatowerListener {

    override fun onCacheSituationChange(oldCache: CacheSituation, newCache: CacheSituation) {
        super.onCacheSituationChange(oldCache, newCache)
        //network can not treat this situation.
    }

    override fun onDeviceSituationChange(oldDevice: DeviceSituation, newDevice: DeviceSituation) {
        super.onDeviceSituationChange(oldDevice, newDevice)
        //network can not treat this situation.
    }

    override fun onNetworkSituationChange(
        oldNetwork: NetworkSituation,
        newNetwork: NetworkSituation
    ) {
        super.onNetworkSituationChange(oldNetwork, newNetwork)
        // Every non-Slow situation re-enables it, whatever the old situation was.
        networkEnabled = (newNetwork != NetworkSituation.Slow)
    }

    override fun onBusySituationChange(
        oldBusy: SystemBusySituation,
        newBusy: SystemBusySituation
    ) {
        super.onBusySituationChange(oldBusy, newBusy)
        //network can not treat this situation.
    }

    /**
     * Factor callbacks, including RTT, never touch networkEnabled. Only the derived network
     * situation does.
     */
    override fun onDeviceFactorChange(factor: DeviceFactor) {
        super.onDeviceFactorChange(factor)
        //network can not treat this situation.
    }

    override fun onMemoryFactorChange(factor: MemoryFactor) {
        super.onMemoryFactorChange(factor)
        //network can not treat this situation.
    }

    override fun onNetworkRTTChange(factor: NetworkRTT) {
        super.onNetworkRTTChange(factor)
        //network can not treat this situation.
    }

    override fun onThreadFactorChange(factor: ThreadFactor) {
        super.onThreadFactorChange(factor)
        //network can not treat this situation.
    }

    override fun onFactorChange(factor: Any) {
        super.onFactorChange(factor)
        //network can not treat this situation.
    }
}
