/*
 * Runs doReport, which reports the held item and clears queued messages.
 */
package com.alvabex.danmaku.like

class DoReportAction(private val controller: DiggController) : () -> Unit {
    override fun invoke() {
        controller.doReport()
    }
}
