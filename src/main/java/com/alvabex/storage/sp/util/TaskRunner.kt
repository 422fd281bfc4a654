package com.alvabex.storage.sp.util

import com.alvabex.storage.sp.SettingsRegistry

/**
 * Runs settings bookkeeping (diff and exposure files) on the settings library's single worker
 * thread.
 */
internal object TaskRunner {
    fun execute(run: () -> Unit) {
        SettingsRegistry.getExecutor().execute {
            try {
                run()
            } catch (e: Throwable) {
                settingsLog("TaskRunner", "task failed: $e")
            }
        }
    }
}
