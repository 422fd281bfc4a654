package com.alvabex.login.state

import org.json.JSONObject

/**
 * A track event a panel asks its host to send.
 */
data class PanelSendTrack(
    val eventName: String?,
    val params: JSONObject
) : LoginState
