/*
 * Counts the bytes the main process moves over the network during a window and logs the totals as
 * a wifi_lte_opt event. The window starts when the multi-network state becomes 6 and ends when it
 * leaves 6. The network stack adds per-request byte counts to separate counters for image streams,
 * other streams, web sockets and API calls, and these grow only while a start time is set.
 * changeTransportType requests a cellular network for video play and binds the process to it;
 * turning it off closes the window and restores the default network. Counter updates and window
 * changes share the object lock.
 */
package com.alvabex.base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.bytedance.ttnet.http.HttpRequestInfo
import com.alvabex.base.extension.eventV3
import com.alvabex.base.extension.OnceRunner.onceInDay
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.ss.android.article.video.landscape.R
import com.ss.android.common.util.ToolUtils

object NetworkCostTracker {

    var featureOpen = false

    var isLogOpen = false

    /**
     * This is computed once. In any other process, the state and byte-counting methods return at
     * once.
     */
    private val mainProcess = ToolUtils.isMainProcess(AbsApplication.getAppContext())

    val isVideoPlayFeatureEnable: Boolean
        get() = videoPlayEnabled

    /**
     * The counters hold raw byte totals. They are written only under the object lock, and they are
     * volatile so that reads outside the lock see the latest value.
     */
    @Volatile
    var imageStreamCost = 0L
        private set

    @Volatile
    var otherStreamCost = 0L
        private set

    @Volatile
    var webSocketCost = 0L
        private set

    @Volatile
    var apiCost = 0L
        private set

    @Volatile
    private var videoPlayEnabled = false

    /**
     * Holds the window start in milliseconds. A value of 0 means no window is open, and the
     * request methods drop their bytes while it is 0.
     */
    @Volatile
    private var requestStartTime = 0L

    private var lastRequestTime = -1L

    /**
     * Stays true from the cellular request until a call with isVideoPlay false, even after
     * onAvailable has unregistered the callback. Repeated true calls therefore do not request
     * again.
     */
    @Volatile
    private var transportRequested = false

    /**
     * Holds the currently registered cellular callback. Clearing it makes a late onAvailable from
     * that callback do nothing.
     */
    @Volatile
    private var transportCallback: ConnectivityManager.NetworkCallback? = null

    @JvmStatic
    @Synchronized
    fun onMultiNetworkStateChanged(oldState: Int, newState: Int) {
        // Opening a window needs isLogOpen, so without it no start time is set and nothing is
        // counted or reported.
        if (!mainProcess || !isLogOpen) {
            return
        }
        when {
            newState == 6 -> {
                requestStartTime = System.currentTimeMillis()
            }

            // 请求之中务必先统计完成，这里只用统计结束的事件，停止统计
            oldState == 6 -> {
                // A window with no traffic is not reported and keeps its start time. The next
                // entry into state 6 overwrites that start time.
                if (imageStreamCost != 0L ||
                    otherStreamCost != 0L ||
                    webSocketCost != 0L ||
                    apiCost != 0L
                ) {
                    if (requestStartTime > 0L) {
                        // Integer division gives whole seconds: 90,500 ms becomes 90.
                        val costTime = (System.currentTimeMillis() - requestStartTime) / 1000
                        val totalCost = imageStreamCost + otherStreamCost + webSocketCost + apiCost
                        eventV3("wifi_lte_opt") {
                            to("event_type", "event_wifi_lte_flow")
                            // Bytes are reported as megabytes, so 3,145,728 image bytes become
                            // 3.0.
                            to("flow_cost_image_stream", imageStreamCost / (1024 * 1024.0))
                            to("flow_cost_other_stream", otherStreamCost / (1024 * 1024.0))
                            to("flow_cost_web_socket", webSocketCost / (1024 * 1024.0))
                            to("flow_cost_api", apiCost / (1024 * 1024.0))
                            to("flow_cost_total", totalCost / (1024 * 1024.0))
                            to("flow_cost_time", costTime)
                        }
                        // Clearing all counters and the start time closes the window, so bytes
                        // that arrive before the next entry into state 6 are dropped.
                        imageStreamCost = 0L
                        otherStreamCost = 0L
                        webSocketCost = 0L
                        apiCost = 0L
                        requestStartTime = 0L
                    }
                }
            }

            else -> {
                /* Do Nothing */
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun webSocketRequest(url: String?, sentBytes: Long, receivedBytes: Long) {
        if (!mainProcess) {
            return
        }
        if (requestStartTime > 0L) {
            val totalBytes = sentBytes + receivedBytes
            // Zero or negative totals are skipped, so a counter only falls when it is reset after
            // a report.
            if (totalBytes > 0L) {
                webSocketCost += totalBytes
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun streamRequest(url: String?, sentBytes: Long, receivedBytes: Long, isImage: Boolean) {
        if (!mainProcess) {
            return
        }
        if (requestStartTime > 0L) {
            val totalBytes = sentBytes + receivedBytes
            if (totalBytes > 0L) {
                if (isImage) {
                    imageStreamCost += totalBytes
                } else {
                    otherStreamCost += totalBytes
                }
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun apiRequest(url: String?, beFollowRedirect: Boolean, info: HttpRequestInfo) {
        if (!mainProcess || !isLogOpen) {
            return
        }
        // Unlike the stream and web-socket paths, this path also returns early when isLogOpen is
        // false.
        if (requestStartTime > 0L) {
            val totalBytes = info.sentByteCount + info.receivedByteCount
            if (totalBytes > 0L) {
                apiCost += totalBytes
            }
        }
    }

    @JvmStatic
    fun changeTransportType(isVideoPlay: Boolean) {
        // NetworkRequest and requestNetwork need API 21, so older devices keep the default
        // network.
        if (Build.VERSION.SDK_INT < 21) {
            return
        }
        // Without a valid top activity or ConnectivityManager nothing happens, including on the
        // off path. In that case the window report and the unbinding are skipped.
        val activity = ActivityStack.getValidTopActivity()
        if (activity != null) {
            val manager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (manager != null) {
                if (isVideoPlay) {
                    videoPlayEnabled = true
                    if (!transportRequested) {
                        transportRequested = true
                        val networkRequest = NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .build()
                        // The also block stores the callback in transportCallback before
                        // requestNetwork registers it, so the identity check in onAvailable can
                        // match it.
                        manager.requestNetwork(networkRequest, object :
                            ConnectivityManager.NetworkCallback() {
                            override fun onAvailable(network: Network) {
                                super.onAvailable(network)
                                // Ignores a callback that the off path has cleared, so a late
                                // network cannot bind the process after video play has ended.
                                if (transportCallback !== this) return
                                if (Build.VERSION.SDK_INT >= 23) {
                                    onceInDay("wifi_lte_opt_hint", {
                                        ToastUtils.showToast(
                                            activity,
                                            R.string.wifi_lte_opt_hint
                                        )
                                    })
                                    // Routes the process's traffic over the cellular network.
                                    // Before API 23, setProcessDefaultNetwork does this instead,
                                    // and its IllegalStateException is swallowed.
                                    manager.bindProcessToNetwork(network)
                                } else {
                                    try {
                                        ConnectivityManager.setProcessDefaultNetwork(network)
                                    } catch (e: IllegalStateException) {
                                        // ignored
                                    }
                                }
                                // The request is one-shot: after the first available network the
                                // callback is cleared and unregistered. The binding stays until
                                // the off path runs.
                                transportCallback = null
                                manager.unregisterNetworkCallback(this)
                            }
                        }.also { transportCallback = it })
                    }
                } else {
                    // Acts as if the state left 6, so the bytes counted so far are reported before
                    // the binding is removed. This still needs the main process and isLogOpen.
                    onMultiNetworkStateChanged(6, 0)
                    if (transportRequested) {
                        val callback = transportCallback
                        transportCallback = null
                        callback?.let { manager.unregisterNetworkCallback(it) }
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Passing null returns the process to the system default network.
                            manager.bindProcessToNetwork(null)
                        } else {
                            try {
                                ConnectivityManager.setProcessDefaultNetwork(null)
                            } catch (e: IllegalStateException) {
                                // ignored
                            }
                        }
                        transportRequested = false
                    }
                }
            }
        }
    }

    @JvmStatic
    fun onFeatureActive() {
        // Uses the same event name as the flow report, told apart only by event_type.
        eventV3("wifi_lte_opt") {
            to("event_type", "event_feature_active")
        }
    }
}
