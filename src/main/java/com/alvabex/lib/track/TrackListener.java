/*
 * Callback that receives a tracked event name together with its JSON extras.
 */
package com.alvabex.lib.track;

import org.json.JSONObject;

/**
 * 埋点监听
 */
public interface TrackListener {
    void onTrack(String event, JSONObject extra);
}
