package com.bytedance.platform.thread.monitor;

/**
 * Task counts and times of one pool thread, in milliseconds.
 */
public class ThreadRecord {
    public String threadName;
    public long startWallTime;
    public long startCpuTime;
    public int taskCount;
    public long totalWallTime;
    public long totalCpuTime;
}
