/*
 * Supplies the ExecutorService that download tasks run on. An instance wraps either a given
 * executor or a pool that is created lazily and shared by every instance that got none.
 * Builder.build hands its executorService to the private constructor, which falls back to
 * getDefaultExecutorService when it is null. Each method first calls fix on __fixer_ly06__; when
 * that field is set and the call returns a non-null result, the result's value is returned instead
 * of running the body.
 */
package com.alvabex.downloader;

import com.bytedance.common.utility.concurrent.SimpleThreadFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadExecutor {
    private static volatile IFixer __fixer_ly06__;

    static class Builder {
        private static volatile IFixer __fixer_ly06__;

        private ExecutorService executorService;

        DownloadExecutor build() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("build", "()Lcom/alvabex/downloader/GlobalConfig;", this, new Object[0]);
                if (result != null) {
                    return (DownloadExecutor) result.value;
                }
            }
            return new DownloadExecutor(executorService);
        }
    }

    /**
     * Created at most once, by the double-checked locking in getDefaultExecutorService; volatile
     * so that other threads see the pool only once it is fully published.
     */
    private static volatile ThreadPoolExecutor defaultExecutor;

    private ExecutorService executorService;

    private DownloadExecutor(ExecutorService executorService) {
        // A null argument selects the shared default pool instead of leaving the field empty.
        this.executorService = executorService != null ? executorService : getDefaultExecutorService();
    }

    ExecutorService getExecutorService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getThreadExecutorService", "()Ljava/util/concurrent/ExecutorService;", this, new Object[0]);
            if (result != null) {
                return (ExecutorService) result.value;
            }
        }
        return executorService;
    }

    static ExecutorService getDefaultExecutorService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDefaultThreadExecutorService", "()Ljava/util/concurrent/ExecutorService;", null, new Object[0]);
            if (result != null) {
                return (ExecutorService) result.value;
            }
        }
        if (defaultExecutor == null) {
            synchronized (DownloadExecutor.class) {
                if (defaultExecutor == null) {
                    // Core and maximum size are both 6 and the queue is unbounded, so at most six
                    // downloads run at once and the rest wait. PriorityBlockingQueue hands out
                    // waiting tasks by their ordering, not by arrival order.
                    defaultExecutor = new ThreadPoolExecutor(6, 6, 60, TimeUnit.SECONDS,
                            new PriorityBlockingQueue<Runnable>(),
                            new SimpleThreadFactory("downloader"));
                    // Lets even the six core threads exit after 60 idle seconds, so an idle pool
                    // shrinks to no threads.
                    defaultExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return defaultExecutor;
    }
}
