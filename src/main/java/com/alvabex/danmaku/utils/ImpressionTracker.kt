/*
 * Buffers shown danmaku ids and, once 50 accumulate, sends them as one comma-joined
 * danmaku_impression event on top of the provider's base params.
 */
package com.alvabex.danmaku.utils

import com.alvabex.danmaku.utils.DanmakuUtils.onEvent
import org.json.JSONObject

class ImpressionTracker(private var paramsProvider: () -> JSONObject?) {

    private var impressionIds: MutableList<Long> = ArrayList()

    fun packImpression(userId: Long, groupId: Long) {
        // When groupId is not positive or nothing is buffered, nothing is sent and the buffer is
        // kept.
        if (groupId <= 0 || impressionIds.isEmpty()) {
            return
        }
        val params = paramsProvider() ?: JSONObject()
        params.put("danmaku_id", impressionIds.joinToString(","))
        params.put("user_id", userId)
        params.put("group_id", groupId)
        onEvent("danmaku_impression", params)
        impressionIds.clear()
    }

    fun onImpression(userId: Long, groupId: Long, danmakuId: Long) {
        impressionIds.add(danmakuId)
        if (impressionIds.size >= 50) {
            packImpression(userId, groupId)
        }
    }
}
