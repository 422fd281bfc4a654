/*
 * Provides a listener that inherits situation handling from AbstractSituationHandler while also
 * implementing CatowerListener, and every callback passes straight through to the CatowerListener
 * implementation. A companion helper maps a device factor's overall score onto one of four
 * DeviceSituation tiers.
 */
package com.bytedance.catower

import com.bytedance.catower.strategy.base.AbstractSituationHandler

open class DefaultSituationListener : AbstractSituationHandler(), CatowerListener {

    /**
     * Each override names CatowerListener explicitly in the super call, so the interface's
     * implementation is the one that runs. Because the class is open, subclasses can override any
     * single callback and leave the rest unchanged.
     */
    override fun onCacheSituationChange(oldCache: CacheSituation, newCache: CacheSituation) {
        super<CatowerListener>.onCacheSituationChange(oldCache, newCache)
    }

    override fun onDeviceSituationChange(oldDevice: DeviceSituation, newDevice: DeviceSituation) {
        super<CatowerListener>.onDeviceSituationChange(oldDevice, newDevice)
    }

    override fun onNetworkSituationChange(oldNetwork: NetworkSituation, newNetwork: NetworkSituation) {
        super<CatowerListener>.onNetworkSituationChange(oldNetwork, newNetwork)
    }

    override fun onBusySituationChange(oldBusy: SystemBusySituation, newBusy: SystemBusySituation) {
        super<CatowerListener>.onBusySituationChange(oldBusy, newBusy)
    }

    override fun onDeviceFactorChange(factor: DeviceFactor) {
        super<CatowerListener>.onDeviceFactorChange(factor)
    }

    override fun onMemoryFactorChange(factor: MemoryFactor) {
        super<CatowerListener>.onMemoryFactorChange(factor)
    }

    override fun onNetworkRTTChange(factor: NetworkRTT) {
        super<CatowerListener>.onNetworkRTTChange(factor)
    }

    override fun onThreadFactorChange(factor: ThreadFactor) {
        super<CatowerListener>.onThreadFactorChange(factor)
    }

    override fun onFactorChange(factor: Any) {
        super<CatowerListener>.onFactorChange(factor)
    }

    companion object {
        /**
         * Thresholds are tested in ascending order and each bound is inclusive, so a score of 5.3
         * gives Low, 6.0 gives MiddleLow, 7.8 gives Middle and 7.81 gives High.
         */
        fun estimateDeviceSituation(factor: DeviceFactor): DeviceSituation {
            return when {
                factor.overAllScore <= 5.3f -> DeviceSituation.Low
                factor.overAllScore <= 6.6f -> DeviceSituation.MiddleLow
                factor.overAllScore <= 7.8f -> DeviceSituation.Middle
                else -> DeviceSituation.High
            }
        }
    }
}
