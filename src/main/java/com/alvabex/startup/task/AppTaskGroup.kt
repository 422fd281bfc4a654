/*
 * Runs the application startup sequence. It calls several tasks' run() directly in a fixed order,
 * then starts the APPLICATION task graph. The main process alone locks the device ID query before
 * the graph starts and runs the task manager and end tasks after it.
 */
package com.alvabex.startup.task

import com.alvabex.base.helper.DeviceIdLockHelper
import com.alvabex.base.helper.QueryDidHelper
import com.alvabex.startup.task.base.TaskGraphFactory
import com.ss.android.article.base.app.BaseApplication

class AppTaskGroup {
    fun startUpExperiment(application: BaseApplication) {
        ClientExperimentTask(true).run()
        CrashAndAnrTraceInitTask(true).run()
        AppSettingsProxyInitTask(0).run()
        DebugTask(true).run()
        NetWorkDebugTask(true).run()
        // Device ID locking starts before the task graph, so graph tasks start after this setup.
        if (application.isMainProcess()) {
            QueryDidHelper.tryQueryDidLock()
            DeviceIdLockHelper.startInit()
        }
        TaskGraphFactory.getTaskGraph(TaskGraphFactory.Type.APPLICATION).start()
        // These run only after start() on the task graph has returned.
        if (application.isMainProcess()) {
            (TaskManagerTask()).run()
            ApplicationEndTask(true).run()
        }
    }
}
