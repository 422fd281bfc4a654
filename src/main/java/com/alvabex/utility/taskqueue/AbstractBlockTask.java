/*
 * Base for tasks that TaskScheduler runs one at a time. A subclass supplies a name and a priority,
 * the task joins through enqueue(scheduler), run() marks it running when the executor starts it,
 * and notifyFinish() reports back to the scheduler, which calls onTaskFinish, removes the task and
 * starts the next. Each method returns a non-null sFixer result instead of running its body.
 */
package com.alvabex.utility.taskqueue;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class AbstractBlockTask implements IBlockTask {
    private static volatile IFixer sFixer;
    /**
     * Stored by enqueue so that notifyFinish reports to the same scheduler.
     */
    private TaskScheduler scheduler;
    private boolean running;
    private int priority;
    private String name;

    protected abstract String buildName();
    protected abstract int buildPriority();

    public AbstractBlockTask() {
        running = false;

        // These abstract builders run inside the constructor before subclass field initializers,
        // so they must not rely on subclass state.
        priority = buildPriority();
        name = buildName();

    }

    public final boolean enqueue(TaskScheduler scheduler) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            Object[] objArr = new Object[] { scheduler };
            FixerResult fix = fixer.fix("enqueue", "(Lcom/alvabex/utility/BlockTaskQueue/TaskScheduler;)Z", this, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (scheduler != null) {
            this.scheduler = scheduler;
            // Only a non-null scheduler is stored and queued.
            return scheduler.enqueue(this);
        }
        return false;
    }

    @Override
    public void run() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("run", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        // A subclass that overrides run without calling super leaves running false, and its
        // notifyFinish then does nothing.
        running = true;
    }

    @Override
    public int compareTo(IBlockTask other) {
        IFixer fixer = sFixer;
        if (fixer != null) {
            Object[] objArr = new Object[] { other };
            FixerResult fix = fixer.fix("compareTo", "(Lcom/alvabex/utility/BlockTaskQueue/IBlockTask;)I", this, objArr);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Lower priority sorts first in the scheduler's PriorityQueue; e.g. priorities 2 and 5
        // give -3, so the task with priority 2 is the head.
        return other == null ? 1 : priority - other.getPriority();
    }

    public final void notifyFinish() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("notifyFinish", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        if (scheduler == null) {
            return;
        }
        // Finishing a task that never ran, or finishing it again after onTaskFinish has cleared
        // the flag, does nothing.
        if (!running) {
            return;
        }
        scheduler.taskFinished(this);
    }

    @Override
    public void onTaskFinish() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("onTaskFinish", "()V", this, new Object[0]);
            if (fix != null) {
                return;
            }
        }
        // The scheduler clears this before removing the task, which is what makes a repeated
        // notifyFinish do nothing.
        running = false;
    }

    @Override
    public final String getName() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.name;
    }

    @Override
    public final int getPriority() {
        IFixer fixer = sFixer;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getPriority", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.priority;
    }
}
