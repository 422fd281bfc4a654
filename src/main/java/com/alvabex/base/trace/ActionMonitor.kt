/*
 * Lazily creates one shared ActionMonitor, which owns a private ActionService.
 */
package com.alvabex.base.trace

class ActionMonitor private constructor() {
    private val service: ActionService = ActionService()

    companion object {
        val inst by lazy { ActionMonitor() }
    }
}
