/*
 * Records timings for named launch tasks and moments in process-wide maps. start stores a TaskInfo
 * with the start time, the time since the last markFirstFrame call (or -1 if there was none) and
 * the current flags. end fills in costTime and logs it without removing the entry, while
 * endWithAction also removes it before running the callback. mark stamps named moments, report
 * logs everything, and filter gates every entry point except markFirstFrame.
 */
package com.alvabex.base.utils

import com.bytedance.common.utility.Logger

object TaskTracer {
    private var lastMarkTime: Long? = null
    private var isOperating = false

    var isColdBoot = false

    data class TaskInfo(
        val startTime: Long,
        val afterFFTime: Long,
        val isOperating: Boolean,
        val isColdBoot: Boolean,
        var costTime: Int = -1,
    )

    @JvmStatic
    fun endWithAction(
        taskName: String, action: (TaskInfo) -> Unit
    ): TaskInfo? {
        val info = end(taskName) ?: return null
        tasks.remove(taskName)
        action.invoke(info)
        return info
    }

    fun filter(): Boolean {
        return false
    }

    @JvmStatic
    fun start(taskName: String) {
        if (filter()) return

        val now = System.currentTimeMillis()
        val diffTime = lastMarkTime?.let {
            now - it
        } ?: -1L
        tasks[taskName] = TaskInfo(
            now, diffTime, isOperating, !tasks.containsKey(taskName)
        )
    }

    @JvmStatic
    fun end(taskName: String): TaskInfo? {
        if (filter()) return null

        val info = tasks[taskName] ?: return null

        val now = System.currentTimeMillis()
        info.costTime = (now - info.startTime).toInt()

        Logger.d("TaskTracer", "end task: $taskName, info = $info")
        return info
    }

    private val tasks = HashMap<String, TaskInfo>()

    /**
     * Named moments of the launch (e.g. "show_first_picture"), in the order they were first marked.
     */
    private val marks = LinkedHashMap<String, Long>()

    @JvmStatic
    fun mark(name: String) {
        if (filter()) return
        marks[name] = System.currentTimeMillis()
    }

    /**
     * Logs the marks and the tasks' cost times once the launch has finished.
     */
    @JvmStatic
    fun report() {
        if (filter()) return
        Logger.d("TaskTracer", "marks = $marks, tasks = $tasks, coldBoot = $isColdBoot")
    }

    @JvmStatic
    fun markFirstFrame() {
        val now = System.currentTimeMillis()
        // Calls within 2000 ms of the last kept call are ignored and leave lastMarkTime unchanged:
        // calls at 0, 1500 and 2500 ms keep 0 and 2500.
        if (lastMarkTime != null && now - lastMarkTime!! <= 2000) {
            return
        }

        lastMarkTime = now
    }
}
