package com.alvabex.soraka.builder.normalresponse

import com.alvabex.soraka.builder.BaseSorakaBuilder
import com.bytedance.retrofit2.Call
import kotlinx.coroutines.Job

/**
 * The builder Call.build() gives: set retries, the thread mode and an error handler, then
 * onSuccess (or onResult) starts the request and receives the body. Mode 1 runs the request and
 * the callbacks on the IO dispatcher; any other mode calls back on the main thread.
 */
class NormalResponseBuilder<T>(call: Call<T>) : BaseSorakaBuilder<T, T>(call) {
    private var mode = 0

    override fun extractResult(response: T): T? = response

    fun retry(count: Int): NormalResponseBuilder<T> {
        setRetryCount(count)
        return this
    }

    fun mode(mode: Int): NormalResponseBuilder<T> {
        this.mode = mode
        return this
    }

    fun setMode(mode: Int): NormalResponseBuilder<T> = mode(mode)

    fun onError(block: (Throwable) -> Unit): NormalResponseBuilder<T> {
        exception(block)
        return this
    }

    fun onFailure(block: (Throwable) -> Unit): NormalResponseBuilder<T> = onError(block)

    fun onSuccess(block: (T) -> Unit): Job? {
        return if (mode == 1) executeOnIO { block(it) } else execute { block(it) }
    }

    fun onResult(block: (T) -> Unit): Job? = onSuccess(block)
}
