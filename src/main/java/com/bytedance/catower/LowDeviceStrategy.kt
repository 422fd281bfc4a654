/*
 * Tracks whether the device is outside the Low device situation in the mutable notLowDevice flag,
 * which is true by default until a device situation change is delivered. Only the device situation
 * callback adds behaviour; every other override just forwards to the CatowerListener default.
 */
package com.bytedance.catower

class LowDeviceStrategy(var notLowDevice: Boolean = true) : CatowerListener {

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
        // Runs after the super call and depends only on the new value: any situation other than
        // Low yields true, and Low yields false, whatever the old situation was.
        notLowDevice = newDevice != DeviceSituation.Low
    }

    override fun onNetworkSituationChange(
        oldNetwork: NetworkSituation,
        newNetwork: NetworkSituation
    ) {
        super.onNetworkSituationChange(oldNetwork, newNetwork)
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
