/*
 * Builds one interceptor chain for a feed request and runs it either on the calling thread or as a
 * one-value Flow on the IO dispatcher. The caller's interceptors come first, so they wrap the core
 * list, and one Extra carrying the strict flag is shared by every link.
 */
package com.alvabex.feeddataflow.specific.feed

import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.Extra
import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import com.alvabex.feeddataflow.specific.chain.EventListener
import com.alvabex.feeddataflow.specific.chain.InterceptorChain
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * *** Don't garble the order of interceptors ***
 */
class FeedFlow<T>(
    private val request: FeedRequest,
    coreInterceptorBuilder: (FeedRequest) -> ArrayList<Interceptor2<FeedRequest, FeedResponse<T>>>,
    eventListener: EventListener<FeedRequest, FeedResponse<T>>?,
) {
    /**
     * Because generic types are erased, the cast only checks for EventListener, so the default
     * listener is passed for any T.
     */
    constructor(request: FeedRequest) : this(
        request = request,
        coreInterceptorBuilder = { FeedConfig.buildDefaultInterceptors(it) },
        eventListener = FeedConfig.defaultEventListener as? EventListener<FeedRequest, FeedResponse<T>>,
    )

    private val interceptors = ArrayList<Interceptor2<FeedRequest, FeedResponse<T>>>()
    private val chain: InterceptorChain<FeedRequest, FeedResponse<T>>

    /**
     * Each construction installs a global no-op RxJava error handler, which replaces any earlier
     * handler for the whole process.
     */
    init {
        interceptors.addAll(request.interceptors as ArrayList<Interceptor2<FeedRequest, FeedResponse<T>>>)
        interceptors.addAll(coreInterceptorBuilder(request))
        //set default error handler
        RxJavaPlugins.setErrorHandler { }
        //setup chain
        chain = InterceptorChain(
            index = 0,
            request = request,
            extra = Extra().also { it.isStrict = request.useStrict },
            interceptors = interceptors,
            eventListener = eventListener
        )
    }

    /**
     * Rethrows whatever the chain throws. A second call reuses the links fixed by the first call.
     */
    fun start(): FeedResponse<T> {
        //kick off the chain
        return chain.process(request)
    }

    /**
     * The flow is cold: each collection runs the chain again on an IO thread and emits one
     * response.
     */
    fun startAsFlow(): Flow<FeedResponse<T>> = flow {
        emit(start())
    }.flowOn(Dispatchers.IO)
}
