/*
 * Receives per-request byte counts from the stream traffic observable. It records them in
 * NetworkCostTracker and as APM traffic stats, tagged by whether the content type is an image.
 */
package com.alvabex.startup.network

import com.bytedance.apm.ApmAgent
import com.bytedance.frameworks.baselib.network.http.cronet.impl.StreamTrafficObservable
import com.alvabex.base.network.NetworkCostTracker
import com.alvabex.startup.network.NetworkTrafficMonitor.sourceIdOf
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer
import java.util.Observable
import java.util.Observer

object StreamTrafficObserver : Observer {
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
        // Other observables and argument types are ignored. The map must hold Long values under
        // sent_bytes and received_bytes, because the casts throw otherwise. url and content_type
        // may be missing.
        if (o is StreamTrafficObservable && arg is HashMap<*, *>) {
            //send and receive data in bytes
            val urlPath = arg["url"] as String?
            val sentBytes = arg["sent_bytes"] as Long
            val receivedBytes = arg["received_bytes"] as Long
            val contentType = arg["content_type"] as String?
            val isImageType = contentType != null && contentType.startsWith("image/")
            //trace stream sdk traffic
            val sourceId = sourceIdOf(NetworkTrafficMonitor, urlPath)
            NetworkCostTracker.streamRequest(urlPath, receivedBytes, sentBytes, isImageType)
            // The reported total is sent plus received bytes, so 300 + 1200 gives 1500, tagged
            // with the query-free source id.
            ApmAgent.trafficStats(sentBytes + receivedBytes, sourceId, if (isImageType) "ttnet-stream-image" else "ttnet-stream-other", contentType, null, null)
        }
    }
}
