/*
 * Starts the like view's digg, doing nothing if none is set.
 */
package com.alvabex.danmaku.like

class DiggListenerRunnable(private val controller: DiggController) : Runnable {
    override fun run() {
        controller.diggListener?.digg()
    }
}
