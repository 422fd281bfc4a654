// Stands in for the video engine SDK's play-log store: engines add play logs, the app pops and
// uploads them when told.
package com.ss.ttvideoengine.log;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();
    private VideoEventListener listener;
    private int loggerVersion = 1;
    private JSONArray events = new JSONArray();
    private JSONArray eventsV2 = new JSONArray();

    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }

    public void setLoggerVersion(int version) {
        this.loggerVersion = version;
    }

    public synchronized void addEvent(JSONObject event) {
        if (loggerVersion >= 2) {
            eventsV2.put(event);
            if (listener != null) {
                listener.onEventV2(event.optString("event_type"));
            }
        } else {
            events.put(event);
            if (listener != null) {
                listener.onEvent();
            }
        }
    }

    public synchronized JSONArray popAllEvents() {
        JSONArray out = events;
        events = new JSONArray();
        return out;
    }

    public synchronized JSONArray popAllEventsV2() {
        JSONArray out = eventsV2;
        eventsV2 = new JSONArray();
        return out;
    }
}
