package com.alvabex.quality.specific.network

import com.alvabex.quality.protocol.network.DataFlowEvent
import com.alvabex.quality.protocol.network.INetworkEventService
import com.alvabex.quality.specific.base.QualityProxy

/**
 * Logs each data-flow event as a "data_flow_monitor" event when the
 * enable_applog_for_data_flow_monitor setting is on.
 */
class NetworkEventServiceImpl : INetworkEventService {
    override fun logNetWorkEvent(event: DataFlowEvent) {
        val proxy = QualityProxy.instance
        try {
            if (!proxy.getBool("enable_applog_for_data_flow_monitor")) {
                return
            }
            proxy.eventV3("data_flow_monitor") {
                put("stage", event.stage.value)
                put("business", event.business)
                put("type", event.type.value)
                put("name", event.name)
                put("detail", event.detail)
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Before QualityInitTask gives QualityProxy its provider there is no setting to read.
        }
    }
}
