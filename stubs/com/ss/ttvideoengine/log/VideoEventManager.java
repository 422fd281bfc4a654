// Stands in for the video engine SDK's play-log store: the app pops and uploads its play logs when
// told; the stand-in engine adds none.
package com.ss.ttvideoengine.log;

import org.json.JSONArray;

public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    public void setListener(VideoEventListener listener) {
    }

    public void setLoggerVersion(int version) {
    }

    public JSONArray popAllEvents() {
        return new JSONArray();
    }

    public JSONArray popAllEventsV2() {
        return new JSONArray();
    }
}
