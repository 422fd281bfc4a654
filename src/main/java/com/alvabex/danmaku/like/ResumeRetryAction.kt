/*
 * Resumes the held item; setup installs it as the animation's cancel listener.
 */
package com.alvabex.danmaku.like

class ResumeRetryAction(private val controller: DiggController) : () -> Unit {
    override fun invoke() {
        controller.resumePausedDanmakuItem()
    }
}
