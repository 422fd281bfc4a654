package com.bytedance.catower

/**
 * The four situations, each kept by its own strategy.
 */
class Situation {
    private val device = DeviceSituationStrategy()
    private val busy = SystemBusySituationStrategy()
    private val cache = CacheSituationStrategy()
    private val network = NetworkSituationStrategy()

    val deviceSituation: DeviceSituation
        get() = device.device

    val busySituation: SystemBusySituation
        get() = busy.getBusy()

    val cacheSituation: CacheSituation
        get() = cache.cache

    val networkSituation: NetworkSituation
        get() = network.network

    fun deviceStrategy(): CatowerListener = device

    fun busyStrategy(): CatowerListener = busy

    fun cacheStrategy(): CatowerListener = cache

    fun networkStrategy(): CatowerListener = network

    override fun toString(): String {
        return "Situation(device=$deviceSituation, busy=$busySituation, cache=$cacheSituation, network=$networkSituation)"
    }
}
