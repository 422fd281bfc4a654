/*
 * Decides per frame callback whether to skip drawing, keeping drawn frames at least frameInterval
 * apart.
 */
package com.airbnb.lottie.timing;

import com.airbnb.lottie.timing.b;

public class FrameRateLimiter {
    private float fps = -1;
    private long lastFrameTime = -1;
    // Minimum time between two drawn frames, in nanoseconds.
    private long frameInterval = 16 * 1_000_000;

    /**
     * At fps 30 with the flag off, (int)(1000/30 + 0.5) = 33, giving 33 ms; at 60 or more it is 16
     * or 32 ms by flag; below 24 it is 41 ms.
     */
    private void updateFrameInterval(float fps) {
        this.fps = fps;
        if (fps >= 60) {
            if (b.e.a) {
                frameInterval = 32 * 1_000_000;
            } else {
                frameInterval = 16 * 1_000_000;
            }
        } else if (fps >= 24) {
            if (!b.e.a) {
                frameInterval = ((int) (1000 / fps + 0.5f)) * 1_000_000;
            } else {
                frameInterval = 41 * 1_000_000;
            }
        } else {
            frameInterval = 41 * 1_000_000;
        }
    }

    public boolean shouldSkipFrame(float fps, long frameTimeNanos) {
        if(this.fps != fps) {
            updateFrameInterval(fps);
        }

        // The first frame always draws, since lastFrameTime starts at -1; skipped frames leave it
        // unchanged, so the interval counts from the last drawn frame.
        if (lastFrameTime > 0 && frameTimeNanos - lastFrameTime < frameInterval) {
            return true;
        }

        lastFrameTime = frameTimeNanos;
        return false;
    }
}
