/*
 * Mutable public holder for a playback mode, position, duration and enabled flag.
 */
package com.ss.android.videoshop.commonbase.widget;

public class PlaybackInfo {
    public int mode;
    public long position;
    public long duration;
    public boolean enabled;
}
