/*
 * Adds to a JSON builder the time between the recorded start and the route timestamp passed in,
 * under the key start_to_route.
 */
package com.alvabex.quality.specific.scheme

import com.alvabex.quality.protocol.JsonObjBuilder
import com.veldavia.builddependencies.fixer.IFixer

class RouteTimingBuilder(private val timestamp: Long) : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        if (__fixer_ly06__?.fix("invoke", "(Lcom/alvabex/quality/protocol/JsonObjBuilder;)V", this, arrayOf(builder)) != null) {
            return
        }
        val startTime = SchemeStartTimer.getStartTime(SchemeStartTimer)
        // Nothing is written while no start is recorded (-1). With a start of 2000 and a timestamp
        // of 2300, the value written is 300.
        if (startTime >= 0) {
            builder.put("start_to_route", timestamp - startTime)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
