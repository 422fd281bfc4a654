package com.bytedance.platform.thread;

/**
 * The kind of work a monitored pool runs.
 */
public enum ThreadPoolType {
    IO,
    DEFAULT,
    BACKGROUND,
    SCHEDULED,
    SINGLE
}
