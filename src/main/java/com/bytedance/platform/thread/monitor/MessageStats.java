package com.bytedance.platform.thread.monitor;

/**
 * Message counts and times of one handler thread, in milliseconds.
 */
public class MessageStats {
    public final String threadName;
    public int messageCount;
    public long cpuTime;
    public long wallTime;

    public MessageStats(String threadName) {
        this.threadName = threadName;
    }
}
