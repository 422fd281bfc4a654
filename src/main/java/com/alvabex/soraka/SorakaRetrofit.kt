package com.alvabex.soraka

/**
 * API services for the older request style (Soraka.with).
 */
object SorakaRetrofit {
    @JvmStatic
    fun <S> obtainApi(baseUrl: String, serviceClass: Class<S>): S = SorakaClient.getService(baseUrl, serviceClass)
}
