// Stands in for the video engine SDK's VideoSeekTS: where a long video's opening credits end and
// its ending credits begin, in seconds, read from the play info's "video_seek_ts" object
// ({"opening": 85.0, "ending": 2580.5}). Zero means no mark.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoSeekTS {
    public float mOpening;
    public float mEnding;

    public VideoSeekTS(JSONObject json) {
        if (json != null) {
            mOpening = (float) json.optDouble("opening", 0);
            mEnding = (float) json.optDouble("ending", 0);
        }
    }

    /** Key 0: where the opening credits end; key 1: where the ending credits begin. */
    public float getValueFloat(int key) {
        return key == 0 ? mOpening : mEnding;
    }
}
