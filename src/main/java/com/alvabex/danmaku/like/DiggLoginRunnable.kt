/*
 * When login succeeds, it likes directly if the action needs horizontal login and the controller's
 * fullscreen flag is set.
 */
package com.alvabex.danmaku.like

import com.alvabex.utility.GlobalHandler

class DiggLoginRunnable(
    private val action: DiggLoginAction,
    private val isLogin: Boolean
) : Runnable {
    override fun run() {
        if (isLogin) {
            if (action.isHorizontalNeedLogin && action.controller.mIsFullscreenSwitchedWhenLogin) {
                action.controller.doDiggDirectly(
                    action.danmakuData,
                    action.itemRect,
                    action.clickPoint
                )
            } else {
                // Otherwise the like view's digg is posted to run one turn later on the main
                // thread.
                GlobalHandler.getMainHandler().post(DiggListenerRunnable(action.controller))
            }
        } else {
            // A failed login lets the held item go on.
            action.controller.resumePausedDanmakuItem()
        }
    }
}
