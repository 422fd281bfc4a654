package com.alvabex.framework.entity.xgoperation;

import org.json.JSONObject;

/**
 * An operation (campaign) banner on a profile.
 */
public class XGOperationBannerData {
    public String imageUrl;
    public String schema;
    public String title;

    /**
     * Null when json is null.
     */
    public static XGOperationBannerData extractJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        XGOperationBannerData data = new XGOperationBannerData();
        data.imageUrl = json.optString("image_url");
        data.schema = json.optString("schema");
        data.title = json.optString("title");
        return data;
    }
}
