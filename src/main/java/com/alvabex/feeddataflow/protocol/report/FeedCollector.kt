package com.alvabex.feeddataflow.protocol.report

import com.alvabex.feeddataflow.protocol.model.FeedResponse

/**
 * Receives each feed response, or the error that ended the request, for quality reporting.
 */
interface FeedCollector {
    fun <T> onCollect(model: FeedResponse<T>)

    fun onError(exception: Throwable)
}
