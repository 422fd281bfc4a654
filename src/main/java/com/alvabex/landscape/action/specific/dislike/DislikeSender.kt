/*
 * Sends a dislike for one item to the batch action endpoint. sendDislikeRequest checks the network
 * and starts a DislikeThread. That thread builds a one-entry JSON actions array, adds the AppLog
 * time sync when there is one, and posts the body gzip-compressed in the background. The sender
 * and the thread each hold their own classFixer, and a non-null fix result from either skips the
 * rest of that method.
 */
package com.alvabex.landscape.action.specific.dislike

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.alvabex.base.constants.CommonConstants
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.framework.ui.AbsApplication
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.common.applog.AppLog
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset

object DislikeSender {
    @Volatile
    private var classFixer: IFixer? = null

    /**
     * 发送不感兴趣请求
     */
    fun sendDislikeRequest(groupId: Long) {
        val fixer = classFixer
        if (fixer == null || fixer.fix("sendDislikeRequest", "(J)V", this, arrayOf<Any?>(groupId)) == null) {
            // With no network the dislike is dropped: nothing is queued or retried.
            if (!NetworkUtilsCompat.isNetworkOn()) {
                return
            }
            DislikeThread(groupId).start()
        }
    }

    /**
     * Runs the request off the caller's thread. itemId is written to both the id and item_id
     * fields.
     */
    private class DislikeThread(private val itemId: Long) : ThreadPlus() {
        override fun run() {
            val fixer = classFixer
            if (fixer != null && fixer.fix(
                    "run",
                    "()V",
                    this,
                    arrayOfNulls<Any>(0)
                ) != null
            ) {
                return
            }
            // The base ThreadPlus run happens first, before any request is built.
            super.run()
            // Everything from building the JSON to the POST sits in one try block. Any Throwable
            // is caught and dropped, so a failed dislike is neither reported nor retried.
            try {
                val actions = JSONArray()
                val jsonObject = JSONObject()
                jsonObject.put("action", "dislike")
                jsonObject.put("type", 1)
                jsonObject.put("id", itemId)
                jsonObject.put("item_id", itemId)
                // The timestamp is in seconds, not milliseconds: for example, 5999 ms divides to
                // 5.
                jsonObject.put("timestamp", System.currentTimeMillis() / 1000L)
                actions.put(jsonObject)
                if (actions.length() <= 0) {
                    return
                }
                val json = JSONObject()
                json.put("actions", actions)
                val timeSync =
                    AppLog.getInstance(AbsApplication.getAppContext()).timeSync
                if (timeSync != null) {
                    json.put("time_sync", timeSync)
                }
                // The body is UTF-8 JSON of the form {"actions":[...],"time_sync":...}, with
                // time_sync present only when AppLog returned one.
                val data = json.toString().toByteArray(Charset.forName("UTF-8"))
                val builder =
                    UrlBuilder(CommonConstants.BATCH_ACTION_URL_V3)
                builder.addParam("aid", AbsApplication.getInst().aid)
                // The body is gzip-compressed and labelled as UTF-8 JSON, and the return value of
                // executePost is not used.
                NetworkUtilsCompat.executePost(
                    -1,
                    builder.build(),
                    data,
                    NetworkUtils.CompressType.GZIP,
                    "application/json; charset=utf-8"
                )
            } catch (ignored: Throwable) {
            }
        }

        companion object {
            /**
             * This is separate from DislikeSender's classFixer and governs only this thread's run.
             */
            @Volatile
            private var classFixer: IFixer? = null
        }
    }
}
