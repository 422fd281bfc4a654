/*
 * Keeps the processor registry, indexed by topic, by request type and, for top-level processors,
 * separately, with ordinary topics also kept in registration order. Creating the object first
 * registers the built-in inner-bridge processor.
 */
package com.alvabex.eventbridge.process

import com.alvabex.eventbridge.dipatcher.TopLevelHook
import java.lang.reflect.Type

object ProcessorCenter {
    private val typeMap: HashMap<Type, Processor<*, *>> = HashMap()
    private val topicMap: HashMap<String, Processor<*, *>> = HashMap()
    private val topLevelMap: HashMap<String, Processor<*, *>> = HashMap()
    private val topicOrder: ArrayList<String> = ArrayList()

    init {
        registerProcessor(EventInnerBridgeProcessor("eventInnerBridge"))
    }

    internal fun <T, R> getProcessorByType(requestType: Type): Processor<T, R>? {
        return typeMap[requestType] as? Processor<T, R>
    }

    internal fun getTopLevelCenter(): HashMap<String, Processor<*, *>> = topLevelMap


    fun <T, R> registerProcessor(processor: Processor<T, R>) {
        // A topic already in topicMap is ignored; top-level processors are not checked here, so a
        // second one with the same topic replaces the first.
        if (!topicMap.containsKey(processor.getTopic())) {
            if (processor.isTopLevel()) {
                topLevelMap[processor.getTopic()] = processor
            } else {
                topicMap[processor.getTopic()] = processor
                // A later processor with a new topic but the same request type replaces this
                // entry.
                typeMap[processor.getRequestType()] = processor
                topicOrder.add(processor.getTopic())
                processor.addDisPatcher(TopLevelHook())
            }
        }
    }

}
