/*
 * A home-screen queued task whose priority is the ordinal of the anti-addiction dialog entry, and
 * whose run hands the task itself to the callback.
 */
package com.alvabex.landscape.antiaddiction.specific

import com.alvabex.base.utils.HomeTaskPriority
import com.alvabex.utility.taskqueue.AbstractBlockTask

/**
 * 首页任务：执行时回调 [mHandleDialogShow]
 */
class AntiAddictionDialogTask(private var mHandleDialogShow: TaskCallback) : AbstractBlockTask() {
    interface TaskCallback {
        fun onTaskComplete(task: AntiAddictionDialogTask)
    }

    override fun buildName(): String {
        return "AntiAddictionDialogTask"
    }

    override fun buildPriority(): Int {
        return HomeTaskPriority.ANTIADDICTION_DIALOG.ordinal
    }

    override fun run() {
        // The base run step comes first, so the callback fires only after it returns.
        super.run()
        mHandleDialogShow.onTaskComplete(this)
    }
}
