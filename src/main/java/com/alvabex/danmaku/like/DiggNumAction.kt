/*
 * Updates the held item's like count, but only when the config lets counts show.
 */
package com.alvabex.danmaku.like

class DiggNumAction(private val controller: DiggController) : () -> Unit {
    override fun invoke() {
        if (controller.appearanceConfig.isDiggNumShowEnable) {
            controller.addDiggCount(controller.appearanceConfig)
        }
    }
}
