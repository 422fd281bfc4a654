/*
 * Receives per-request byte counts from the websocket observable. It records them in
 * NetworkCostTracker and as APM traffic stats of type websocket, keyed by the url's query-free
 * source id.
 */
package com.alvabex.startup.network

import com.bytedance.apm.ApmAgent
import com.alvabex.base.network.NetworkCostTracker
import com.alvabex.startup.network.NetworkTrafficMonitor.sourceIdOf
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import java.util.Observable
import java.util.Observer

object WebSocketTrafficObserver : Observer {
    @Volatile
    @JvmStatic
    private var sFixer: IFixer? = null
    override fun update(o: Observable?, arg: Any?) {
        val fixer = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("update", "(Ljava/util/Observable;Ljava/lang/Object;)V", this, arrayOf<Any?>(o, arg))
            if (fix != null) {
                return
            }
        }
        // Other observables and non-HashMap arguments are ignored. sent_bytes and received_bytes
        // must be Long, while a missing url passes null to both the tracker and the source id.
        if (o is org.chromium.wschannel.a && arg is HashMap<*, *>) {
            //send and receive data in bytes
            val urlPath = arg["url"] as String?
            val sentBytes = arg["sent_bytes"] as Long
            val receivedBytes = arg["received_bytes"] as Long
            //trace web socket traffic
            val sourceId = sourceIdOf(NetworkTrafficMonitor, urlPath)
            NetworkCostTracker.webSocketRequest(urlPath, receivedBytes, sentBytes)
            // Reports one combined byte count with no content type.
            ApmAgent.trafficStats(sentBytes + receivedBytes, sourceId, "websocket", null, null, null)
        }
    }
}
