package com.bytedance.ug.sdk.share.api.spi;

import com.bytedance.ug.sdk.share.api.callback.RequestCallback;

/**
 * Registers share callbacks.
 */
public interface ShareCallbackRegistry {
    /**
     * Registers a callback for the given request key.
     */
    void register(String requestKey, RequestCallback shareCallback);
}
