package com.alvabex.feeddataflow.protocol.interceptor

typealias Interceptor<I, O> = Interceptor2<I, O>
