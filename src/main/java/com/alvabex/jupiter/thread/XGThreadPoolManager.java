/*
 * Supplies shared thread pools, plus factory methods that mostly hand back those shared pools
 * instead of creating new executors. There are three shared pools. The cached pool has no core
 * threads and a direct hand-off queue. The normal pool has 8 to 32 threads and a four-slot queue,
 * and its overflow is resubmitted to the queued pool. The queued pool is sized from the processor
 * count and has an unbounded queue. The factory methods look at the requested size and queue type
 * and return a shared pool where they can; otherwise they return a new executor the caller owns.
 * The shared pools are ManagedThreadPoolExecutor instances, which ignore callers' reconfiguration
 * and shutdown calls. Most methods first offer the call to a static hook field and return the
 * hook's result when it gives one.
 */
package com.alvabex.jupiter.thread;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class XGThreadPoolManager {
    private static final String TAG = "XGThreadPoolManager";
    /**
     * When this field is set, fix is called with the method name, its JVM descriptor, the receiver
     * (null in static methods) and the arguments. A non-null FixerResult makes the method return
     * its value, or simply return, and skip its own body. Each class here, including the anonymous
     * ones, has its own field of this kind.
     */
    private static volatile IFixer __fixer_ly06__;
    private static final boolean checkError = false;
    /**
     * Used only by pools built in the seven-argument newThreadPoolExecutor when no handler is
     * given; such a pool throws RejectedExecutionException once it is saturated.
     */
    private static final RejectedExecutionHandler defaultHandler = new ThreadPoolExecutor.AbortPolicy();
    /**
     * Shared by every factory from createFactory, so thread numbers are unique across all pools,
     * not per pool.
     */
    static final AtomicLong threadNums = new AtomicLong();
    /**
     * With no core threads, an unbounded maximum and a SynchronousQueue, each task goes to an idle
     * thread or a newly started one. Idle threads exit after 60 seconds, so this pool never queues
     * tasks or rejects them for capacity.
     */
    public static final ThreadPoolExecutor defaultCachedThreadPool = new XGThreadPoolManager.ManagedThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), createFactory("XGThreadPoolManager-CachedThreadPool"));
    /**
     * Tasks fill up to 8 core threads, then 4 queue slots, then extra threads up to 32. For
     * example, with 32 busy threads and 4 queued tasks, the 37th task goes to the handler below.
     */
    public static final ThreadPoolExecutor defaultNormalThreadPool = new XGThreadPoolManager.ManagedThreadPoolExecutor(
            8, 32, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(4), createFactory("XGThreadPoolManager-NormalThreadPool"), new RejectedExecutionHandler() {

        private static volatile IFixer __fixer_ly06__;

        // Overflow is not rejected; the task is resubmitted to defaultQueuedThreadPool, whose
        // unbounded queue takes it. The field is read at rejection time, after the static block
        // has assigned it.
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("rejectedExecution", "(Ljava/lang/Runnable;Ljava/util/concurrent/ThreadPoolExecutor;)V", this, new Object[]{r, executor}) != null) {
                return;
            }
            String log = "rejectedExecution, exec by defaultCachedThreadPool: " + r;
            defaultQueuedThreadPool.execute(r);
        }
    });
    /**
     * Assigned in the static block at the end of the class, because its size depends on
     * getDefaultCoreSize.
     */
    public static final ThreadPoolExecutor defaultQueuedThreadPool;

    /**
     * Private constructor: the class is used only through its static members.
     */
    private XGThreadPoolManager() {
    }

    /**
     * Threads are named name-N, with N taken from threadNums. For example, if the cached pool has
     * created threads 1 and 2, the next thread the normal pool creates is
     * XGThreadPoolManager-NormalThreadPool-3.
     */
    public static ThreadFactory createFactory(final String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("createFactory", "(Ljava/lang/String;)Ljava/util/concurrent/ThreadFactory;", null, new Object[]{name});
            if (fix != null) {
                return (ThreadFactory) fix.value;
            }
        }
        return new ThreadFactory() {

            private static volatile IFixer __fixer_ly06__;

            public Thread newThread(Runnable r) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("newThread", "(Ljava/lang/Runnable;)Ljava/lang/Thread;", this, new Object[]{r});
                    if (fix != null) {
                        return (Thread) fix.value;
                    }
                }
                String threadName = name + "-" + threadNums.incrementAndGet();
                String log = "new Thread: " + threadName;
                return new Thread(r, threadName);
            }
        };
    }

    public static void executeCachedTask(Runnable command) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("executeCachedTask", "(Ljava/lang/Runnable;)V", null, new Object[]{command}) == null) {
            defaultCachedThreadPool.execute(command);
        }
    }

    /**
     * When the normal pool is saturated, its handler moves the task to the queued pool instead of
     * throwing.
     */
    public static void executeNormalTask(Runnable command) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("executeNormalTask", "(Ljava/lang/Runnable;)V", null, new Object[]{command}) == null) {
            defaultNormalThreadPool.execute(command);
        }
    }

    /**
     * The result is max(2 × processors, 4): 1 processor gives 4 and 6 processors give 12. If
     * availableProcessors throws, the starting value of 4 is kept.
     */
    private static int getDefaultCoreSize() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDefaultCoreSize", "()I", null, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        int procCount = 4;

        try {
            procCount = Math.max(Runtime.getRuntime().availableProcessors() * 2, 4);
        } catch (Throwable ignored) {
        }
        return procCount;
    }

    /**
     * Returns the shared cached pool rather than a new one. A caller's shutdown has no effect on
     * it, because ManagedThreadPoolExecutor ignores shutdown.
     */
    public static ExecutorService newCachedThreadPool() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newCachedThreadPool", "()Ljava/util/concurrent/ExecutorService;", null, new Object[0]);
            if (fix != null) {
                return (ExecutorService) fix.value;
            }
        }
        return defaultCachedThreadPool;
    }

    /**
     * Unlike the other two overloads, this one builds a plain ThreadPoolExecutor that the caller
     * owns, so shutdown does work on it; its threads are named from createFactory(name).
     */
    public static ExecutorService newCachedThreadPool(String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newCachedThreadPool", "(Ljava/lang/String;)Ljava/util/concurrent/ExecutorService;", null, new Object[]{name});
            if (fix != null) {
                return (ExecutorService) fix.value;
            }
        }
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), createFactory(name));
    }

    /**
     * The threadFactory argument is ignored; the shared cached pool, with its own factory, is
     * returned.
     */
    public static ExecutorService newCachedThreadPool(ThreadFactory threadFactory) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newCachedThreadPool", "(Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;", null, new Object[]{threadFactory});
            if (fix != null) {
                return (ExecutorService) fix.value;
            }
        }
        return defaultCachedThreadPool;
    }

    /**
     * nThreads is honoured only when it is 1. In that case a new single-thread pool with an
     * unbounded queue runs tasks strictly in submission order, which the shared pool would not.
     * Any other value, including 0 or 100, returns the shared normal pool.
     */
    public static ExecutorService newFixedThreadPool(int nThreads) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newFixedThreadPool", "(I)Ljava/util/concurrent/ExecutorService;", null, new Object[]{Integer.valueOf(nThreads)});
            if (fix != null) {
                return (ExecutorService) fix.value;
            }
        }
        if (nThreads == 1) {
            String log = "can't use default thread pool, create a new one, nThreads: " + nThreads;
            return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        }
        return defaultNormalThreadPool;
    }

    /**
     * Always builds a new pool of exactly nThreads threads. A value of 0 or less makes the
     * ThreadPoolExecutor constructor throw IllegalArgumentException.
     */
    public static ExecutorService newFixedThreadPool(int nThreads, String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newFixedThreadPool", "(ILjava/lang/String;)Ljava/util/concurrent/ExecutorService;", null, new Object[]{Integer.valueOf(nThreads), name});
            if (fix != null) {
                return (ExecutorService) fix.value;
            }
        }
        return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), createFactory(name));
    }

    /**
     * Same rule as newFixedThreadPool(int): the factory is used only in the single-thread case and
     * is dropped when the shared pool is returned.
     */
    public static ExecutorService newFixedThreadPool(int nThreads, ThreadFactory threadFactory) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newFixedThreadPool", "(ILjava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ExecutorService;", null, new Object[]{Integer.valueOf(nThreads), threadFactory});
            if (fix != null) {
                return (ExecutorService) fix.value;
            }
        }
        if (nThreads == 1) {
            String log = "can't use default thread pool, create a new one, nThreads: " + nThreads + ", threadFactory: " + threadFactory;
            return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
        }
        return defaultNormalThreadPool;
    }

    /**
     * Always creates a new scheduled pool, which the caller owns; no shared scheduled pool exists.
     */
    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newScheduledThreadPool", "(ILjava/lang/String;)Ljava/util/concurrent/ScheduledExecutorService;", null, new Object[]{Integer.valueOf(corePoolSize), name});
            if (fix != null) {
                return (ScheduledExecutorService) fix.value;
            }
        }
        return new ScheduledThreadPoolExecutor(corePoolSize, createFactory(name));
    }

    /**
     * Each of the three shorter overloads fills the missing factory or handler with null and
     * delegates to the seven-argument one. Because each overload consults the hook with its own
     * descriptor first, a call can be intercepted at either level.
     */
    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newThreadPoolExecutor", "(IIJLjava/util/concurrent/TimeUnit;Ljava/util/concurrent/BlockingQueue;)Ljava/util/concurrent/ThreadPoolExecutor;", null, new Object[]{Integer.valueOf(corePoolSize), Integer.valueOf(maximumPoolSize), Long.valueOf(keepAliveTime), unit, workQueue});
            if (fix != null) {
                return (ThreadPoolExecutor) fix.value;
            }
        }
        return newThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, (ThreadFactory) null, (RejectedExecutionHandler) null);
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newThreadPoolExecutor", "(IIJLjava/util/concurrent/TimeUnit;Ljava/util/concurrent/BlockingQueue;Ljava/util/concurrent/RejectedExecutionHandler;)Ljava/util/concurrent/ThreadPoolExecutor;", null, new Object[]{Integer.valueOf(corePoolSize), Integer.valueOf(maximumPoolSize), Long.valueOf(keepAliveTime), unit, workQueue, handler});
            if (fix != null) {
                return (ThreadPoolExecutor) fix.value;
            }
        }
        return newThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, (ThreadFactory) null, handler);
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newThreadPoolExecutor", "(IIJLjava/util/concurrent/TimeUnit;Ljava/util/concurrent/BlockingQueue;Ljava/util/concurrent/ThreadFactory;)Ljava/util/concurrent/ThreadPoolExecutor;", null, new Object[]{Integer.valueOf(corePoolSize), Integer.valueOf(maximumPoolSize), Long.valueOf(keepAliveTime), unit, workQueue, threadFactory});
            if (fix != null) {
                return (ThreadPoolExecutor) fix.value;
            }
        }
        return newThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, (RejectedExecutionHandler) null);
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newThreadPoolExecutor", "(IIJLjava/util/concurrent/TimeUnit;Ljava/util/concurrent/BlockingQueue;Ljava/util/concurrent/ThreadFactory;Ljava/util/concurrent/RejectedExecutionHandler;)Ljava/util/concurrent/ThreadPoolExecutor;", null, new Object[]{Integer.valueOf(corePoolSize), Integer.valueOf(maximumPoolSize), Long.valueOf(keepAliveTime), unit, workQueue, threadFactory, handler});
            if (fix != null) {
                return (ThreadPoolExecutor) fix.value;
            }
        }
        // Multi-threaded requests are served by the shared pools instead of new ones.
        if (maximumPoolSize > 1) {
            // When a shared pool is returned, the sizes, keep-alive, queue, factory and handler
            // are all discarded. For example, (2, 4, 30s, new ArrayBlockingQueue(100)) yields
            // defaultNormalThreadPool. Queue types not listed here, such as PriorityBlockingQueue,
            // fall through and get a new pool.
            if (workQueue instanceof LinkedBlockingQueue || workQueue instanceof LinkedBlockingDeque || workQueue instanceof ArrayBlockingQueue) {
                return defaultNormalThreadPool;
            }

            if (workQueue instanceof SynchronousQueue) {
                return defaultCachedThreadPool;
            }
        }
        // Reached when maximumPoolSize is 1 or less, or when the queue type matched nothing above.
        // Null arguments are replaced by the JDK default factory and the AbortPolicy handler.
        ThreadFactory tFac = threadFactory == null ? Executors.defaultThreadFactory() : threadFactory;
        RejectedExecutionHandler rHandler = handler == null ? defaultHandler : handler;
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, (ThreadFactory) tFac, rHandler);
    }

    /**
     * Forwards t to ExceptionMonitor. Anything the monitor throws is swallowed, so reporting never
     * raises into the caller.
     */
    static void report(Throwable t) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("report", "(Ljava/lang/Throwable;)V", null, new Object[]{t}) == null) {
            try {
                ExceptionMonitor.ensureNotReachHere(t);
            } catch (Throwable localThrowable) {
            }
        }
    }

    static {
        // This call goes through the managed override, which always passes true to the superclass.
        defaultNormalThreadPool.allowCoreThreadTimeOut(true);
        int defaultCoreSize = getDefaultCoreSize();
        // Core size equals maximum size and the queue is unbounded, so the pool stays at
        // defaultCoreSize threads and queues the rest. For example, 8 processors give 16 threads.
        defaultQueuedThreadPool = new XGThreadPoolManager.ManagedThreadPoolExecutor(defaultCoreSize, defaultCoreSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), createFactory("XGThreadPoolManager-QueuedThreadPool"));
        defaultQueuedThreadPool.allowCoreThreadTimeOut(true);
    }

    // Shared pool that ignores reconfiguration and shutdown requests from callers.
    private static final class ManagedThreadPoolExecutor extends ThreadPoolExecutor {

        private static volatile IFixer __fixer_ly06__;

        public ManagedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        }

        public ManagedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        }

        /**
         * These empty setters keep a shared pool's configuration fixed, whoever holds the returned
         * executor.
         */
        public void setRejectedExecutionHandler(RejectedExecutionHandler rejectedExecutionHandler) {
        }

        public void setThreadFactory(ThreadFactory threadFactory) {
        }

        public void setKeepAliveTime(long time, TimeUnit unit) {
        }

        public void setCorePoolSize(int corePoolSize) {
        }

        /**
         * The hook is consulted, but its result changes nothing; the maximum size stays as
         * constructed either way.
         */
        public void setMaximumPoolSize(int maximumPoolSize) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("setMaximumPoolSize", "(I)V", this, new Object[]{Integer.valueOf(maximumPoolSize)}) == null) {
            }
        }

        /**
         * Empty, so one caller cannot stop a pool that other code still submits to.
         */
        public void shutdown() {
        }

        /**
         * The argument is ignored and core timeout is always enabled, so idle core threads exit
         * after the 60-second keep-alive.
         */
        public void allowCoreThreadTimeOut(boolean value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("allowCoreThreadTimeOut", "(Z)V", this, new Object[]{Boolean.valueOf(value)}) == null) {
                super.allowCoreThreadTimeOut(true);
            }
        }

        /**
         * Returns an empty list without interrupting or draining anything; queued tasks still run.
         */
        public List<Runnable> shutdownNow() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("shutdownNow", "()Ljava/util/List;", this, new Object[0]);
                if (fix != null) {
                    return (List) fix.value;
                }
            }
            return new ArrayList();
        }

        /**
         * Returns false at once without waiting, since shutdown calls never make this pool
         * terminate.
         */
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("awaitTermination", "(JLjava/util/concurrent/TimeUnit;)Z", this, new Object[]{Long.valueOf(timeout), unit});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            return false;
        }
    }
}
