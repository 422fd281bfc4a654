package com.bytedance.nita.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The background thread pre-inflation and class preloading run on. */
public final class NitaExecutors {
    private static volatile ExecutorService executor;

    private NitaExecutors() {
    }

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (NitaExecutors.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "nita-preload");
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
                }
            }
        }
        return executor;
    }
}
