// Stands in for the vendor base library's shared thread pools.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TTExecutors {
    private static final int CPU = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static volatile ExecutorService sNormal;
    private static volatile ExecutorService sIO;
    private static volatile ExecutorService sBackground;
    private static volatile ExecutorService sSerial;
    private static volatile ScheduledExecutorService sScheduled;

    private static ExecutorService pool(int size, String name) {
        ThreadPoolExecutor e = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new SimpleThreadFactory(name, true));
        e.allowCoreThreadTimeOut(true);
        return e;
    }

    public static ExecutorService getNormalExecutor() {
        if (sNormal == null) {
            synchronized (TTExecutors.class) {
                if (sNormal == null) sNormal = pool(CPU + 1, "tt-normal");
            }
        }
        return sNormal;
    }

    public static ExecutorService getIOThreadPool() {
        if (sIO == null) {
            synchronized (TTExecutors.class) {
                if (sIO == null) sIO = pool(Math.max(4, CPU * 2), "tt-io");
            }
        }
        return sIO;
    }

    public static ExecutorService getBackgroundThreadPool() {
        if (sBackground == null) {
            synchronized (TTExecutors.class) {
                if (sBackground == null) sBackground = pool(2, "tt-background");
            }
        }
        return sBackground;
    }

    public static ExecutorService getSerialThreadPool() {
        if (sSerial == null) {
            synchronized (TTExecutors.class) {
                if (sSerial == null) sSerial = pool(1, "tt-serial");
            }
        }
        return sSerial;
    }

    public static ScheduledExecutorService getScheduledThreadPool() {
        if (sScheduled == null) {
            synchronized (TTExecutors.class) {
                if (sScheduled == null) {
                    sScheduled = Executors.newScheduledThreadPool(1, new SimpleThreadFactory("tt-scheduled", true));
                }
            }
        }
        return sScheduled;
    }
}
