// Stands in for the media player's LoadControl: the policy the player asks when buffering whether
// to start playback and which track, codec and filter stacks to use.
package com.ss.ttm.player;

public abstract class LoadControl {
    /** Whether playback may start with this much buffered (ms), at this speed, when rebuffering. */
    protected abstract boolean shouldStartPlayback(long bufferedDurationMs, float speed, boolean rebuffering);

    protected abstract int onTrackSelected(int track);

    protected abstract int onCodecStackSelected(int codecStack);

    protected abstract int onFilterStackSelected(int filterStack);
}
