/*
 * Collects Runnables and later posts all of them, in the order they were added, to the main
 * handler from GlobalHandler, either at once or after a delay. Adding, removing and draining all
 * lock the task list, so any thread may call them. A drained task leaves the list before it runs,
 * so removeTask no longer reaches it. Each method first consults the static fixer field and stops
 * there when it gives a result.
 */
package com.alvabex.utility;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

/**
 * UI 线程任务队列
 */
public class UiTaskQueue {

    private static volatile IFixer __fixer_ly06__;
    /**
     * The list's own monitor guards it. The same Runnable may appear more than once, and it is
     * then posted once per entry.
     */
    private final List<Runnable> tasks = new ArrayList<>();

    public void runAllTasksDelayed(final long delay) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("runAllTasksOnUiThread", "(J)V", this, new Object[] { Long.valueOf(delay) }) != null) {
            return;
        }

        // With a positive delay, the drain itself runs later on the main thread, so tasks added
        // during the wait are included. A zero or negative delay drains immediately on the calling
        // thread, but each task still runs later through post.
        if (delay > 0) {
            GlobalHandler.getMainHandler().postDelayed(new Runnable() {
                private volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }

                    runAllTasksOnUiThread();
                }
            }, delay);

        } else {
            runAllTasksOnUiThread();
        }
    }

    /**
     * 添加任务
     */
    public void addTask(Runnable task) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("addTask", "(Ljava/lang/Runnable;)V", this, new Object[] { task }) != null) {
            return;
        }

        if (task == null) {
            return;
        }
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /**
     * 执行所有任务
     */
    public boolean runAllTasksOnUiThread() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("runAllTasksOnUiThread", "()Z", this, new Object[0]);
        }

        if (result != null) {
            return ((Boolean) result.value).booleanValue();
        }

        synchronized (tasks) {
            // Returns false when nothing was queued, and true when at least one task was posted
            // and the list cleared.
            if (tasks.isEmpty()) {
                return false;
            }
            for (Runnable task : tasks) {
                GlobalHandler.getMainHandler().post(task);
            }
            tasks.clear();
        }
        return true;
    }

    /**
     * 移除任务
     */
    public void removeTask(Runnable task) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("removeTask", "(Ljava/lang/Runnable;)V", this, new Object[] { task }) != null) {
            return;
        }

        if (task == null) {
            return;
        }
        synchronized (tasks) {
            // List.remove drops only the first equal entry, so a task added twice still runs once.
            tasks.remove(task);
        }
    }

}
