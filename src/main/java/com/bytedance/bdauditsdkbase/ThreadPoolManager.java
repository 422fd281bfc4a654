/*
 * Lazily creates and caches two shared executors: one single-threaded, and one sized to the CPU
 * count capped at four. Both use unbounded queues and thread factories named after their getter.
 * getInstance and both getters are synchronized, so each pool is built at most once per manager
 * and all callers share it. AntiSurvivalHook's ExecutorHolder delegates to these getters.
 */
package com.bytedance.bdauditsdkbase;

import com.alvabex.jupiter.thread.XGThreadPoolManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static volatile IFixer fixerHolder;

    public static ThreadPoolManager instance = new ThreadPoolManager();
    ThreadPoolExecutor singleThreadPool;
    ThreadPoolExecutor defaultThreadPool;

    public synchronized static ThreadPoolManager getInstance() {
        return instance;
    }

    public synchronized ThreadPoolExecutor getSingleThreadPoolExecutor() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getSingleThreadPoolExecutor", "()Ljava/util/concurrent/ThreadPoolExecutor;", this, new Object[0]);
            if (fixerResult != null) {
                return (java.util.concurrent.ThreadPoolExecutor) fixerResult.value;
            }
        }

        if (singleThreadPool == null) {
            // Core and maximum size are both 1, so tasks run one at a time in submission order,
            // and the unbounded LinkedBlockingQueue never rejects for lack of capacity.
            singleThreadPool = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), XGThreadPoolManager.createFactory("com.bytedance.bdauditsdkbase.AntiSurvivalThreadPool::getSingleThreadPoolExecutor"));
        }

        return singleThreadPool;
    }


    public synchronized ThreadPoolExecutor getDefaultThreadPoolExecutor() {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDefaultThreadPoolExecutor", "()Ljava/util/concurrent/ThreadPoolExecutor;", this, new Object[0]);
            if (fixerResult != null) {
                return (java.util.concurrent.ThreadPoolExecutor) fixerResult.value;
            }
        }

        if (defaultThreadPool == null) {
            // A non-positive processor count falls back to 1; then 8 processors give 4 threads and
            // 2 processors give 2.
            int cpuCount = Runtime.getRuntime().availableProcessors();
            if (cpuCount <= 0) {
                cpuCount = 1;
            }
            int clampMax = Math.min(cpuCount, 4);

            defaultThreadPool = new ThreadPoolExecutor(clampMax, clampMax, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), XGThreadPoolManager.createFactory("com.bytedance.bdauditsdkbase.AntiSurvivalThreadPool::getDefaultThreadPoolExecutor"));
        }

        return defaultThreadPool;
    }
}
