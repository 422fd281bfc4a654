package com.alvabex.downloader;

import java.util.concurrent.ExecutorService;

/**
 * Settings shared by every download: the executor the tasks run on.
 */
public class GlobalConfig {
    private final DownloadExecutor executor;

    private GlobalConfig(Builder builder) {
        executor = builder.executorBuilder.build();
    }

    public ExecutorService getExecutorService() {
        return executor.getExecutorService();
    }

    static ExecutorService getDefaultExecutorService() {
        return DownloadExecutor.getDefaultExecutorService();
    }

    public static class Builder {
        private final DownloadExecutor.Builder executorBuilder = new DownloadExecutor.Builder();

        public GlobalConfig build() {
            return new GlobalConfig(this);
        }
    }
}
