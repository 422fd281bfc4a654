package com.alvabex.landscape.browser.specific.js_bridge;

/**
 * Receives a request's outcome. onSuccess can get null when the request failed inside the bridge.
 */
public interface NetRequestListener {
    void onError(Throwable th);

    void onSuccess(String response);
}
