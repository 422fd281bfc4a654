package com.ss.android.videoshop.event;

import com.ss.ttvideoengine.Resolution;

public class ResolutionChangeEvent extends CommonLayerEvent {
    private Resolution resolution;
    private String resolutionName;
    private boolean flag;

    public ResolutionChangeEvent(int eventType, Resolution resolution, boolean flag) {
        super(eventType);
        this.flag = false;
        this.resolution = resolution;
        // resolutionName stays null when the resolution is null.
        if (resolution != null) {
            resolutionName = resolution.toString();
        }
        this.flag = flag;
    }
}
