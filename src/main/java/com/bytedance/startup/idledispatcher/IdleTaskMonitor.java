package com.bytedance.startup.idledispatcher;

/**
 * Told around every idle task the dispatcher runs, with the time it took.
 */
public interface IdleTaskMonitor {
    void onTaskStart(NameRunnable task);

    void onTaskFinish(NameRunnable task, long costMillis);
}
