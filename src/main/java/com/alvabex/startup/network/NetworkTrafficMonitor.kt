/*
 * Registers the observers that report websocket and stream traffic, and derives source ids for
 * their urls. observeTTNetStreamAndWebSocketFlow must run before WebSocketTrafficObserver and
 * StreamTrafficObserver receive any updates, and it does nothing unless
 * NetworkCostTracker.isLogOpen is true. The observers then call sourceIdOf, which reaches the
 * private getSourceId.
 */
package com.alvabex.startup.network

import android.net.Uri
import android.text.TextUtils
import com.bytedance.frameworks.baselib.network.http.cronet.impl.StreamTrafficObservable
import com.alvabex.base.network.NetworkCostTracker
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

object NetworkTrafficMonitor {
    @Volatile
    @JvmStatic
    private var sFixer: IFixer? = null

    // Lets the traffic observers read the source id of a url.
    @JvmStatic
    fun sourceIdOf(monitor: NetworkTrafficMonitor, url: String?): String? {
        return monitor.getSourceId(url)
    }

    /**
     * Strips the query string, so "api/feed?id=7&t=1" becomes "api/feed". A null or empty url is
     * returned as given, and a parse failure returns the url unchanged.
     */
    private fun getSourceId(url: String?): String? {
        val fixer = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("getSourceId", "(Ljava/lang/String;)Ljava/lang/String;", this, arrayOf<Any?>(url))
            if (fix != null) {
                return fix.value as String?
            }
        }
        if (TextUtils.isEmpty(url)) {
            return url
        }
        var sourceId = url
        try {
            val builder = Uri.parse(sourceId).buildUpon()
            sourceId = builder.clearQuery().toString()
        } catch (ignored: Exception) {
        }
        return sourceId
    }

    fun observeTTNetStreamAndWebSocketFlow() {
        val fixer = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("observeTTNetStreamAndWebSocketFlow", "()V", this, arrayOf())
            if (fix != null) {
                return
            }
        }
        // The flag is read only here, at registration time, and no observers are added when it is
        // false.
        if (!NetworkCostTracker.isLogOpen) {
            return
        }
        //process websocket request flow
        (org.chromium.wschannel.a.a().addObserver(WebSocketTrafficObserver))
        //process stream request flow
        StreamTrafficObservable.inst().addObserver(StreamTrafficObserver)
    }
}
