package com.alvabex.landscape.antiaddiction.specific.request

import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.landscape.antiaddiction.specific.data.AntiAddictionConfResponse
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Schedulers
import com.alvabex.lightrx.Subscriber
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers
import com.alvabex.utility.MessageParser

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

    /**
     * Asks the server for teen mode's config (the protobuf answer comes as base64 text); the
     * callback hears it on the main thread.
     */
    fun fetchConfig(callback: ConfigCallback) {
        val url = "https://settings.example/vapp/settings/anti_addiction_conf/"
        Observable.create(object : Observable.OnSubscribe<Any> {
            override fun call(subscriber: Subscriber<in Any>) {
                subscriber.onNext(MessageParser.parseFrom(NetworkUtilsCompat.executeGet(-1, url), AntiAddictionConfResponse()))
                subscriber.onCompleted()
            }
        }).subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConfigRequestSubscriber(callback))
    }
}
