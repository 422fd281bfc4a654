/*
 * Loads one page of replies to a comment on a background ThreadPlus and reports the outcome on the
 * main thread. The run method calls getComments, which builds the request URL from the
 * ReplyQueryObj, performs a GET and parses the JSON. It writes the replies, offset, hasMore,
 * status and loaded flag back into that same object. ResultRunnable then hands this object to the
 * listener with code 1 for success or 2 for failure.
 */
package com.alvabex.feature.comment.comment2.reply

import com.bytedance.common.utility.concurrent.ThreadPlus
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.alvabex.base.constants.Constants
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.base.utils.AbsApiThread
import com.alvabex.base.utils.NetworkExceptionUtils
import com.alvabex.comment.protocol.comment2.model.ReplyQueryObj
import com.alvabex.comment.protocol.reply.Reply
import com.alvabex.comment.protocol.model.UpdateComment
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.OnResultUIListener
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class ReplyListQueryThread(private val queryObj: ReplyQueryObj, private var listener: OnResultUIListener<ReplyQueryObj>?) : ThreadPlus() {

    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    /**
     * Returns true only when the server replies with message "success" and a data object. Every
     * other path returns false, including no network, a null or empty body, or an exception.
     */
    private fun getComments(queryObj: ReplyQueryObj): Boolean {
        val fix = iFixer?.fix("getComments", "(Lcom/alvabex/comment/protocol/comment2/model/ReplyQueryObj;)Z", this, arrayOf(queryObj))
        if (fix != null) return fix.value as Boolean

        // Status 18 is set before any check, so it remains the status on the null-body,
        // empty-body, non-success and missing-data paths, none of which overwrite it.
        queryObj.setStatus(18)
        try {
            if (!NetworkUtilsCompat.isNetworkOn()) {
                queryObj.setStatus(12)
                return false
            }
            val urlBuilder: UrlBuilder
            // Aweme replies use their own endpoint keyed by item_id plus comment_id, and other
            // replies are keyed by id alone. Both request forms get count, offset and, if
            // non-empty, filter_ids.
            if (queryObj.isAweme) {
                urlBuilder = UrlBuilder(Constants.COMMENT_AWEME_REPLY_LIST_URL)
                urlBuilder.addParam("item_id", queryObj.itemId)
                urlBuilder.addParam("comment_id", queryObj.id)
            } else {
                urlBuilder = UrlBuilder(Constants.COMMENT_REPLY_LIST_URL)
                urlBuilder.addParam("id", queryObj.id)
            }
            urlBuilder.addParam("count", queryObj.count())
            urlBuilder.addParam("offset", queryObj.offset)
            if (!queryObj.filterIds.isNullOrEmpty()) {
                urlBuilder.addParam("filter_ids", queryObj.filterIds)
            }

            val response =
                NetworkUtilsCompat.executeGet(1048576, urlBuilder.build())
                    ?: return false
            if (response.isEmpty()) {
                return false
            }
            val json = JSONObject(response)
            return if ("success" != json.optString("message")) {
                false
            } else {
                val data = json.optJSONObject("data");
                if (data != null) {
                    queryObj.setHasMore(AbsApiThread.getHasMore(data, false));
                    val replies = data.optJSONArray("data")
                    if (replies != null) {
                        // Replies are appended to the existing list, so successive pages
                        // accumulate, and entries for which Reply.fromUpdateComment returns null
                        // are dropped.
                        for (i in 0 until replies.length()) {
                            val comment = UpdateComment.extract(replies.optJSONObject(i));
                            val reply = Reply.fromUpdateComment(comment)
                            if (reply != null) {
                                queryObj.getComments().add(reply)
                            }
                        }
                    }
                    // The next page's offset comes from the response, and a missing field gives
                    // optInt's default of 0.
                    queryObj.setOffset(data.optInt("offset"));
                    queryObj.setStatus(0);
                    queryObj.setLoaded(true);
                    true;
                } else {
                    false;
                };
            }
        } catch (e: Exception) {
            // Any exception, including malformed JSON rejected by the JSONObject constructor, is
            // mapped to a status by NetworkExceptionUtils and leaves the query marked as not
            // loaded.
            queryObj.setStatus(NetworkExceptionUtils.checkApiException(GlobalContext.getApplication(), e))
            queryObj.setLoaded(false)
            queryObj.setLoaded(false)
            return false
        }
    }

    override fun run() {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix("run", "()V", this, arrayOf<Any?>()) == null) {
            val success = getComments(queryObj)
            // The result is posted to the main handler, so the listener is called on the UI thread
            // rather than this worker.
            GlobalHandler.getMainHandler().post(ResultRunnable(this, success))
        }
    }

    // 在主线程回调查询结果
    private class ResultRunnable(private val thread: ReplyListQueryThread, private val success: Boolean) : Runnable {
        companion object {
            @Volatile
            private var iFixer: IFixer? = null
        }

        override fun run() {
            val iFixer = iFixer
            if (iFixer == null || iFixer.fix("run", "()V", this, arrayOf<Any?>()) == null) {
                // The listener is read when the runnable executes, and a null listener means the
                // result is dropped.
                val listener = thread.listener
                if (listener != null) {
                    listener.onResult(if (success) 1 else 2, null, thread.queryObj)
                }
            }
        }
    }
}
