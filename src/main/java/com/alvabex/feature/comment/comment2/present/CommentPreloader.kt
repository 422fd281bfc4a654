/*
 * Holds the state of a single comment preload in a process-wide singleton: its query id,
 * parameters, start time, result and listener. Results arrive as messages on a main-looper
 * WeakHandler. Message what 1003 goes to the success path and 1004 to the failure path, and either
 * is dropped unless the result's category matches preloadQueryId. Success stores a PreloadData and
 * asks the listener to show the cell. Failure clears the state and asks it to hide the cell.
 */
package com.alvabex.feature.comment.comment2.present

import android.os.Looper
import android.os.Message
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.collection.WeakHandler
import com.alvabex.comment.protocol.TabCommentQueryObj
import com.alvabex.comment.protocol.comment2.CommentParam

object CommentPreloader {

    private var preloadQueryId = 0L
    private var preloading = false
    private var preloadParam: CommentParam? = null
    private var preloadData: CommentDataManager.PreloadData? = null
    private var preloadListener: PreloadFinishListener? = null
    private var preloadStartTimeStamp = -1L

    private fun onPreloadCommentSucceed(queryObj2: TabCommentQueryObj) {
        // category is an Int, so the Long id is truncated with toInt() before comparing, and a
        // mismatch returns without touching any state.
        if (queryObj2.category != preloadQueryId.toInt()) {
            return
        }
        val param = preloadParam
        // If the parameters are missing or the start time is not positive, the problem is reported
        // through Logger.throwException, and the preloading flag and listener stay as they were.
        if (param == null || preloadStartTimeStamp <= 0) {
            Logger.throwException(IllegalStateException("state dirty"))
        } else {
            preloadData = CommentDataManager.PreloadData(preloadStartTimeStamp, queryObj2, param)
            preloading = false
            preloadListener?.showCell(queryObj2)
            // Clearing the listener means a registered listener is notified at most once.
            preloadListener = null
        }
    }

    private fun onPreloadCommentFail(queryObj2: TabCommentQueryObj) {
        if (queryObj2.category != preloadQueryId.toInt()) {
            return
        }
        // Failure resets everything except preloadQueryId, so a later result with the same
        // category still passes the check.
        preloadData = null
        preloading = false
        preloadListener?.hideCell(queryObj2)
        preloadListener = null
        preloadParam = null
        preloadStartTimeStamp = -1
    }

    fun getPreloadQueryId(): Long {
        return preloadQueryId
    }

    fun setPreloadStartTimeStamp(timeStamp: Long) {
        preloadStartTimeStamp = timeStamp
    }

    fun setPreloadData(data: CommentDataManager.PreloadData?) {
        preloadData = data
    }

    fun setPreloadListener(listener: PreloadFinishListener?) {
        preloadListener = listener
    }

    fun isPreloading(param: CommentParam): Boolean {
        // The !! assumes preloadParam is set whenever preloading is true. If it is not, this
        // throws NullPointerException.
        return if (preloading) param.isEqualForPreload(preloadParam!!) else false
    }

    fun getPreloadStartTimeStamp(): Long {
        return preloadStartTimeStamp
    }

    fun getPreloadingCommentParam(): CommentParam? {
        return preloadParam
    }

    fun getPreloadData(): CommentDataManager.PreloadData? {
        return preloadData
    }

    private class PreloadMessageHandler : WeakHandler.IHandler {
        override fun handleMsg(msg: Message?) {
            // Only what 1003 and 1004 carrying a TabCommentQueryObj are dispatched, and any other
            // message or payload is ignored.
            msg ?: return
            if (msg.what == 1003) {
                if (msg.obj is TabCommentQueryObj) {
                    CommentPreloader.onPreloadCommentSucceed(msg.obj as TabCommentQueryObj)
                }
            } else if (msg.what == 1004) {
                if (msg.obj is TabCommentQueryObj) {
                    CommentPreloader.onPreloadCommentFail(msg.obj as TabCommentQueryObj)
                }
            }
        }
    }
    private val messageHandler = PreloadMessageHandler()
    /**
     * Bound to the main looper, so both result paths run on the main thread and touch the fields
     * there.
     */
    private val handler: WeakHandler = WeakHandler(Looper.getMainLooper(), messageHandler)
}
