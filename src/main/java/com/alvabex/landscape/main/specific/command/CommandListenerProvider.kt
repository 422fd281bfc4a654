package com.alvabex.landscape.main.specific.command

import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.alvabex.landscape.main.protocol.JsonEventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one command listener of the process: the network layer gets it through
 * IMainService.getCommandListener, and modules add the event listeners that handle its commands.
 */
class CommandListenerProvider private constructor() : NetworkParams.CommandListener {
    private val eventListeners = CopyOnWriteArrayList<JsonEventListener>()

    fun addEventListener(listener: JsonEventListener?) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener)
        }
    }

    companion object {
        private val instance = CommandListenerProvider()

        @JvmStatic
        fun get(): CommandListenerProvider = instance
    }
}
