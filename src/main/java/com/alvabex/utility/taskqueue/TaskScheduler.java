/*
 * Owns the priority queue of block tasks and its executor. Tasks join through enqueue, and none
 * runs until launchExecutor or tryStartTask starts one. Each taskFinished removes the finished
 * task and starts the new head, so tasks run one after another in priority order. getInstance
 * gives a shared instance, though the public constructor allows others. Each method returns a
 * non-null sFixer result instead of running its body.
 */
package com.alvabex.utility.taskqueue;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.PriorityQueue;

public class TaskScheduler {
    private static volatile IFixer sFixer;
    private PriorityQueue<IBlockTask> taskQueue;
    private TaskExecutor executor;
    /**
     * Set by launchExecutor; until then tryStartTask refuses to start anything.
     */
    private boolean launched;

    private static class SchedulerHolder {
        /**
         * The holder class delays creating the shared instance until getInstance first runs, and
         * class loading makes that creation happen once.
         */
        static final TaskScheduler INSTANCE = new TaskScheduler();
    }

    public static TaskScheduler getInstance() {
        return SchedulerHolder.INSTANCE;
    }

    public TaskScheduler() {
        launched = false;
        taskQueue = new PriorityQueue<>();
    }

    private void ensureTaskQueue() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("ensureTaskQueue", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        // Recreates the queue if it is null, so enqueue never adds to null.
        if (taskQueue == null) {
            taskQueue = new PriorityQueue<>();
        }
    }

    private void ensureExecutor() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("ensureExecutor", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        if (executor == null) {
            ensureTaskQueue();
            // The executor shares this same queue object, so tasks added later are visible to it.
            executor = new TaskExecutor(taskQueue);
        }
    }

    public Boolean contains(String name) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            Object[] objArr = new Object[] { name };
            FixerResult fix = fixer.fix("contains", "(Ljava/lang/String;)Ljava/lang/Boolean;", this, objArr);
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        if (name == null) {
            return false;
        }

        // A null name, an empty queue or no match gives false; names must match exactly, and the
        // running head task counts too.
        if (taskQueue == null || taskQueue.size() == 0) {
            return false;
        }

        // PriorityQueue iteration has no priority order, which does not matter for a membership
        // test.
        for (IBlockTask task : taskQueue) {
            if (task != null && name.equals(task.getName())) {
                return true;
            }
        }
        return false;
    }

    void taskFinished(IBlockTask task) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            Object[] objArr = new Object[] { task };
            FixerResult fix = fixer.fix("taskFinished", "(Lcom/alvabex/utility/BlockTaskQueue/IBlockTask;)V", this, objArr);
            if (fix != null) {
                return;
            }
        }
        if (task == null) {
            return;
        }
        // Clears the task's running flag first, so a second notifyFinish for it is ignored.
        task.onTaskFinish();

        if (taskQueue != null) {
            // remove matches by equals and takes out a single instance; a task that is not queued
            // is left alone.
            taskQueue.remove(task);
        }

        // in case executor is not launched
        ensureExecutor();

        // Order matters: busy must be cleared before startTask, or the next task would be skipped.
        // This runs even if launchExecutor was never called.
        executor.finishTask();
        executor.startTask();
    }

    public void launchExecutor() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("launchExecutor", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        ensureExecutor();
        launched = true;
        // Starts the head task now if there is one; later tasks start as each one finishes.
        executor.startTask();
    }

    boolean enqueue(IBlockTask task) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            Object[] objArr = new Object[] { task };
            FixerResult fix = fixer.fix("enqueue", "(Lcom/alvabex/utility/BlockTaskQueue/IBlockTask;)Z", this, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (task != null) {
            ensureTaskQueue();
            // Adding a task does not start it; tryStartTask or launchExecutor must follow.
            taskQueue.add(task);
            return true;
        }
        return false;
    }

    public boolean tryStartTask() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("tryStartTask", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Before launchExecutor this returns false and starts nothing; afterwards it returns true
        // even when the executor is busy or the queue is empty.
        if (!launched) return false;

        // in case executor is not launched
        ensureExecutor();

        executor.startTask();
        return true;
    }

}
