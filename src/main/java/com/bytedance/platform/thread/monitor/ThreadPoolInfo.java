/*
 * Wraps a ThreadPoolExecutor with a display name, a pool type and per-thread ThreadRecord
 * statistics, so the monitor can key a pool and fill its reports. Each getter first offers its
 * call to the patch hook and returns the hook's value when one comes back, and otherwise returns
 * the stored field or the live executor value. Equality and hashing go through the wrapped
 * executor, so two infos over one executor count as the same pool.
 */
package com.bytedance.platform.thread.monitor;

import com.bytedance.platform.thread.ThreadPoolType;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolInfo {
    // Patch hook; when set, it may take over a method's work.
    private static volatile IFixer __fixer_ly06__;
    public String name;
    public ThreadPoolExecutor executor;
    public ThreadPoolType poolType;
    /**
     * Keyed by worker thread name and filled by the monitor's task start and end records; a
     * concurrent map because several pool threads may add entries at the same time.
     */
    public ConcurrentHashMap<String, ThreadRecord> records = new ConcurrentHashMap<>();

    public ThreadPoolInfo(ThreadPoolExecutor executor, String name, ThreadPoolType poolType) {
        this.name = name;
        this.executor = executor;
        this.poolType = poolType;
    }

    public String getName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return name;
    }

    public ThreadPoolExecutor getExecutor() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getExecutor", "()Ljava/util/concurrent/ThreadPoolExecutor;", this,
                    new Object[0]);
            if (result != null) {
                return (ThreadPoolExecutor) result.value;
            }
        }
        return executor;
    }

    public ThreadPoolType getPoolType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPoolType", "()Lcom/bytedance/platform/thread/ThreadPoolType;", this,
                    new Object[0]);
            if (result != null) {
                return (ThreadPoolType) result.value;
            }
        }
        return poolType;
    }

    public int getPoolSize() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPoolSize", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // Read from the executor at call time rather than stored, so a report shows the pool size
        // when the event fires.
        return executor.getPoolSize();
    }

    @Override
    public boolean equals(Object obj) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Two infos match when they wrap equal executors, whatever their names or types.
        if (obj instanceof ThreadPoolInfo) {
            return executor.equals(((ThreadPoolInfo) obj).executor);
        }
        // A bare executor argument is compared directly, so an info equals the executor it wraps.
        return executor.equals(obj);
    }

    @Override
    public int hashCode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("hashCode", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        // Hashes the executor so the hash agrees with equals.
        return executor.hashCode();
    }
}
