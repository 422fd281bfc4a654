/*
 * Requests the trending emoticon list for a group, with optional offset and limit, from
 * EmoticonServiceApi through SorakaClient, applies SchedulerTransformer, and reports the result to
 * the caller's observer. The Subscriber turns each response into one observer call: onSuccess when
 * baseResp reports success, onError otherwise.
 */
package com.alvabex.feature.emoticon.trending

import com.alvabex.emoticon.protocol.EmoticonListResponse
import com.alvabex.emoticon.protocol.EmoticonRequestObserver
import com.alvabex.emoticon.protocol.EmoticonServiceApi
import com.alvabex.lightrx.Subscriber
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.forrx.SchedulerTransformer
import com.ss.android.agilelogger.ALog

class TrendingEmoticonFetcher {
    fun getTrendingEmoticonList(
        groupId: Long?,
        offset: Int?,
        limit: Int?,
        observer: EmoticonRequestObserver<EmoticonListResponse>
    ) {
        SorakaClient.getService("https://api.video-app.example", EmoticonServiceApi::class.java)
            .getTrendingEmoticonList("json", groupId, offset, limit)
            .compose(SchedulerTransformer())
            .subscribe(object : Subscriber<EmoticonListResponse>() {
                override fun onCompleted() {}

                override fun onNext(t: EmoticonListResponse?) {
                    // A null response or a missing baseResp counts as a failure, and onError then
                    // receives null.
                    if (t?.baseResp?.isSuccess == true) {
                        ALog.i("emoticon", "get trending emoticon list success")
                        observer.onSuccess(t)
                    } else {
                        ALog.i("emoticon", "get trending emoticon list fail ${t?.baseResp?.code} ${t?.baseResp?.statusMessage}")
                        observer.onError(t?.baseResp)
                    }
                }

                override fun onError(e: Throwable?) {
                    ALog.i("emoticon", "get trending emoticon list error")
                    // Thrown errors reach the observer as onError(null), the same as a response
                    // that had no baseResp.
                    observer.onError(null)
                }
            })
    }
}
