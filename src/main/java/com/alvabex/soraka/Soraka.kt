package com.alvabex.soraka

import androidx.fragment.app.FragmentActivity
import com.bytedance.retrofit2.Call
import kotlinx.coroutines.Job

/**
 * The older request style: Soraka.with(call), optionally bound to a screen, then
 * setFastCallBack starts it. Thread mode 1 calls back on the IO dispatcher, any other on the main
 * thread.
 */
object Soraka {
    @JvmStatic
    fun <T> with(call: Call<T>): Request<T> = Request(call)

    @JvmStatic
    fun <S> getService2(baseUrl: String, serviceClass: Class<S>): S = SorakaClient.getService(baseUrl, serviceClass)

    class Request<T> internal constructor(call: Call<T>) {
        private val builder = call.build()
        private var threadMode = 0

        fun with(activity: FragmentActivity?): Request<T> {
            builder.bind(activity)
            return this
        }

        fun setThreadMode(mode: Int): Request<T> {
            threadMode = mode
            return this
        }

        fun setErrorCallBack(block: (Throwable) -> Unit): Request<T> {
            builder.onError(block)
            return this
        }

        fun setFastCallBack(block: (T) -> Unit): Job? = builder.mode(threadMode).onSuccess(block)
    }
}
