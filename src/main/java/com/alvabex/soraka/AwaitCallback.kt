/*
 * Bridges a callback-style Call to a coroutine by resuming the given Continuation once: with the
 * response body on success, or with an exception on failure or on an unsuccessful response.
 */
package com.alvabex.soraka

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.alvabex.soraka.exception.GsonResolveException
import com.veldavia.builddependencies.fixer.IFixer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class AwaitCallback<T>(private val continuation: Continuation<T>) : Callback<T> {
    companion object {
        /**
         * When this hook is set and its fix returns non-null, each callback returns early without
         * resuming the continuation.
         */
        @Volatile
        private var iFixer: IFixer? = null
    }
    override fun onFailure(call: Call<T>, t: Throwable) {
        val fixer = iFixer
        if (fixer != null) {
            val ret = fixer.fix("onFailure", "(Lcom/bytedance/retrofit2/Call;Ljava/lang/Throwable;)V", this, arrayOf<Any>(call, t))
            if (ret != null) {
                return
            }
        }
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<T>, response: SsResponse<T>) {
        val fixer = iFixer
        if (fixer != null) {
            val ret = fixer.fix("onResponse", "(Lcom/bytedance/retrofit2/Call;Lcom/bytedance/retrofit2/SsResponse;)V", this, arrayOf<Any>(call, response))
            if (ret != null) {
                return
            }
        }
        // A non-successful status still resumes the caller, but with a GsonResolveException that
        // carries the response's string form.
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(GsonResolveException(0, response.toString(), ""))
        }
    }
}
