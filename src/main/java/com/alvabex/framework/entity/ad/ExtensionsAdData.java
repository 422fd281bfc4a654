package com.alvabex.framework.entity.ad;

import org.json.JSONObject;

/**
 * The ad of a video's extensions ("extensions_ad_raw_data").
 */
public class ExtensionsAdData {
    public JSONObject raw;
    public long adId;
    public String logExtra;

    public void parseFromJson(JSONObject json) {
        raw = json;
        adId = json.optLong("id");
        logExtra = json.optString("log_extra");
    }
}
