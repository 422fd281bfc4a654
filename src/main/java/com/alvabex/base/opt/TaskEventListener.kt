package com.alvabex.base.opt

/**
 * Receives the tasks [TaskScheduler] is given and the events of app start it delivers.
 */
interface TaskEventListener {
    fun collectTask(task: Task)

    fun onApplicationCreated()

    fun onSettingsUpdated()

    fun onDidConfirmed()

    fun onFeedDrawn()

    fun onMainVisible()
}
