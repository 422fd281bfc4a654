package com.alvabex.startup.task.base;

import android.os.Process;

/**
 * Tiers of startup tasks. The value is the thread priority a task runs at on a worker thread, and
 * graphs run lower values first, so a SleepTask at a tier's value minus one runs just before that
 * tier.
 */
public enum Priority {
    CRITICAL(Process.THREAD_PRIORITY_FOREGROUND),
    HIGH(Process.THREAD_PRIORITY_DEFAULT),
    MIDDLE(Process.THREAD_PRIORITY_BACKGROUND - 5),
    LOW(Process.THREAD_PRIORITY_BACKGROUND),
    VERY_LOW(Process.THREAD_PRIORITY_LOWEST);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
