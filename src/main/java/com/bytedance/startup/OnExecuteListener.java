/*
 * Callbacks Task2 fires as a task graph starts and ends and as each named task starts and finishes
 * on a thread, with durations in milliseconds.
 */
package com.bytedance.startup;

import java.util.Map;

/**
 * To track executing progress of taskGraph
 */
public interface OnExecuteListener {
    void onGraphStart();

    void onTaskGraphEnd(long durationMillis, Map<String, Long> taskDurations);

    void onTaskStart(String name, String threadName);

    void onTaskFinish(String name, String threadName, long durationMillis);
}
