package com.alvabex.network

/**
 * Whether requests go to the BOE (staging) environment, as IsEnabledLambda decides.
 */
object XGBoeHelper {
    @JvmStatic
    fun isEnabled(): Boolean = IsEnabledLambda()
}
