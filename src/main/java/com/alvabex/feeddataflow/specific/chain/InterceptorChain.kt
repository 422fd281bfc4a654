/*
 * Runs a list of interceptors as nested calls: each chain object runs the interceptor at its
 * position and hands it a new chain for the next position, while all chains share the same list,
 * Extra and listener.
 */
package com.alvabex.feeddataflow.specific.chain

import com.alvabex.feeddataflow.protocol.interceptor.Chain
import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2
import com.alvabex.feeddataflow.protocol.model.Extra

class InterceptorChain<I, O>(
    private var index: Int,
    override val request: I,
    override val extra: Extra,
    private val interceptors: ArrayList<Interceptor2<I, O>>,
    private val eventListener: EventListener<I, O>?,
) :
    Chain<I, O> {
    private var started: Boolean = false
    private lateinit var interceptor: Interceptor2<I, O>
    private lateinit var nextChain: Chain<I, O>
    override fun process(request: I): O {
        // Only the first call picks the interceptor and next chain, and later calls reuse them, so
        // the request passed on the first call is the one handed on. With three interceptors, the
        // chain at index 3 throws, so the last interceptor must not call process.
        if (!started) {
            started = true
            if (index >= interceptors.count()) {
                throw IllegalStateException("the last interceptor [${interceptors.last()}] must be not call chain.process()!")
            }
            interceptor = interceptors[index]
            index += 1
            nextChain =
                InterceptorChain(index, request, extra, interceptors, eventListener)
        }
        eventListener?.onInterceptBefore(interceptor, nextChain.request)
        val result = interceptor.intercept(nextChain)
        eventListener?.onInterceptAfter(interceptor, result)
        return result
    }
}
