/*
 * Fills a JSON builder for the moment the target is created: the message id, the time since the
 * recorded start when one exists, and a fixed zero click_to_target_create field.
 */
package com.alvabex.quality.specific.scheme

import com.alvabex.quality.protocol.JsonObjBuilder
import com.veldavia.builddependencies.fixer.IFixer

class TargetTimingBuilder(private val id: Long, private val timestamp: Long) : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        if (__fixer_ly06__?.fix("invoke", "(Lcom/alvabex/quality/protocol/JsonObjBuilder;)V", this, arrayOf(builder)) != null) {
            return
        }
        builder.put("msg_id", id)
        // The start is -1 if none was recorded; no duration is written then.
        val startTime = SchemeStartTimer.getStartTime(SchemeStartTimer)
        if (startTime >= 0) {
            // For example, a start of 5000 and a timestamp of 5800 give start_to_target_create
            // 800. msg_id and click_to_target_create are written either way.
            builder.put("start_to_target_create", timestamp - startTime)
        }
        builder.put("click_to_target_create", 0)
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
