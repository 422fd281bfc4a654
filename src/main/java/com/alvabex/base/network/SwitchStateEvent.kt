/*
 * Builder callback that sets event_type to event_switch_on or event_switch_off, depending on the
 * switch state.
 */
package com.alvabex.base.network

import com.alvabex.base.extension.JsonObjBuilder

private class SwitchStateEvent(private val on: Boolean) : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        val eventType = if (on) "event_switch_on" else "event_switch_off"
        builder.to("event_type", eventType)
    }

}
