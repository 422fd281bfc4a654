/*
 * Singleton hub that pushes each incoming factor through every situation, sub-attribute, demotion
 * and thread strategy, then tells them which top-level situations changed as a result. A call to
 * change snapshots the four situations held in situation, lets the strategies react to the factor,
 * and compares the before and after values. The strategy holders, the demotion object and the
 * latest factor of each class are shared state that lasts across calls.
 */
package com.bytedance.catower

import com.bytedance.catower.utils.Logger2
import kotlin.reflect.KClass

object SituationDispatcher {

    /**
     * The order matters: the old values must be read before any strategy sees the factor.
     * Otherwise the comparisons below would see the new value on both sides, and no change
     * notification would fire.
     */
    fun change(factor: Any) {
        Logger2.log("Catower", "--------> begin factor change $factor)")
        //设备状态改变之前先把老状态备份
        factorListener?.onFactorChange(factor)
        // Keyed by the factor's runtime class, so a second factor of the same class replaces the
        // first, and only the latest instance of each type is kept.
        factorsByClass[factor::class] = factor
        val oldDevice = situation.deviceSituation
        val oldBusy = situation.busySituation
        val oldCache = situation.cacheSituation
        val oldNetwork = situation.networkSituation

        //情景
        situation.deviceStrategy().onFactorChange(factor)
        situation.busyStrategy().onFactorChange(factor)
        situation.cacheStrategy().onFactorChange(factor)
        situation.networkStrategy().onFactorChange(factor)

        //情景副属性
        memorySituation.mainStrategy().onFactorChange(factor)
        memorySituation.extraStrategy().onFactorChange(factor)
        cpuSituation.strategy().onFactorChange(factor)

        //降级
        demotion.strategy().onFactorChange(factor)

        //线程
        threadSituation.strategy().onFactorChange(factor)

        Logger2.log("Catower", "<-------- end factor change $factor)")
        //设备状态信息改变结束
        demotionListener?.onFactorChange(factor)

        //通过改变情景,改变情景的辅属性,改变策略
        changeSituationDeviceSituation(oldDevice, situation.deviceSituation)
        changeSituationBusySituation(oldBusy, situation.busySituation)
        changeSituationCacheSituation(oldCache, situation.cacheSituation)
        changeSituationNetworkSituation(oldNetwork, situation.networkSituation)

        // Fires last, after every strategy has seen both the factor and any resulting situation
        // changes.
        callback?.onFactorChange(factor)
    }

    private fun changeSituationCacheSituation(
        oldCache: CacheSituation,
        newCache: CacheSituation
    ) {
        // Returning early on equality means a repeated identical factor produces no transition
        // calls, so strategies never receive a change whose old and new values are equal.
        if (oldCache == newCache) return
        //情景
        situation.deviceStrategy().onCacheSituationChange(oldCache, newCache)
        situation.busyStrategy().onCacheSituationChange(oldCache, newCache)
        situation.cacheStrategy().onCacheSituationChange(oldCache, newCache)
        situation.networkStrategy().onCacheSituationChange(oldCache, newCache)

        //情景副属性
        memorySituation.mainStrategy().onCacheSituationChange(oldCache, newCache)
        memorySituation.extraStrategy().onCacheSituationChange(oldCache, newCache)
        cpuSituation.strategy().onCacheSituationChange(oldCache, newCache)

        //降级
        demotion.strategy().onCacheSituationChange(oldCache, newCache)

        //线程
        threadSituation.strategy().onCacheSituationChange(oldCache, newCache)
    }

    private fun changeSituationDeviceSituation(
        oldDevice: DeviceSituation,
        newDevice: DeviceSituation
    ) {
        if (oldDevice == newDevice) return
        //情景
        situation.deviceStrategy().onDeviceSituationChange(oldDevice, newDevice)
        situation.busyStrategy().onDeviceSituationChange(oldDevice, newDevice)
        situation.cacheStrategy().onDeviceSituationChange(oldDevice, newDevice)
        situation.networkStrategy().onDeviceSituationChange(oldDevice, newDevice)

        //情景副属性
        memorySituation.mainStrategy().onDeviceSituationChange(oldDevice, newDevice)
        memorySituation.extraStrategy().onDeviceSituationChange(oldDevice, newDevice)
        cpuSituation.strategy().onDeviceSituationChange(oldDevice, newDevice)

        //降级
        demotion.strategy().onDeviceSituationChange(oldDevice, newDevice)

        //线程
        threadSituation.strategy().onDeviceSituationChange(oldDevice, newDevice)
    }

    private fun changeSituationBusySituation(
        oldBusy: SystemBusySituation,
        newBusy: SystemBusySituation
    ) {
        if (oldBusy == newBusy) return
        //情景
        situation.deviceStrategy().onBusySituationChange(oldBusy, newBusy)
        situation.busyStrategy().onBusySituationChange(oldBusy, newBusy)
        situation.cacheStrategy().onBusySituationChange(oldBusy, newBusy)
        situation.networkStrategy().onBusySituationChange(oldBusy, newBusy)

        //情景副属性
        memorySituation.mainStrategy().onBusySituationChange(oldBusy, newBusy)
        memorySituation.extraStrategy().onBusySituationChange(oldBusy, newBusy)
        cpuSituation.strategy().onBusySituationChange(oldBusy, newBusy)

        //降级
        demotion.strategy().onBusySituationChange(oldBusy, newBusy)

        //线程
        threadSituation.strategy().onBusySituationChange(oldBusy, newBusy)
    }

    private fun changeSituationNetworkSituation(
        oldNetwork: NetworkSituation,
        newNetwork: NetworkSituation
    ) {
        if (oldNetwork == newNetwork) return
        //情景
        situation.deviceStrategy().onNetworkSituationChange(oldNetwork, newNetwork)
        situation.busyStrategy().onNetworkSituationChange(oldNetwork, newNetwork)
        situation.cacheStrategy().onNetworkSituationChange(oldNetwork, newNetwork)
        situation.networkStrategy().onNetworkSituationChange(oldNetwork, newNetwork)

        //情景副属性
        memorySituation.mainStrategy().onNetworkSituationChange(oldNetwork, newNetwork)
        memorySituation.extraStrategy().onNetworkSituationChange(oldNetwork, newNetwork)
        cpuSituation.strategy().onNetworkSituationChange(oldNetwork, newNetwork)

        //降级
        demotion.strategy().onNetworkSituationChange(oldNetwork, newNetwork)

        //线程
        threadSituation.strategy().onNetworkSituationChange(oldNetwork, newNetwork)
    }

    /**
     * Optional hooks; each is invoked through a safe call, so a null value skips that
     * notification.
     */
    private var factorListener: FactorChangeListener? = null

    private var demotionListener: FactorLogger? = null

    private var callback: FactorCallback? = null

    /**
     * Public, so callers can read the four current situations that change compares before and
     * after the strategies run.
     */
    val situation = Situation()

    private val memorySituation =
        MemorySituationHolder()

    private val cpuSituation =
        CpuSituationHolder()

    /**
     * Public like situation; its strategy receives every factor and every situation change
     * alongside the other strategies.
     */
    val demotion =
        Demotion()

    private val threadSituation =
        FactorHandler()

    /**
     * Grows by at most one entry per distinct factor class.
     */
    private val factorsByClass: MutableMap<KClass<*>, Any> = HashMap()
}
