// Stands in for the push SDK's long-connection service: whether it is connected, and its
// session key.
package com.bytedance.push.frontier.service;

public interface FrontierService {
    boolean isConnected();

    String getSessionKey();
}
