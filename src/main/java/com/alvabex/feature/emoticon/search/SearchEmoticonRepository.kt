/*
 * Fetches one page of keyword search stickers from the emoticon service and reports the outcome to
 * an EmoticonRequestObserver. The call is composed with SchedulerTransformer and subscribed. A
 * non-null response whose baseResp reports success goes to onRequestSuccess. Any other response
 * passes its baseResp, possibly null, to onRequestFail, and a stream error calls
 * onRequestFail(null). Each outcome is logged together with the keyword.
 */
package com.alvabex.feature.emoticon.search

import com.alvabex.emoticon.protocol.EmoticonListResponse
import com.alvabex.emoticon.protocol.EmoticonRequestObserver
import com.alvabex.emoticon.protocol.EmoticonServiceApi
import com.alvabex.lightrx.Subscriber
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.forrx.SchedulerTransformer
import com.ss.android.agilelogger.ALog

class SearchEmoticonRepository {
    fun getSearchEmoticonList(id: Long? = null, keyWord: String, offset: Int? = null, limit: Int? = null, observer: EmoticonRequestObserver<EmoticonListResponse>) {
        // Null id, offset and limit are passed to the service call unchanged.
        var call = SorakaClient.getService("https://api.videoapp.example", EmoticonServiceApi::class.java).getSearchEmoticonList("json", id, keyWord, offset, limit)
        call.compose(SchedulerTransformer()).subscribe(object : Subscriber<EmoticonListResponse>() {
            override fun onNext(response: EmoticonListResponse?) {
                // Comparing with true makes a missing baseResp or a null response count as a
                // failure.
                if (response != null && response.baseResp?.isSuccess() == true) {
                    ALog.i("emoticon", "get trending emoticon list success, keyword: " + keyWord);
                    observer.onRequestSuccess(response);
                    return;
                }
                ALog.i("emoticon", "get trending emoticon list fail " + (response?.baseResp?.statusCode) + " " + response?.baseResp?.statusMessage + ", keyword: " + keyWord);
                observer.onRequestFail(response?.baseResp);
            }

            override fun onError(e: Throwable?) {
                ALog.i("emoticon", "get search emoticon list error, keyword: " + keyWord);
                // Passing null tells the caller that no server response exists, so the caller must
                // supply its own message, as handleFail does.
                observer.onRequestFail(null);
            }

            // Completion does nothing, because every outcome is already reported in onNext or
            // onError.
            override fun onCompleted() {

            }
        })
    }
}
