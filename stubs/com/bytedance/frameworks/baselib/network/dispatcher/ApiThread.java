// Stands in for the vendor network library's dispatcher.ApiThread (no registry serves it): a
// request job whose run() does blocking network work; start() queues it on the API dispatcher,
// where higher priority and then earlier jobs run first.
package com.bytedance.frameworks.baselib.network.dispatcher;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ApiThread implements IRequest {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    private static final ThreadPoolExecutor DISPATCHER = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "ApiDispatcher");
                t.setDaemon(true);
                return t;
            });

    static {
        DISPATCHER.allowCoreThreadTimeOut(true);
    }

    private final Priority priority;
    private int sequence;

    public ApiThread(String name, Priority priority) {
        this.priority = priority == null ? Priority.NORMAL : priority;
    }

    public ApiThread() {
        this(null, Priority.NORMAL);
    }

    public ApiThread start() {
        sequence = SEQUENCE.incrementAndGet();
        DISPATCHER.execute(this);
        return this;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public int compareTo(IRequest other) {
        int byPriority = other.getPriority().ordinal() - priority.ordinal();
        return byPriority != 0 ? byPriority : sequence - other.getSequence();
    }
}
