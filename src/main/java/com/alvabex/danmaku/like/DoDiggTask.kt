/*
 * Runs the controller's doDigg, the same call as DoDiggAction.
 */
package com.alvabex.danmaku.like

class DoDiggTask(private val controller: DiggController) : () -> Unit {
    override fun invoke() {
        controller.doDigg()
    }
}
