/*
 * Starts the head task of a shared priority queue, one task at a time: busy is set when a task
 * runs and cleared by finishTask, and startTask does nothing while busy or paused. The task stays
 * in the queue; the scheduler removes it when it finishes.
 */
package com.alvabex.utility.taskqueue;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.PriorityQueue;

public class TaskExecutor {
    private static volatile IFixer sFixer;
    private PriorityQueue<IBlockTask> taskQueue;

    private volatile boolean busy = false;
    private volatile boolean paused = false;

    public TaskExecutor(PriorityQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    void startTask() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("startTask", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        if (busy) {
            return;
        }

        if (paused) {
            return;
        }

        if (taskQueue != null && taskQueue.size() > 0) {
            // peek, not poll: the task stays queued until TaskScheduler.taskFinished removes it,
            // so contains still finds it while it runs.
            IBlockTask task = taskQueue.peek();
            if (task != null) {
                // Set before run, so a run that finishes synchronously through taskFinished clears
                // it and starts the next task within this call.
                busy = true;
                task.run();
            }
        }
    }

    void finishTask() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("finishTask", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        busy = false;
    }
}
