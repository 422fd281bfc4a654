/*
 * Collects Tasks grouped by their Delay and, once dispatch() is called, releases each group that
 * delay's millis later through a main-looper Handler message whose what is the delay's ordinal.
 * When a message arrives, takeTasks removes the whole group under the lock, and dispatchTask sends
 * UI tasks to StartupDispatcher and the rest to a fixed thread pool, which is shared with the
 * parent dispatcher when one is given. Both paths end in runTask, which times the task in debug
 * mode. Tasks collected after dispatch() schedule their own message.
 */
package com.alvabex.base.opt

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.startup.idledispatcher.IStartupTaskListener
import com.bytedance.startup.idledispatcher.StartupDispatcher
import com.bytedance.startup.idledispatcher.StartupTask
import com.alvabex.base.utils.SettingDebugUtils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BasicDispatcher(val name: String) {

    // 按延迟分组收集的任务
    private val taskMap = mutableMapOf<Delay, MutableList<Task>>()

    /**
     * When set, this parent's pool is reused instead of creating a new one.
     */
    private var parentDispatcher: BasicDispatcher? = null

    // Set by dispatch(): a task collected afterwards is sent on after its own delay.
    private var dispatched = false

    // 用于将任务分发给对应调度器
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        Delay.scheduledDelays[msg.what]?.also { dispatchTask(takeTasks(it)) }
        true
    }

    /**
     * Lazy, so the config is loaded on first pool use, not at construction.
     */
    private val dispatcherConfig by lazy {
        DispatcherConfigProvider.getDispatcherConfig(name)
    }

    // 任务线程池
    private val threadPoolExecutor by lazy {
        // Read even when a parent pool is reused, so the config is still loaded in that case.
        val numOfThread = dispatcherConfig.numOfThread
        // Core and max size are equal and the queue is unbounded, so the pool keeps exactly
        // numOfThread threads and extra tasks wait in the queue.
        parentDispatcher?.executor ?: ThreadPoolExecutor(
            numOfThread,
            numOfThread,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            object : ThreadFactory {
                override fun newThread(r: Runnable?): Thread {
                    // Every thread of this pool gets the same name.
                    return Thread(
                        r,
                        "$name-thread"
                    )
                }
            }
        )
    }

    @Suppress("unused")
    constructor(name: String, parentDispatcher: BasicDispatcher) : this(name) {
        this.parentDispatcher = parentDispatcher
    }

    @Synchronized
    fun collectTask(task: Task) {
        if (!taskMap.containsKey(task.getDelay())) {
            taskMap[task.getDelay()] = mutableListOf()
        }

        taskMap[task.getDelay()]?.add(task)
        // Before dispatch() the task only waits in the map; afterwards it needs its own message.
        // If several messages for one delay fire, the first takes the whole list and the later
        // ones find nothing.
        if (dispatched) {
            handler.sendEmptyMessageDelayed(task.getDelay().ordinal, task.getDelay().millis)
        }
    }

    /**
     * Called when this dispatcher's event has arrived: each delay's tasks run that long after now.
     */
    @Synchronized
    fun dispatch() {
        dispatched = true
        // Only delays that already hold tasks are scheduled; with an empty map nothing is sent.
        for (delay in taskMap.keys) {
            handler.sendEmptyMessageDelayed(delay.ordinal, delay.millis)
        }
    }

    // Each collected task is handed out once.
    @Synchronized
    private fun takeTasks(delay: Delay): MutableList<Task>? {
        // Synchronized with collectTask, so a task added concurrently lands either in this list or
        // in a fresh one for a later message.
        return taskMap.remove(delay)
    }

    private fun dispatchTask(tasks: MutableList<Task>?) {
        // A null list, from a message whose tasks were already taken, does nothing.
        tasks?.let {
            for (task in it) {
                // UI 任务放到主线程执行
                if (task.needUiThread()) {
                    // Each UI task is wrapped, added and started on StartupDispatcher, with the
                    // task name as its id.
                    StartupDispatcher.getInstance()
                        .addTask(
                            UiTask(task, task.getTaskName(), this@BasicDispatcher)
                        ).start()
                } else {
                    // NOTE: 对于一般Task，这里可以统一执行
                    threadPoolExecutor.execute(BackgroundTask(task, this))
                }
            }
        }
    }

    private val executor: ThreadPoolExecutor
        get() {
            return threadPoolExecutor
        }

    private fun runTask(task: Task) {
        if (SettingDebugUtils.isDebugMode()) {
            // elapsedRealtime is sampled around run; for example, 1200 and 1235 log a duration of
            // 35ms.
            val startTime = SystemClock.elapsedRealtime()
            task.run()
            val endTime = SystemClock.elapsedRealtime()
            traceTask(task, endTime - startTime)
        } else {
            task.run()
        }
    }

    private fun traceTask(task: Task, duration: Long) {
        // The thread label comes from needUiThread, not from the thread actually running the task.
        TaskLogger.i("[BasicDispatcher-$name]  ${task.getDelay()}  Task[${task.getTaskName()}] take time ${duration}ms at " + if (task.needUiThread()) "ui-thread" else "no-ui-thread: ${Thread.currentThread().name} ")
    }

    class UiTask(private val task: Task, private val taskName: String, private val dispatcher: BasicDispatcher) : StartupTask {
        override fun getId(): String {
            return taskName
        }

        override fun run(context: Context?, listener: IStartupTaskListener?) {
            dispatcher.runTask(task)
            // onFinish is called only after the task returns; if run throws, it is not reached.
            listener?.onFinish()
        }

        override fun getDependencies(): MutableList<String> {
            // Declares no dependencies on other startup tasks.
            return mutableListOf()
        }
    }

    class BackgroundTask(private val task: Task, private val dispatcher: BasicDispatcher) : Runnable {
        override fun run() {
            // Runs on a pool thread of the dispatcher.
            dispatcher.runTask(task)
        }
    }
}
