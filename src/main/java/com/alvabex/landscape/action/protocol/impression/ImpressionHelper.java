package com.alvabex.landscape.action.protocol.impression;

import com.alvabex.base.db.ItemActionDbHelper;
import com.alvabex.impression.IImpressionRecorder;

import org.json.JSONObject;

/**
 * Keeps the impression recorders of the app's lists and hands their impressions to the event log
 * when a log session is packed.
 */
public interface ImpressionHelper {
    /** The recorder for one list (type, key such as a category name, extra), made on first use. */
    IImpressionRecorder getImpressionRecorder(int listType, String key, String extra);

    /** A new log session began; impressions recorded from now on belong to it. */
    void onLogSessionStart(long sessionId);

    /** A log session is being packed: impressions of that session go into result. */
    void onLogSessionBatchEvent(long sessionId, String sessionIdString, JSONObject result, ItemActionDbHelper dbHelper);
}
