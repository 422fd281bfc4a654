/*
 * Turns a digg or cancel request into form parameters and sends it through DiggRepository. It
 * reports the asynchronous outcome twice: first to the optional, weakly held DiggCallback, then as
 * a message on the supplied Handler. doRequest builds a fresh ActionItemState from the
 * constructor's action, group id and request item, and hands it to postActionData, which picks the
 * endpoint by diggType. The instance keeps no result state of its own; each doRequest call sends
 * at most one request.
 */
package com.alvabex.landscape.action.specific.digg

import android.content.Context
import android.os.Handler
import com.bytedance.common.utility.StringUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.digg.repository.entity.VideoDiggResponse
import com.alvabex.landscape.action.protocol.digg.DiggCallback
import com.alvabex.landscape.action.protocol.digg.DiggRequest
import com.alvabex.landscape.action.specific.ActionItemState
import java.lang.ref.WeakReference

/**
 * Sends one digg or cancel request and posts the outcome to handler as message 1005 on success or
 * 1006 on failure, with the ActionItemState as obj.
 */
class DiggActionSender(
    private val context: Context,
    val handler: Handler,
    private val diggType: Int,
    private val action: String,
    private val groupId: Long,
    private val diggRequest: DiggRequest,
    private val flag: Int,
    private val callbackRef: WeakReference<DiggCallback>?
) {

    /**
     * A new repository per sender; DiggRepository has no fields, so nothing carries over between
     * calls.
     */
    private val repository = DiggRepository()
    private val item = diggRequest.spipeItem

    private fun postActionData(
        type: Int,
        actionData: ActionItemState,
        context: Context,
        flag: Int
    ): Boolean {
        // Nothing is sent and false is returned unless flag is positive. The same happens when the
        // item's key is empty, though actionType has already been set to 18 by then.
        if (flag > 0) {
            actionData.actionType = 18
            if (StringUtils.isEmpty(actionData.key)) {
                return false
            }

            val paramsMap = linkedMapOf<String, String>()
            // Types 1 and 22 map to digg_type "0", and 24 and 25 map to "1". Any other type maps
            // to an empty string, which is still put in the map and sent.
            paramsMap["digg_type"] = when (type) {
                1,
                22 -> {
                    "0"
                }

                24,
                25 -> {
                    "1"
                }
                else -> {
                    ""
                }
            }
            paramsMap["group_id"] = actionData.item.mGroupId.toString()

            // Only types 1 and 24 go to doDigg; every other type, including 22 and 25, goes to
            // cancelDigg. For 24, reward_enabled is "1" only when the request enables rewards and
            // the diggRewardEnable setting is non-zero. For 1, the setting is not checked.
            if (type == 1 || type == 24) {
                paramsMap["reward_enabled"] =
                    if (diggRequest.rewardEnable && (type != 24 || AppSettings.inst().diggRewardEnable.get(true) != 0)) "1" else "0"
                if (diggRequest.extraData.length() > 0) {
                    paramsMap["extra"] = diggRequest.extraData.toString()
                }
                repository.doDigg(paramsMap
                ) { success: Boolean, response: VideoDiggResponse? ->
                    callbackRef?.get()?.onDiggRequestFinish(success, response)
                    // The callback hears the result before the handler message does, and only if
                    // its referent has not been collected.
                    val result: Int
                    if (success) {
                        actionData.rewardInfo = response?.rewardResult
                        // Reward info and result code are recorded only on success; a missing
                        // response or code gives -1.
                        actionData.resultCode = response?.code ?: -1
                        result = 1005
                    } else {
                        result = 1006
                    }
                    val message = handler.obtainMessage(result, actionData)
                    handler.sendMessage(message)
                }
            } else {
                repository.cancelDigg(
                    paramsMap
                ) { success: Boolean, response: VideoDiggResponse? ->
                    callbackRef?.get()?.onDiggRequestFinish(success, response)
                    val result = if (success) 1005 else 1006
                    // Unlike the digg path, the result code is written on failure too, where
                    // response is null, so it becomes -1.
                    actionData.resultCode = response?.code ?: -1
                    val message = handler.obtainMessage(result, actionData)
                    handler.sendMessage(message)
                }
            }
            return true
        }

        return false
    }


    fun doRequest() {
        val actionItem = ActionItemState(action, groupId, item)
        postActionData(diggType, actionItem, context, flag)
    }
}
