/*
 * Runs on the main thread; when isLogin is true, it hands the action's item, rect and point to
 * doDiggDirectly.
 */
package com.alvabex.danmaku.like

class DiggDirectRunnable(
    private val action: DiggDirectAction,
    private val isLogin: Boolean
) : Runnable {
    override fun run() {
        if (!isLogin) {
            return
        }
        action.controller.doDiggDirectly(
            action.danmakuData,
            action.itemRect,
            action.clickPoint
        )
    }
}
