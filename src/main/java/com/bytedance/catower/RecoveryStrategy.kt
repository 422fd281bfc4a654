/*
 * Tracks whether recovery is allowed, switching it off while the device situation is Low and back
 * on for any other device situation.
 */
package com.bytedance.catower

/**
 * Starts true, so recovery is allowed until a Low device situation is reported.
 */
class RecoveryStrategy(private var recoveryEnabled: Boolean = true) : CatowerListener {

    override fun onCacheSituationChange(oldCache: CacheSituation, newCache: CacheSituation) {
        super.onCacheSituationChange(oldCache, newCache)
        //recovery can not treat this situation.
    }

    override fun onDeviceSituationChange(oldDevice: DeviceSituation, newDevice: DeviceSituation) {
        super.onDeviceSituationChange(oldDevice, newDevice)
        // Only the new situation counts, so repeated Low reports keep it false.
        recoveryEnabled = (newDevice != DeviceSituation.Low)
    }

    override fun onNetworkSituationChange(
        oldNetwork: NetworkSituation,
        newNetwork: NetworkSituation
    ) {
        super.onNetworkSituationChange(oldNetwork, newNetwork)
        //recovery can not treat this situation.
    }

    /**
     * This and the remaining callbacks only forward to the listener defaults and never change
     * recoveryEnabled.
     */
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
