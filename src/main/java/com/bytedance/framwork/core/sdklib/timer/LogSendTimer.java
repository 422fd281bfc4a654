/*
 * Runs registered periodic tasks on one background worker thread. The singleton starts the worker
 * when it is created. Adding a task schedules a runnable that calls each task with the current
 * time, then reposts itself after the interval while running stays true.
 */
package com.bytedance.framwork.core.sdklib.timer;

import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.CopyOnWriteArraySet;

public class LogSendTimer {
    // Set reflectively by the hotfix framework, so the name must not change
    private static volatile IFixer __fixer_ly06__ = null;
    /**
     * Delay between passes in milliseconds, and also the delay from each addition to the next
     * pass.
     */
    static long intervalMillis = 5000;
    volatile boolean running = true;
    // 所有交给这个Timer的任务
    CopyOnWriteArraySet<MonitorTimeTask> timeTasks
            = new CopyOnWriteArraySet<>();

    WorkerThread workerThread;

    private final Runnable timerRunnable = new Runnable() {
        private static volatile IFixer __fixer_ly06__ = null;

        @Override
        public void run() {
            IFixer fixer = __fixer_ly06__;
            // A non-null result from the fixer replaces the whole method body.
            if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
            }

            try {
                for (MonitorTimeTask task : timeTasks) {
                    try {
                        // A RuntimeException from one task is swallowed, so later tasks still run
                        // and the cycle continues.
                        task.onTimeEvent(System.currentTimeMillis());
                    } catch (RuntimeException e) {
                    }
                }
                // An OutOfMemoryError skips this repost, which stops the cycle until the next
                // addTimeTask.
                if (running) {
                    workerThread.postDelayed(this, intervalMillis);
                }
            } catch (OutOfMemoryError e) {
            }
        }
    };

    private static final class InstanceHolder {

        /**
         * The instance and its worker are created on the first getInstance call.
         */
        static final LogSendTimer INSTANCE = new LogSendTimer();
    }

    private LogSendTimer() {
        workerThread = new WorkerThread("LogSendManager-Thread");
        workerThread.startWorker();
    }

    public static LogSendTimer getInstance() {

        return InstanceHolder.INSTANCE;
    }

    public void addTimeTask(MonitorTimeTask task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addTimeTask", "(Lcom/bytedance/framwork/core/sdklib/thread/IMonitorTimeTask;)V", this, new Object[]{task}) != null) {
            return;
        }

        if (task == null) {
            return;
        }
        try {
            // A duplicate task leaves the set unchanged, but the schedule is still reset.
            timeTasks.add(task);
            if (running) {
                // 任务+1,刷新时间，任务发生变化前，先将原来是任务重置，以保证下次开启任务时间为添加任务之后5s
                workerThread.removeCallbacks(timerRunnable);
                // Removing before posting keeps one pending pass: adding at 0s and again at 3s
                // runs the next pass at 8s, not 5s.
                workerThread.postDelayed(timerRunnable, intervalMillis);
            }
        } catch (Throwable e) {
        }
    }
}
