package com.alvabex.feature.video.player.layer.playfail;

import com.ss.android.videoshop.api.LayerStateInquirer;

/**
 * Adds a retry decision for a failed play to the layer state.
 */
public interface PlayFailChecker extends LayerStateInquirer {
    /**
     * True when the failed play may be attempted again.
     */
    boolean isRetryable();
}
