/*
 * Runs doDigg; setup installs it as the like animation's end listener.
 */
package com.alvabex.danmaku.like

class DoDiggAction(private val controller: DiggController) : () -> Unit {
    override fun invoke() {
        controller.doDigg()
    }
}
