/*
 * Gives two thread pool executor getters behind a static instance. Each getter returns the hook's
 * result when the static fixer field is set and its fix call yields a non-null result, and null
 * otherwise.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorHolder {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Never assigned here, so getInstance returns whatever callers stored, or null.
     */
    public static com.bytedance.bdauditsdkbase.keepalive.ExecutorHolder instance;

    public static com.bytedance.bdauditsdkbase.keepalive.ExecutorHolder getInstance() {
        return instance;
    }

    public ThreadPoolExecutor getSingleThreadPoolExecutor() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getSingleThreadPoolExecutor", "()Ljava/util/concurrent/ThreadPoolExecutor;",
                    this, new Object[0]);
            if (result != null) {
                return (ThreadPoolExecutor) result.value;
            }
        }
        // Without a hook result no executor exists, so callers must handle null.
        return null;
    }

    public ThreadPoolExecutor getDefaultThreadPoolExecutor() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDefaultThreadPoolExecutor",
                    "()Ljava/util/concurrent/ThreadPoolExecutor;", this, new Object[0]);
            if (result != null) {
                return (ThreadPoolExecutor) result.value;
            }
        }
        return null;
    }
}
