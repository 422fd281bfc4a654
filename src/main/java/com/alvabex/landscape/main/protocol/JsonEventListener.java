package com.alvabex.landscape.main.protocol;

import org.json.JSONObject;

/**
 * Receives each recorded event as a timestamp, key and JSON payload.
 */
public interface JsonEventListener {
    void onEventRecorded(long curTimeMillis, String key, JSONObject event);
}
