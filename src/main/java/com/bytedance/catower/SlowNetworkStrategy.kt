/*
 * Tracks whether the network situation is Slow in the mutable slowNetwork flag, which is true by
 * default until the first network situation change arrives. Only the network situation callback
 * adds behaviour; every other override just forwards to the CatowerListener default.
 */
package com.bytedance.catower

class SlowNetworkStrategy(var slowNetwork: Boolean = true) : CatowerListener {

    override fun onCacheSituationChange(
        oldCache: CacheSituation,
        newCache: CacheSituation
    ) {
        super.onCacheSituationChange(oldCache, newCache)
    }

    override fun onDeviceSituationChange(
        oldDevice: DeviceSituation,
        newDevice: DeviceSituation
    ) {
        super.onDeviceSituationChange(oldDevice, newDevice)
    }

    override fun onNetworkSituationChange(
        oldNetwork: NetworkSituation,
        newNetwork: NetworkSituation
    ) {
        super.onNetworkSituationChange(oldNetwork, newNetwork)
        // Assigned after the super call from the new value alone: Slow gives true and any other
        // network situation gives false, whatever the old one was.
        slowNetwork = newNetwork == NetworkSituation.Slow
    }

    override fun onBusySituationChange(
        oldBusy: SystemBusySituation,
        newBusy: SystemBusySituation
    ) {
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

    override fun onThreadFactorChange(factor: ThreadFactor) {
        super.onThreadFactorChange(factor)
    }

    override fun onFactorChange(factor: Any) {
        super.onFactorChange(factor)
    }
}
