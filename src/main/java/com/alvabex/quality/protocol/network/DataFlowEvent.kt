package com.alvabex.quality.protocol.network

/**
 * One step or exception of a data flow (a feed request from query to show): the stage, the flow
 * it belongs to, its type, its name and a detail text.
 */
data class DataFlowEvent(
    val stage: Stage,
    val business: String,
    val type: Type,
    val name: String,
    val detail: String
)
