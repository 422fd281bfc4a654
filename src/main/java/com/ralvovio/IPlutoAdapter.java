package com.ralvovio;

import java.util.concurrent.ExecutorService;

/**
 * What the app tells Pluto: which preference files it takes over, its process, the pool for file
 * work (null for Pluto's own), and where errors go.
 */
public interface IPlutoAdapter {
    boolean shouldReplaceSp(String name);

    boolean shouldDeleteSpFileAfterTransfer();

    String getProcessName();

    ExecutorService getThreadPool();

    void onError(String message, Throwable throwable);
}
