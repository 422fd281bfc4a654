/*
 * Reports trending-list show, word-show and word-click events through AppLogCompat. The object
 * also serves as a CoroutineScope whose context is built once, when the object is initialised.
 */
package com.alvabex.landscape.search.specific.base

import com.bytedance.common.utility.concurrent.TTExecutors
import com.alvabex.base.log.AppLogCompat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject

object TrendingEventLogger : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the dispatcher wraps the
     * shared serial thread pool.
     */
    private val scopeContext = SupervisorJob() + TTExecutors.getSerialThreadPool().asCoroutineDispatcher()
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    fun onTrendingShowEvent(params: JSONObject?) {
        // Null params send nothing; otherwise the caller's own object gets tab_name forced to
        // "video" before sending.
        params ?: return
        params.put("tab_name", "video")
        AppLogCompat.onEventV3("trending_show", params)
    }

    fun onTrendingWordShowEvent(params: JSONObject?) {
        AppLogCompat.onEventV3("trending_words_show", params)
    }

    fun onTrendingWordClickEvent(params: JSONObject?) {
        AppLogCompat.onEventV3("trending_words_click", params)
    }
}
