package com.bytedance.catower

/**
 * Demotion starts disabled and is on only while the device situation is Low. For the same
 * situation, it is the opposite of RecoveryStrategy's flag.
 */
class DemotionStrategy(var demotionEnable: Boolean = false) : CatowerListener {


    override fun onCacheSituationChange(oldCache: CacheSituation, newCache: CacheSituation) {
        super.onCacheSituationChange(oldCache, newCache)
        //demotion can not treat this situation.
    }

    override fun onDeviceSituationChange(oldDevice: DeviceSituation, newDevice: DeviceSituation) {
        super.onDeviceSituationChange(oldDevice, newDevice)
        // Any situation other than Low switches demotion off again. This overwrites any value a
        // caller assigned to the public demotionEnable.
        demotionEnable = newDevice == DeviceSituation.Low
    }

    override fun onNetworkSituationChange(
        oldNetwork: NetworkSituation,
        newNetwork: NetworkSituation
    ) {
        super.onNetworkSituationChange(oldNetwork, newNetwork)
        //demotion can not treat this situation.
    }

    override fun onBusySituationChange(
        oldBusy: SystemBusySituation,
        newBusy: SystemBusySituation
    ) {
        super.onBusySituationChange(oldBusy, newBusy)
        //demotion can not treat this situation.
    }

    /**
     * Raw factor callbacks never change the flag. Only the derived device situation does.
     */
    override fun onDeviceFactorChange(factor: DeviceFactor) {
        super.onDeviceFactorChange(factor)
        //demotion can not treat this situation.
    }

    override fun onMemoryFactorChange(factor: MemoryFactor) {
        super.onMemoryFactorChange(factor)
        //demotion can not treat this situation.
    }

    override fun onNetworkRTTChange(factor: NetworkRTT) {
        super.onNetworkRTTChange(factor)
        //demotion can not treat this situation.
    }

    override fun onThreadFactorChange(factor: ThreadFactor) {
        super.onThreadFactorChange(factor)
        //demotion can not treat this situation.
    }

    override fun onFactorChange(factor: Any) {
        super.onFactorChange(factor)
        //demotion can not treat this situation.
    }
}
