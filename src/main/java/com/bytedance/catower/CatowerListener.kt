package com.bytedance.catower

/**
 * Told of every factor the app reports and of every situation that changes because of it. All
 * callbacks do nothing by default; onFactorChange hands a factor to the callback of its type.
 */
interface CatowerListener {

    fun onCacheSituationChange(oldCache: CacheSituation, newCache: CacheSituation) {
    }

    fun onDeviceSituationChange(oldDevice: DeviceSituation, newDevice: DeviceSituation) {
    }

    fun onNetworkSituationChange(oldNetwork: NetworkSituation, newNetwork: NetworkSituation) {
    }

    fun onBusySituationChange(oldBusy: SystemBusySituation, newBusy: SystemBusySituation) {
    }

    fun onDeviceFactorChange(factor: DeviceFactor) {
    }

    fun onMemoryFactorChange(factor: MemoryFactor) {
    }

    fun onNetworkRTTChange(factor: NetworkRTT) {
    }

    fun onThreadFactorChange(factor: ThreadFactor) {
    }

    fun onFactorChange(factor: Any) {
        when (factor) {
            is DeviceFactor -> onDeviceFactorChange(factor)
            is MemoryFactor -> onMemoryFactorChange(factor)
            is NetworkRTT -> onNetworkRTTChange(factor)
            is ThreadFactor -> onThreadFactorChange(factor)
        }
    }
}
