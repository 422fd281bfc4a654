/*
 * Turns the timing data of a feed response into RequestMetrics fields and reports them.
 * extractResponseMessage copies the network layer's per-request timings from the raw response's
 * extra info. It then calls inflateServerTime, which parses the server-timing header and derives
 * rtt. Both write into the passed RequestMetrics rather than creating a new one.
 * uploadFeedCostTimeEvent later sends the collected fields as a feed_cost_time event. It also
 * sends an xg_launch_feed APM event for top refreshes when APM launch monitoring is enabled.
 */
package com.alvabex.feeddataflow.specific.quality

import com.bytedance.apm.ApmAgent
import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo
import com.bytedance.retrofit2.SsResponse
import com.alvabex.base.extension.eventV3
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.utils.ActivityLaunchTracker
import com.alvabex.feeddataflow.protocol.model.RequestMetrics
import com.alvabex.utility.GlobalContext

import kotlin.text.equals
import kotlin.text.split
import kotlin.text.startsWith
import kotlin.text.trim

import org.json.JSONObject

object FeedCostReporter {

    @JvmStatic
    fun inflateServerTime(c: RequestMetrics, response: SsResponse<*>?): RequestMetrics {
        if (response != null) {
            val headers = response.headers()
            // An entry without '=' or with a non-numeric value throws. The catch then stops
            // parsing the remaining entries but keeps the fields already set.
            try {
                headers.forEach {
                    if (it.name.equals("server-timing", true)) {
                        val values = it.value.split(',')
                        values.forEach { vs ->
                            val entry = vs.trim()
                            if (entry.startsWith("cdn-cache")) {
                                // Any value other than miss, in any letter case, counts as a cache
                                // hit.
                                c.cdnCache = !entry.split('=')[1].equals("miss", true)
                            } else if (entry.startsWith("edge")) {
                                c.edge = entry.split('=')[1].toInt()
                            } else if (entry.startsWith("origin")) {
                                c.origin = entry.split('=')[1].toInt()
                            } else if (entry.startsWith("inner")) {
                                c.inner = entry.split('=')[1].toInt()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // Runs even when parsing failed, using whatever edge and origin values c already held.
            // With ttfbTime 100, edge 12 and origin 30, rtt is 100 - 12 - 30 = 58.
            c.serverTiming = c.inner
            c.rtt = c.ttfbTime.toInt() - c.edge - c.origin
        }
        return c
    }

    /**
     * Does nothing when the response, its raw response or its extra info is missing, or when the
     * extra info is not a BaseHttpRequestInfo.
     */
    @JvmStatic
    fun extractResponseMessage(
        response: SsResponse<*>?,
        currentConnectionType: Int,
        totalTime: Long,
        c: RequestMetrics
    ) {
        (response?.raw()?.extraInfo as? BaseHttpRequestInfo)?.let {
            c.dnsTime = it.dnsTime
            c.connectTime = it.connectTime
            c.sslTime = it.sslTime
            c.socketReused = it.isSocketReused
            c.sendTime = it.sendTime
            c.receiveTime = it.receiveTime
            // ttfbTime must be set before the inflateServerTime call below, because rtt is derived
            // from it.
            c.ttfbTime = it.ttfbMs
            c.oneTotalTime = it.totalTime
            c.sentByteCount = it.sentByteCount
            c.receivedByteCount = it.receivedByteCount
            c.requestDuration = totalTime
            c.currentConnectionType = currentConnectionType
            inflateServerTime(c, response)
        }
    }

    @JvmStatic
    fun uploadFeedCostTimeEvent(isTopRefresh: Boolean, c: RequestMetrics?) {
        c ?: return
        // The total feed cost. For example, requestDuration 300 + paramsBuildTime 20 +
        // parseDataTime 50 = 370.
        val costTime = (c.requestDuration + c.paramsBuildTime + c.parseDataTime)
        // 记录分发首条请求首次耗时
        if (AppLaunchMonitor.isNewUserFirstLaunch() && c.firstRequest) {
            StartupTrace.metrics.firstFeedPrepareStart = costTime
        }
        eventV3("feed_cost_time") {
            to("", c.rtt)
            to("inner", c.inner)
            to("edge", c.edge)
            to("origin", c.origin)
            // Booleans are sent as 1 or 0, here and for the other flags below.
            to("cdn_cache", if (c.cdnCache) 1 else 0)
            to("serverTiming", c.serverTiming)
            to("dnsTime", c.dnsTime)
            to("isSocketReused", if (c.socketReused) 1 else 0)
            to("", c.ttfbTime)
            to("oneTotalTime", c.oneTotalTime)
            to("queryTotalTime", c.requestDuration)
            to("parseTime", c.parseDataTime)
            to("saveDbTime", c.saveDbTime)
            to("connectTime", c.connectTime)
            to("sslTime", c.sslTime)
            to("sendTime", c.sendTime)
            to("receiveTime", c.receiveTime)
            to("sentByteCount", c.sentByteCount)
            to("receivedByteCount", c.receivedByteCount)
            to("responseHandleTimeMills", c.responseHandleTimeMills)
            to("recentAppCostTime", c.recentAppCostTime)
            to("currentConnectionType", c.currentConnectionType)
            to("paramsBuildTime", c.paramsBuildTime)
            to("queryState", if (c.queryState) 1 else 0)

            to("imprId", c.imprId)
            to("firstInstall", if (c.firstInstall) 1 else 0)
            to("requestType", c.requestType)
            to("firstRequest", if (c.firstRequest) 1 else 0)
            // Startup timings and the splash flag are attached only to the request marked as
            // first.
            if (c.firstRequest) {
                to("streamWaitTime", StartupTrace.metrics.streamWaitNetInitTime)
                to("firstRequestTime", StartupTrace.metrics.firstFeedRequestSendTime)
            }
            if (c.firstRequest) {
                to(
                    "fisrtComponentSplash",
                    if ("com.ss.android.article.video.activity.SplashActivity".equals(ActivityLaunchTracker.getTopActivityName())) 1 else 0
                )
            }
            to("feedCostTotal", costTime)
        }
        // The APM event carries only feedCostTotal. It is sent only when the build flag is on and
        // the load is a top refresh.
        if (GlobalContext.getBuildConfig().isApmLaunchMonitorEnabled() && isTopRefresh) {
            ApmAgent.monitorEvent(
                "xg_launch_feed",
                JSONObject(),
                JSONObject().apply {
                    put("feedCostTotal", costTime)
                },
                JSONObject()
            )
        }
    }
}
