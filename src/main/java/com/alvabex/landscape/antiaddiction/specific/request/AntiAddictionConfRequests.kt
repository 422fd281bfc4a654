package com.alvabex.landscape.antiaddiction.specific.request

import com.alvabex.landscape.antiaddiction.specific.data.AntiAddictionConfResponse
import com.alvabex.lightrx.Subscriber

class AntiAddictionConfRequests {

    interface ConfigCallback {
        fun onFinished()
        fun onConfigReceived(response: AntiAddictionConfResponse)
    }

    // Passes a received config on, and reports the end of the request on completion or error
    private class ConfigRequestSubscriber(private val configRequestCallback: ConfigCallback) :
        Subscriber<Any>() {
        override fun onCompleted() {
            configRequestCallback.onFinished()
        }

        override fun onError(e: Throwable) {
            configRequestCallback.onFinished()
        }

        override fun onNext(o: Any) {
            if (o is AntiAddictionConfResponse) {
                configRequestCallback.onConfigReceived(o)
            }
        }
    }
}
