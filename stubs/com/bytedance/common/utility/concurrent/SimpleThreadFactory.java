// Stands in for the vendor base library's named thread factory: threads "<name>-<n>".
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleThreadFactory implements ThreadFactory {
    private final String mName;
    private final boolean mDaemon;
    private final AtomicInteger mCount = new AtomicInteger();

    public SimpleThreadFactory(String name) {
        this(name, false);
    }

    public SimpleThreadFactory(String name, boolean daemon) {
        mName = name;
        mDaemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, mName + "-" + mCount.incrementAndGet());
        t.setDaemon(mDaemon);
        return t;
    }
}
