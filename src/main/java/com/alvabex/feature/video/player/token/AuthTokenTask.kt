/*
 * Background task that asks refreshUrl for a video's tokens and posts them to a WeakHandler. run
 * builds the query and loads the text, then copies auth_token, biz_token and the videoId into a
 * Bundle. It sends the message unless cancel was called first.
 */
package com.alvabex.feature.video.player.token

import android.os.Bundle
import android.os.Message
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.feature.video.loader.TextLoader
import com.alvabex.feature.video.utils.BaseVideoTask
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class AuthTokenTask(
        private val refreshUrl: String,
        private val videoId: String,
        private val netWorkDepend: TextLoader,
        private val handler: WeakHandler
) : BaseVideoTask() {

    /**
     * Volatile so that a cancel issued from another thread is seen by run.
     */
    @Volatile
    private var cancelled = false

    override fun cancel() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("cancel", "()V", this, arrayOfNulls<Any>(0)) != null) {
            return
        }
        // This does not stop a load already in flight; it only keeps run from sending the message
        // afterward.
        cancelled = true
    }

    override fun run() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("run", "()V", this, arrayOfNulls<Any>(0)) != null) {
            return
        }
        val message = Message()
        message.what = 10
        try {
            val url = "${this.refreshUrl}?format=json&video_id=${this.videoId}"
            val result = this.netWorkDepend.loadText(1024, url)
            // An empty response still sends the message, but with no Bundle.
            if (!StringUtils.isEmpty(result)) {
                val json = JSONObject(result)
                // Missing keys become empty strings rather than causing a failure.
                val authToken = json.optString("auth_token", "")
                val bizToken = json.optString("biz_token", "")
                val bundle = Bundle()
                bundle.putString("auth_token", authToken)
                bundle.putString("biz_token", bizToken)
                bundle.putString("video_id", this.videoId)
                message.data = bundle
            }
        } catch (error: Throwable) {
            // on failure the message is still sent, just without token data
        }
        if (!this.cancelled) {
            this.handler.sendMessage(message)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
