package com.bytedance.ug.sdk.deeplink.interfaces;

/**
 * Runs the deep-link SDK's background work on the host's threads.
 */
public interface IExecutor {
    void execute(Runnable command);
}
