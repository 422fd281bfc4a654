package com.alvabex.feeddataflow.specific.chain

import com.alvabex.feeddataflow.protocol.interceptor.Interceptor2

interface EventListener<I, O> {
    fun onInterceptBefore(interceptor: Interceptor2<I, O>, request: I)

    fun onInterceptAfter(interceptor: Interceptor2<I, O>, response: O)
}
