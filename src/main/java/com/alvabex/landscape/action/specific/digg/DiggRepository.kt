/*
 * Wraps the two digg endpoints of IDiggService, obtained from SorakaClient on every call, and
 * turns their reactive responses into a (success, response) callback. Each call composes
 * SchedulerTransformer before subscribing. Errors map to (false, null) and each emitted response
 * maps to (true, response).
 */
package com.alvabex.landscape.action.specific.digg

import com.alvabex.digg.repository.entity.VideoDiggResponse
import com.alvabex.lightrx.Subscriber
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.forrx.SchedulerTransformer

class DiggRepository {

    /**
     * onCompleted is ignored, so a stream that completes without emitting never calls onResult,
     * and DiggActionSender then posts no message.
     */
    fun doDigg(params: Map<String, String>, onResult: (Boolean, VideoDiggResponse?) -> Unit) {
        SorakaClient.getService(
            API_BASE_URL_VIDEO,
            IDiggService::class.java
        ).postDoDiggRequest(params).compose(SchedulerTransformer()).subscribe(
            object : Subscriber<VideoDiggResponse>() {
                override fun onError(e: Throwable) {
                    onResult(false, null)
                }

                override fun onNext(response: VideoDiggResponse) {
                    onResult(true, response)
                }

                override fun onCompleted() {
                    // no-op
                }
            })
    }

    /**
     * Mirrors doDigg against postCancelDiggRequest, with the same params map and the same result
     * mapping.
     */
    fun cancelDigg(params: Map<String, String>, onResult: (Boolean, VideoDiggResponse?) -> Unit) {
        SorakaClient.getService(
            API_BASE_URL_VIDEO,
            IDiggService::class.java
        ).postCancelDiggRequest(params).compose(SchedulerTransformer()).subscribe(
            object : Subscriber<VideoDiggResponse>() {
                override fun onError(e: Throwable) {
                    onResult(false, null)
                }

                override fun onNext(response: VideoDiggResponse) {
                    onResult(true, response)
                }

                override fun onCompleted() {
                    // no-op
                }
            })
    }


    companion object {
        /**
         * Base URL passed to getService for both endpoints.
         */
        const val API_BASE_URL_VIDEO = "https://api.example"
    }
}
