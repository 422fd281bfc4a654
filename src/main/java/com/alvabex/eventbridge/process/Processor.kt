/*
 * Base for typed message handlers: a subclass fixes the request type through its generic
 * superclass and implements process, whose callback sends each result on the dispatcher's event
 * bus under the processor's topic.
 */
package com.alvabex.eventbridge.process

import com.alvabex.eventbridge.dipatcher.ChainDispatcher
import com.alvabex.eventbridge.dipatcher.DefaultDispatcher
import com.alvabex.eventbridge.dipatcher.Dispatcher
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class Processor<T, R> {

    private val topic: String
    private var requestType: Type
    private var dispatcher: Dispatcher<R> = DefaultDispatcher()
    private val handler: ProcessCallback<R>


    constructor(topic: String) {
        this.topic = topic
        // Only a subclass that supplies type arguments passes this check; the first argument
        // becomes the key ProcessorCenter uses for lookups.
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) {
            throw IllegalStateException("don't have parametrizedType!")
        }
        requestType = (type.actualTypeArguments[0] as Type)
        handler = object : ProcessCallback<R> {
            override fun onResult(result: R) {
                // The dispatcher field is read at call time, so hooks added after construction
                // still apply.
                dispatcher.getEventBus().send(getTopic(), result)
            }
        }
    }

    internal fun getRequestType() = requestType

    fun addDisPatcher(hooker: Dispatcher<R>) {
        dispatcher = ChainDispatcher(dispatcher, hooker)
    }

    internal fun handle(msg: T) {
        process(msg, handler)
    }

    abstract fun process(msg: T, handler: ProcessCallback<R>)

    internal open fun isTopLevel() = false

    fun getTopic(): String = topic
}
