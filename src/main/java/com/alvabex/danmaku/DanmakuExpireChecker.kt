/*
 * Reports whether a danmaku has outlived its display time at the given time, and calls the expire
 * listener with 1 just before returning true.
 */
package com.alvabex.danmaku

import com.alvabex.common.meteor.control.ControllerConfig
import com.alvabex.common.meteor.data.DanmakuData
import kotlin.jvm.functions.Function2

internal class DanmakuExpireChecker(
    private val controller: ControllerConfig,
) : Function2<DanmakuData?, Long, Boolean> {
    override fun invoke(danmakuData: DanmakuData?, time: Long): Boolean {
        val defaultTimeoutValue = controller.displayConfig().showDuration()
        val selfDanmakuTimeoutValue = if (controller.behaviorConfig().selfDanmakuChecker().invoke(danmakuData)) {
            // 自己发送的弹幕10秒
            10000L
        } else {
            defaultTimeoutValue
        }
        // The comparison is strict: an item shown at 5000 with a limit of 10000 expires only after
        // time 15000. Null data counts as shown at 0.
        if (time - (danmakuData?.showTime() ?: 0L) > selfDanmakuTimeoutValue) {
            controller.behaviorConfig().expireListener()?.invoke(danmakuData, 1)
            return true
        }
        return false
    }
}
