package com.alvabex.feature.video.player.layer.playfail;

import com.ss.android.videoshop.api.d;

/**
 * Adds a retry decision to d for a failed play.
 */
public interface PlayFailChecker extends d {
    /**
     * True when the failed play may be attempted again.
     */
    boolean isRetryable();
}
