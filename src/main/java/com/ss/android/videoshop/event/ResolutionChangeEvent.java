package com.ss.android.videoshop.event;

import com.ss.ttvideoengine.Resolution;

/**
 * The clarity changed (event 117). The params are the new Resolution (null when the change was
 * made by quality name only); quality is the quality name such as "720p" when known.
 */
public class ResolutionChangeEvent extends CommonLayerEvent {
    private final Resolution resolution;
    private final String resolutionName;
    private final String quality;
    private final boolean byUser;

    public ResolutionChangeEvent(int eventType, Resolution resolution, boolean byUser) {
        this(eventType, resolution, resolution != null ? resolution.toString() : null, byUser);
    }

    public ResolutionChangeEvent(int eventType, Resolution resolution, String quality, boolean byUser) {
        super(eventType, resolution);
        this.resolution = resolution;
        // resolutionName stays null when the resolution is null.
        this.resolutionName = resolution != null ? resolution.toString() : null;
        this.quality = quality;
        this.byUser = byUser;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public String getResolutionName() {
        return resolutionName;
    }

    public String getQuality() {
        return quality;
    }

    /** True when the user picked the clarity, false for automatic changes. */
    public boolean isByUser() {
        return byUser;
    }
}
