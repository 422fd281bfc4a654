package com.alvabex.feeddataflow.protocol.model

import com.alvabex.feeddataflow.protocol.api.FeedParserProvider
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import java.lang.reflect.Type

/**
 * Builds a FeedRequest. Setters go by argument type; of two with the same type, a() is the main
 * one and b() the other: a(HashMap) the query, b(HashMap) extra parameters merged over it,
 * a(Boolean) strict mode, b(Boolean) POST, a(Interceptor2) an outer interceptor, b(Interceptor2)
 * a network interceptor.
 */
class RequestBuilder {
    private var url: String = ""
    private var type: Type = Any::class.java
    private var strict = false
    private var post = false
    private var retryCount = 0L
    private var parserProvider: FeedParserProvider? = null
    private val query = HashMap<String, Any>()
    private val extraParams = HashMap<String, Any>()
    private val interceptors = ArrayList<Interceptor2<FeedRequest, *>>()
    private val networkInterceptors = ArrayList<Interceptor2<FeedRequest, *>>()

    fun a(type: Type) = apply { this.type = type }

    fun a(url: String) = apply { this.url = url }

    fun a(strict: Boolean) = apply { this.strict = strict }

    fun b(post: Boolean) = apply { this.post = post }

    fun a(parserProvider: FeedParserProvider) = apply { this.parserProvider = parserProvider }

    fun a(retryCount: Long) = apply { this.retryCount = retryCount }

    fun a(params: HashMap<String, Any>) = apply { query.putAll(params) }

    fun b(params: HashMap<String, Any>) = apply { extraParams.putAll(params) }

    fun a(interceptor: Interceptor2<FeedRequest, *>) = apply { interceptors.add(interceptor) }

    fun b(interceptor: Interceptor2<FeedRequest, *>) = apply { networkInterceptors.add(interceptor) }

    fun a(list: ArrayList<out Interceptor2<FeedRequest, *>>) = apply { interceptors.addAll(list) }

    fun a(): FeedRequest {
        val params = HashMap<String, Any>(query)
        params.putAll(extraParams)
        return FeedRequest(
            url = url,
            netParams = params,
            controlParams = FeedRequest.ControlParams(post, retryCount, true, RETRY_INTERVAL),
            parserProvider = requireNotNull(parserProvider) { "no parser provider" },
            responseBeanType = type,
            useStrict = strict,
            interceptors = interceptors,
            networkInterceptors = networkInterceptors,
        )
    }

    companion object {
        private const val RETRY_INTERVAL = 500L
    }
}
