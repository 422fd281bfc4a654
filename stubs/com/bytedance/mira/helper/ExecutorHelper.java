// Stands in for the plugin framework's executors.
package com.bytedance.mira.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHelper {
    public static final ExecutorService defaultExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService newExecutor(int threadCount) {
        return Executors.newFixedThreadPool(Math.max(1, threadCount));
    }
}
