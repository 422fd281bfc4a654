/*
 * Sends comment-management requests: each public method builds a Call<String> from the API
 * interface and passes it to jsonExecute, which executes it inside doAsync and hands either the
 * body or the thrown error to a callback inside uiThread. The two jsonExecute overloads do the
 * same work, one taking the callback interfaces and one taking Kotlin lambdas. Only deleteComment
 * supplies a failure callback; every other call passes null, so its errors are caught and dropped.
 */
package com.alvabex.feature.comment.manage

import com.bytedance.retrofit2.Call
import com.bytedance.ttnet.utils.RetrofitUtils
import com.alvabex.utility.doAsync
import com.alvabex.utility.uiThread

class CommentManage {
    /**
     * Created once per instance; every request in this class is built from it.
     */
    private val b: ICommentManageApi = RetrofitUtils.createSsService("https://comments.example", ICommentManageApi::class.java)

    private fun jsonExecute(call: Call<String>, successAction: SuccessAction, failedAction: FailedAction?) {
        doAsync {
            try {
                // A null body becomes an empty string, so success callbacks never receive null.
                val responseBody = call.execute().body()
                uiThread {
                    successAction.onSuccess(responseBody ?: "")
                }
            } catch (t: Throwable) {
                uiThread {
                    failedAction?.onFailed(t)
                }
            } finally {
                // Cancel runs after both outcomes, so the call is released whether execute
                // returned or threw.
                call.cancel()
            }
        }
    }

    private fun jsonExecute(call: Call<String>, successAction: (String)->Unit, failedAction: ((Throwable)->Unit)?) {
        doAsync {
            try {
                val responseBody = call.execute().body()
                uiThread {
                    successAction.invoke(responseBody ?: "")
                }
            } catch (t: Throwable) {
                uiThread {
                    failedAction?.invoke(t)
                }
            } finally {
                call.cancel()
            }
        }
    }

    fun stickComment(groupId: Long, commentId: Long, replyId: Long, successAction: (String)->Unit) {
        jsonExecute(b.stickOrUnstickComment(groupId, commentId, replyId), successAction, null)
    }

    fun setCommentLevel(groupId: Long, level: Int, successAction: (String)->Unit) {
        jsonExecute(b.setCommentLevel(groupId, level), successAction, null)
    }

    fun deleteComment(groupId: Long, commentId: Long, successAction: SuccessAction, failedAction: FailedAction) {
        // Passes 0 in the parent slot and the comment id last, whereas deleteReply passes the
        // parent comment id there and the reply id last.
        jsonExecute(b.deleteCommentOrReply(groupId, 0, 1, commentId), successAction, failedAction)
    }

    fun deleteReply(groupId: Long, commentId: Long, replyId: Long, successAction: SuccessAction) {
        jsonExecute(b.deleteCommentOrReply(groupId, commentId, 1, replyId), successAction, null)
    }

    fun checkAuth(articleId: Long, successAction: (String)->Unit) {
        jsonExecute(b.checkArticleAuth(articleId), successAction, null)
    }

    interface SuccessAction {
        fun onSuccess(response: String)
    }


    interface FailedAction {
        fun onFailed(throwable: Throwable)
    }

    companion object
}
