package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;

/**
 * Provides the current activity to share components.
 */
public interface ShareActivityProvider {
    /**
     * Returns the activity.
     */
    Activity getActivity();
}
