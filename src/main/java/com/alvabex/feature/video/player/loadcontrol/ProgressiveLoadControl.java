package com.alvabex.feature.video.player.loadcontrol;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttm.player.LoadControl;

import kotlin.ranges.RangesKt;

/**
 * Decides when playback may start. When z is true it uses a hold threshold that grows with each
 * stall; otherwise it uses a fixed watermark.
 */
public final class ProgressiveLoadControl extends LoadControl {
    private static volatile IFixer __fixer_ly06__;
    private final int baseDuration;
    private final int growthMode;
    private final int highWatermark;
    private final int lowWatermark;
    private final int maxBufferMs;
    /**
     * Marks nextThreshold as not yet computed; the exact float comparison works because the field
     * is reset to -1.0f.
     */
    private final int noValue = -1;
    private final float growthFactor;
    private int attempts;
    private int mode;
    private float nextThreshold;
    private boolean pendingStart;
    private boolean started;
    private boolean useHighWater;

    public ProgressiveLoadControl(int lowWatermark, int highWatermark, int maxBufferMs, float growthFactor, int baseDuration, int growthMode) {
        this.lowWatermark = lowWatermark;
        this.highWatermark = highWatermark;
        this.maxBufferMs = maxBufferMs;
        this.growthFactor = growthFactor;
        this.baseDuration = baseDuration;
        this.growthMode = growthMode;
        this.nextThreshold = -1.0f;
    }

    @Override
    protected boolean shouldStartPlayback(long bufferedDurationMs, float speed, boolean rebuffering) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("shouldStartPlayback", "(JFZ)Z", this, new Object[]{Long.valueOf(bufferedDurationMs), Float.valueOf(speed), Boolean.valueOf(rebuffering)})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (rebuffering) {
            // The threshold is computed once per wait and stays fixed until bufferedDurationMs passes it. It is
            // capped at maxBufferMs. Example, base 1000, factor 0.5, attempts 2: linear gives 1000
            // + 2*0.5*1000 = 2000. Power with factor 2 and attempts 1 gives 1000 * 2^2 = 4000.
            if (this.nextThreshold == ((float) this.noValue)) {
                this.nextThreshold = this.growthMode == this.mode ? RangesKt.coerceAtMost(((float) this.baseDuration) + (((float) this.attempts) * this.growthFactor * ((float) this.baseDuration)), (float) this.maxBufferMs) : RangesKt.coerceAtMost(((float) this.baseDuration) * ((float) Math.pow((double) (this.attempts + 1), (double) this.growthFactor)), (float) this.maxBufferMs);
            }
            // Once bufferedDurationMs exceeds the threshold, reset it so the next wait recomputes it with the
            // larger attempts count.
            if (((float) bufferedDurationMs) > this.nextThreshold) {
                this.started = false;
                this.nextThreshold = -1.0f;
            } else {
                // started makes attempts rise once per wait, not once per call, while bufferedDurationMs stays at
                // or below the threshold.
                if (!this.started) {
                    this.attempts++;
                }
                this.started = true;
                return false;
            }
        } else {
            // Holds playback while bufferedDurationMs is at or below the chosen watermark; pendingStart records
            // that a start is waiting.
            if (bufferedDurationMs <= ((long) (this.useHighWater ? this.highWatermark : this.lowWatermark))) {
                if (!this.pendingStart) {
                    this.pendingStart = true;
                }
                return false;
            }
            this.pendingStart = false;
        }
        return true;
    }

    /**
     * Without a fixer result, this and the two selectors below always return 0.
     */
    @Override
    protected int onTrackSelected(int track) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("onTrackSelected", "(I)I", this, new Object[]{Integer.valueOf(track)})) == null) ? 0 : ((Integer) fix.value).intValue();
    }

    @Override
    protected int onCodecStackSelected(int codecStack) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("onCodecStackSelected", "(I)I", this, new Object[]{Integer.valueOf(codecStack)})) == null) ? 0 : ((Integer) fix.value).intValue();
    }

    @Override
    protected int onFilterStackSelected(int filterStack) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("onFilterStackSelected", "(I)I", this, new Object[]{Integer.valueOf(filterStack)})) == null) ? 0 : ((Integer) fix.value).intValue();
    }
}
