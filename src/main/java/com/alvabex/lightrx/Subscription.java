package com.alvabex.lightrx;

/**
 * A handle that stops delivery and releases resources when unsubscribed.
 */
public interface Subscription {
    void unsubscribe();

    boolean isUnsubscribed();
}
