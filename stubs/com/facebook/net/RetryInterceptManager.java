// Stands in for the image network SDK's retry manager (com.facebook.net.RetryInterceptManager):
// holds the per-attempt connect and read timeouts and the content-check switches that
// FrescoTTNetFetcher applies.
package com.facebook.net;

import java.util.ArrayList;
import java.util.List;

public class RetryInterceptManager {
    private static final RetryInterceptManager INSTANCE = new RetryInterceptManager();
    private final List<Integer> connectTimeouts = new ArrayList<>();
    private final List<Integer> readTimeouts = new ArrayList<>();
    private volatile boolean lengthCheck;
    private volatile boolean retryOnCheckFailure;

    public static RetryInterceptManager a() {
        return INSTANCE;
    }

    /** Sets the connect and read timeouts (ms) of each attempt; one attempt per entry. */
    public synchronized void a(List<Integer> connect, List<Integer> read) {
        connectTimeouts.clear();
        readTimeouts.clear();
        if (connect != null) {
            connectTimeouts.addAll(connect);
        }
        if (read != null) {
            readTimeouts.addAll(read);
        }
    }

    /** Whether a body shorter than its Content-Length counts as a failed attempt. */
    public void a(boolean enable) {
        lengthCheck = enable;
    }

    /** Whether a failed content check is retried with the next attempt's timeouts. */
    public void b(boolean enable) {
        retryOnCheckFailure = enable;
    }

    public synchronized int attempts() {
        return Math.max(1, Math.max(connectTimeouts.size(), readTimeouts.size()));
    }

    public synchronized int connectTimeout(int attempt) {
        return pick(connectTimeouts, attempt, 15000);
    }

    public synchronized int readTimeout(int attempt) {
        return pick(readTimeouts, attempt, 20000);
    }

    public boolean isLengthCheck() {
        return lengthCheck;
    }

    public boolean isRetryOnCheckFailure() {
        return retryOnCheckFailure;
    }

    private static int pick(List<Integer> list, int attempt, int fallback) {
        if (list.isEmpty()) {
            return fallback;
        }
        return list.get(Math.min(attempt, list.size() - 1));
    }
}
