package com.alvabex.eventbridge.process

/**
 * Takes a processor's result; the processor's dispatcher then sends it on under its topic.
 */
interface ProcessCallback<R> {
    fun onResult(result: R)
}
