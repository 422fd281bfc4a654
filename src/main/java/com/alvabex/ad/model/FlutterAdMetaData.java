package com.alvabex.ad.model;

import org.json.JSONObject;

/**
 * The landing page's meta data for a page not rendered with lynx ("flutter_meta_data").
 */
public class FlutterAdMetaData {
    private final JSONObject mMetaData;

    private FlutterAdMetaData(JSONObject metaData) {
        mMetaData = metaData;
    }

    /**
     * Null when the object is null or carries no "flutter_meta_data" object.
     */
    public static FlutterAdMetaData extractFields(JSONObject jsonObject) {
        JSONObject metaData = jsonObject == null ? null : jsonObject.optJSONObject("flutter_meta_data");
        return metaData == null ? null : new FlutterAdMetaData(metaData);
    }

    public JSONObject getMetaData() {
        return mMetaData;
    }
}
