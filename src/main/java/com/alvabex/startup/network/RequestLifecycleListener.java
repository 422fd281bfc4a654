/*
 * Callbacks for the stages of a request, each given the request's NetworkConfig.
 */
package com.alvabex.startup.network;

public interface RequestLifecycleListener {
    void notifyStarted(NetworkConfig config);
    void notifySucceeded(NetworkConfig config);
    void notifyFailed(NetworkConfig config);
    void notifyFinished(NetworkConfig config);
}
