package com.alvabex.digg.repository

/**
 * Sends a like or a super like of an item and hands back the server's answer or the failure.
 */
interface DiggRepository<D, R> {
    fun requestDigg(diggData: D, onSuccess: (R) -> Unit, onFail: (Throwable) -> Unit)

    fun requestSuperDigg(diggData: D, onSuccess: (R) -> Unit, onFail: (Throwable) -> Unit)
}
