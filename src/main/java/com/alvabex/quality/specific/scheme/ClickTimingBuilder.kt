/*
 * Fills a JSON builder with click timing: fixed zero id and show_to_click fields, plus the time
 * from the start recorded by SchemeStartTimer to the click timestamp given at construction.
 */
package com.alvabex.quality.specific.scheme

import com.alvabex.quality.protocol.JsonObjBuilder
import com.veldavia.builddependencies.fixer.IFixer

class ClickTimingBuilder(private val timestamp: Long) : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        if (__fixer_ly06__?.fix("invoke", "(Lcom/alvabex/quality/protocol/JsonObjBuilder;)V", this, arrayOf(builder)) != null) {
            return
        }
        builder.put("id", 0)
        builder.put("show_to_click", 0)
        val startTime = SchemeStartTimer.getStartTime(SchemeStartTimer)
        // The start stays -1 until it is recorded, and start_to_click is left out in that case.
        // For example, a start of 1000 and a timestamp of 1450 write 450.
        if (startTime >= 0) {
            builder.put("start_to_click", timestamp - startTime)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
