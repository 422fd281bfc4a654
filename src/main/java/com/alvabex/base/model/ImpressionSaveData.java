package com.alvabex.base.model;

import android.text.TextUtils;

import org.json.JSONArray;

/**
 * The packed impressions of one recorder in one log session, as kept in the impression table
 * until the session's batch is sent.
 */
public class ImpressionSaveData {
    public String keyName;
    public int listType;
    public long sessionId;
    public JSONArray impressions;
    public String extra;

    /**
     * A record is sent only with a key and at least one impression.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(keyName) && impressions != null && impressions.length() > 0;
    }
}
