package com.alvabex.ad.model;

import org.json.JSONObject;

/**
 * Ad fields that only the pad build reads ("android_pad_extra_info"), kept as sent.
 */
public class AdPadExtraInfo {
    private final JSONObject mRawData;

    private AdPadExtraInfo(JSONObject rawData) {
        mRawData = rawData;
    }

    /**
     * A null object gives null.
     */
    public static AdPadExtraInfo parseAdPadExtraInfo(JSONObject json) {
        return json == null ? null : new AdPadExtraInfo(json);
    }

    public JSONObject getRawData() {
        return mRawData;
    }
}
