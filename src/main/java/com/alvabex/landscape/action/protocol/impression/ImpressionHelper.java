package com.alvabex.landscape.action.protocol.impression;

import com.alvabex.base.db.ItemActionDbHelper;
import com.alvabex.impression.IImpressionRecorder;

import org.json.JSONObject;

/**
 * Creates impression recorders and manages stored impressions and actions per id.
 */
public interface ImpressionHelper {
    IImpressionRecorder createRecorder(int type, String key, String extra);

    void clearImpressions(long id);

    void saveAction(long id, String key, JSONObject data, ItemActionDbHelper itemActionDbHelper);
}
