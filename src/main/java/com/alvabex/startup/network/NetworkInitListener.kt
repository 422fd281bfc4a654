package com.alvabex.startup.network

/**
 * Told of the steps of the network stack's start, in this order: start, TTNet start, TTNet end,
 * success.
 */
interface NetworkInitListener {
    fun onInitStart(config: NetworkConfig)

    fun onInitTTNetStart(config: NetworkConfig)

    fun onInitTTNetEnd(config: NetworkConfig)

    fun onInitSuccess(config: NetworkConfig)
}
