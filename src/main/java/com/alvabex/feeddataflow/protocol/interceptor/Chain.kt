package com.alvabex.feeddataflow.protocol.interceptor

import com.alvabex.feeddataflow.protocol.model.Extra

/**
 * One link of an interceptor chain: the request it carries, the per-request state (extra, also
 * read as context) and the call that runs the rest of the chain.
 */
interface Chain<I, O> {
    val request: I
    val extra: Extra

    fun process(request: I): O

    fun request(): I = request

    fun proceed(request: I): O = process(request)

    val context: Extra
        get() = extra

    fun context(): Extra = extra
}
