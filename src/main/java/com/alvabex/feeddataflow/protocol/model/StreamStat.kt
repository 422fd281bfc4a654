package com.alvabex.feeddataflow.protocol.model

import com.bytedance.ttnet.config.AppConfig
import com.ss.android.agilelogger.ALog
import org.json.JSONObject

/**
 * Collects the network stat items of one request; the last one reported is the request's network
 * info (its response status and the log extra of the stream events).
 */
class StreamStat {
    class Config {
        /** Cell and body signs are checked only when the network config asks to verify signs. */
        val hijackEnabled: Boolean = AppConfig.getHttpVerifySign()
    }

    val config = Config()

    private var last: StreamStatItem? = null

    fun report(item: StreamStatItem) {
        last = item
        ALog.i("StreamStat", "report status=${item.statusCode} cost=${item.costTime} hijacked=${item.hijacked}")
    }

    fun response(): StreamStatItem? = last

    fun logExtra(): JSONObject = last?.toJson() ?: JSONObject()
}
