package com.alvabex.base.subscribe;

/**
 * Told of follow (subscribe) changes.
 */
public interface SubscribeListener {
    void onSubscribeDataChanged(SubscribeResult result);
}
