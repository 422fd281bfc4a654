/*
 * Turns the single result of a collect-emoticon request into one call on the wrapped
 * EmoticonRequestObserver. When the base response reports success, the observer gets onSuccess
 * with the response. Otherwise it gets onError with that base response, or with null when the
 * stream errors or no base response exists. Each callback first hands its arguments to the
 * companion's IFixer, and the body below runs only when there is no fixer or its fix call returns
 * null.
 */
package com.alvabex.feature.emoticon.collect

import com.alvabex.emoticon.protocol.EmoticonCollectResponse
import com.alvabex.emoticon.protocol.EmoticonRequestObserver
import com.alvabex.lightrx.Subscriber
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.agilelogger.ALog

class CollectEmoticonSubscriber internal constructor(private val observer: EmoticonRequestObserver<EmoticonCollectResponse?>) :
    Subscriber<EmoticonCollectResponse?>() {
    public override fun onCompleted() {
    }

    public override fun onError(e: Throwable?) {
        // A non-null return from fixer.fix means the call was handled there, so nothing is logged
        // and the observer is not notified.
        var fixer: IFixer? = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "onError",
                "(Ljava/lang/Throwable;)V",
                this, arrayOf<Any?>(e)) == null
        ) {
            ALog.i("emoticon", "collect emoticon error")
            // The Throwable is neither logged nor forwarded; the observer gets null, the same
            // value it receives for a response that lacks a base response.
            observer.onError(null)
        }
    }

    public override fun onNext(emoticonCollectResponse: EmoticonCollectResponse?) {
        var fixer: IFixer? = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "onNext",
                "(Lcom/alvabex/emoticon/protocol/EmoticonCollectResponse;)V",
                this, arrayOf<Any?>(emoticonCollectResponse)) == null
        ) {
            if (emoticonCollectResponse != null) {
                val baseResp = emoticonCollectResponse.getBaseResp()
                if (baseResp != null && baseResp.isSuccess()) {
                    ALog.i(
                        "emoticon",
                        "collect emoticon " + emoticonCollectResponse.getSticker()?.id + " success"
                    )
                    observer.onSuccess(emoticonCollectResponse)
                    return
                }
            }
            // Reached for a null response, a missing base response or an unsuccessful one. A null
            // response logs "collect emoticon fail null null" and reports onError(null).
            val sb: StringBuilder = StringBuilder()
            sb.append("collect emoticon fail ")
            val code: Int? = emoticonCollectResponse?.getBaseResp()?.code()
            sb.append(code)
            sb.append(' ')
            sb.append(emoticonCollectResponse?.getBaseResp()?.message())
            ALog.i("emoticon", sb.toString())
            observer.onError(emoticonCollectResponse?.getBaseResp())
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
