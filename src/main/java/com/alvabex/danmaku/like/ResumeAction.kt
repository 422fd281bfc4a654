/*
 * Resumes the held item; setup installs it for the end of the background fade.
 */
package com.alvabex.danmaku.like

class ResumeAction(private val controller: DiggController) : () -> Unit {
    override fun invoke() {
        controller.resumePausedDanmakuItem()
    }
}
