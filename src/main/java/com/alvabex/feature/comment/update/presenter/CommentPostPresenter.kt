/*
 * Sends a comment post request and turns the reply or failure into calls on a PostCommentCallback.
 * doPostMessage builds the request from PostCommentData and the URL from getPostUrl. It subscribes
 * through SchedulerTransformer, then routes each reply to handleOnNext and each failure to
 * handleOnError. The shared static __fixer_ly06__ is checked at the start of every method: when it
 * is set and its fix call returns non-null, that result replaces the method's own body.
 */
package com.alvabex.feature.comment.update.presenter

import android.text.TextUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.constants.CommonConstants
import com.alvabex.base.utils.NetworkExceptionUtils
import com.alvabex.comment.protocol.PostCommentCallback
import com.alvabex.comment.protocol.model.PostCommentData
import com.alvabex.feature.comment.update.dialog.newcommentdialog.CommentServiceApi
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.framework.entity.common.SpipeItem
import com.alvabex.lightrx.Subscriber
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.exception.GsonResolveException
import com.alvabex.soraka.forrx.SchedulerTransformer
import com.alvabex.utility.GlobalContext
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

class CommentPostPresenter {
    /**
     * Returns the fix value as a String when one is given. Otherwise it wraps the configured
     * forward URL, or the built-in path when the setting is empty, with CommonConstants.i_https.
     */
    private fun getPostUrl(): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val fix = fixer.fix(
                "getPostUrl",
                "()Ljava/lang/String;",
                this,
                arrayOf<Any?>()
            )
            if (fix != null) return fix.value as String
        }
        AppSettings.inst().mDynamicCommentForwardURL.get().let {
            return CommonConstants.i_https(
                if (TextUtils.isEmpty(
                        it
                    )
                ) "/2/data/v5/post_message/" else it
            )
        }
    }


    /**
     * The request is only sent when no non-null fix result takes its place. The outcome arrives
     * later through the subscriber, so this method returns before any callback runs.
     */
    fun doPostMessage(data: PostCommentData, callback: PostCommentCallback?) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "doPostMessage",
                "(Lcom/alvabex/comment/protocol/model/PostCommentData;Lcom/alvabex/comment/protocol/PostCommentCallback;)V",
                this,
                arrayOf<Any?>(data, callback)
            ) == null
        ) {
            // A null item sends 0 for the group, item and aggregation ids, and null text fields
            // are sent as empty strings. The recommend flag becomes "1" or an empty string, while
            // the forward flag becomes "1" or "0".
            SorakaClient.getServiceWithRx(
                "https://api.example", CommentServiceApi::class.java, true
            ).postComment(
                getPostUrl(),
                data.getItem()?.mGroupId ?: 0,
                data.getItem()?.mItemId ?: 0,
                data.getItem()?.mAggrType ?: 0,
                data.getAdId(),
                data.getImageInfo() ?: "",
                data.getText() ?: "",
                data.getContent() ?: "",
                data.getContentRichSpan() ?: "",
                data.getTextRichSpan() ?: "",
                "0",
                data.getUpdateCommentId().toString(),
                data.getCommentId().toString(),
                data.getReadPct().toString(),
                data.getStayTime().toString(),
                if (data.getRecommendToFans()) "1" else "",
                if (data.getForward()) "1" else "0",
                data.getXgVoteId()
            ).compose(SchedulerTransformer())
                .subscribe(object : Subscriber<PostCommentResponse?>() {
                    override fun onCompleted() {}
                    // A failed request skips the callback only when a fix result is returned;
                    // otherwise the error goes to handleOnError.
                    override fun onError(throwable: Throwable) {
                        val fixer = __fixer_ly06__
                        if (fixer != null && fixer.fix(
                                "onError",
                                "(Ljava/lang/Throwable;)V",
                                this,
                                arrayOf<Any?>(throwable)
                            ) != null
                        ) {
                            return
                        }
                        handleOnError(throwable, callback)
                    }

                    // Passes the request data along with the reply, so handleOnNext can fill gaps
                    // in the returned comment from it.
                    override fun onNext(response: PostCommentResponse?) {
                        val fixer = __fixer_ly06__
                        if (fixer == null || fixer.fix(
                                "onNext",
                                "(Lcom/alvabex/feature/comment/update/presenter/PostCommentResponse;)V",
                                this,
                                arrayOf<Any?>(response)
                            ) == null
                        ) {
                            handleOnNext(data, response, callback)
                        }
                    }
                })
        }
    }

    /**
     * Only the statuses "success" and "error" reach the callback; any other status ends without a
     * call.
     */
    fun handleOnNext(
        requestData: PostCommentData,
        response: PostCommentResponse?,
        callback: PostCommentCallback?
    ) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "handleOnNext",
                "(Lcom/alvabex/comment/protocol/model/PostCommentData;Lcom/alvabex/feature/comment/update/presenter/PostCommentResponse;Lcom/alvabex/comment/protocol/PostCommentCallback;)V",
                this,
                arrayOf<Any?>(requestData, response, callback)
            ) == null
        ) {
            try {
                // A null response or null data becomes the text "null", which is not a JSON
                // object, so parsing throws and control moves to the catch branch.
                val json = JSONObject(response?.data.toString())
                when (response?.status) {
                    "success" -> {
                        // On success the comment is rebuilt from the reply's data and reported
                        // with code 18.
                        val item = CommentItem()
                        item.extractFields(json)
                        // When the reply has no positive group id, the one from the request is
                        // used instead, or 0 if the request has no item.
                        if (item.mGroupId <= 0) {
                            item.mGroupId = requestData.getItem()?.mGroupId ?: 0
                        }
                        // The key is set only when the request item is a SpipeItem; otherwise it
                        // becomes null.
                        item.key = (requestData.getItem() as? SpipeItem)?.itemKey
                        if (response?.expiredPlatform != null) {
                            item.mExpirePlatform = response?.expiredPlatform
                        }
                        callback?.onCommentUpdated(18, item)
                    }
                    "error" -> {
                        // The error name is read from the reply's data object, not from the
                        // top-level status.
                        val msg = json.optString("name")
                        var errCode = 18
                        // expired session: 108 when an expired platform is reported, otherwise 105
                        if ("session_expired" == msg) {
                            errCode = if (response?.expiredPlatform != null) {
                                108
                            } else {
                                105
                            }
                        }
                        callback?.onCommentTextUpdated(errCode, response?.errAlert?.errContent)
                    }
                }
            } catch (t: Throwable) {
                // Parsing or handling failures are mapped to a code by NetworkExceptionUtils. The
                // alert text is still taken from the reply when there is one.
                val errCode = NetworkExceptionUtils.checkApiException(
                    GlobalContext.getApplication(), t
                )
                callback?.onCommentTextUpdated(errCode, response?.errAlert?.errContent)
            }
        }
    }

    /**
     * Reads the same session-expired rule from a raw error body, since a failed parse leaves no
     * typed reply. For example, if the body has message "error", data.name "session_expired" and
     * an expired_platform key, the code becomes 108.
     */
    fun handleOnError(throwable: Throwable?, callback: PostCommentCallback?) {
        val fixer = __fixer_ly06__
        if (fixer == null || fixer.fix(
                "handleOnError",
                "(Ljava/lang/Throwable;Lcom/alvabex/comment/protocol/PostCommentCallback;)V",
                this,
                arrayOf<Any?>(throwable, callback)
            ) == null
        ) {
            var errContent = ""
            var errCode = 18
            try {
                // Any other throwable keeps the defaults, code 18 with empty content.
                if (throwable is GsonResolveException) {
                    val message = throwable.rawBody?.get("message")
                    if (message != null && ("error" == message.asString)) {
                        val errAlert = throwable.rawBody?.getAsJsonObject("err_alert")
                        if (errAlert != null) {
                            errContent = errAlert["err_content"]?.asString ?: ""
                        }
                        val expiredPlatform = throwable.rawBody?.get("expired_platform")
                        val data = throwable.rawBody?.getAsJsonObject("data")
                        val error = data?.get("name")?.asString
                        if ("session_expired" == error) {
                            errCode =
                                if (expiredPlatform != null) 108 else 105
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // Runs after every path, including a swallowed exception inside the body checks, so
            // the callback always receives exactly one error report here.
            callback?.onCommentTextUpdated(errCode, errContent)
        }
    }

    companion object {
        /**
         * Shared by all instances and marked volatile, so a value set on one thread is seen by the
         * checks on the others.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
