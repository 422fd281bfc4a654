package com.bytedance.ug.sdk.share.api.spi;

import android.content.Context;

/**
 * Provides access to channel token persistence.
 */
public interface ChannelTokenStore {
    /**
     * Saves a channel token.
     */
    void saveToken(Context context, String token);

    /**
     * Retrieves the stored channel token.
     */
    String getToken(Context context);
}
