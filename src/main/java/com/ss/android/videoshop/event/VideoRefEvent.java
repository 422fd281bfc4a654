/*
 * Layer event of type 501 that holds the engine VideoRef passed to its constructor.
 */
package com.ss.android.videoshop.event;

import com.ss.ttvideoengine.model.VideoRef;

public class VideoRefEvent extends CommonLayerEvent {
    private VideoRef videoRef;

    public VideoRefEvent(VideoRef videoRef) {
        super(501);
        this.videoRef = videoRef;
    }

}
