package com.alvabex.ad.model.lynx;

import org.json.JSONObject;

/**
 * How an ad's native landing page is rendered ("native_site_config").
 */
public class PageNativeSiteConfigModel {
    private final String mRenderType;
    private final JSONObject mRawData;

    private PageNativeSiteConfigModel(JSONObject rawData) {
        mRawData = rawData;
        mRenderType = rawData.optString("render_type");
    }

    /**
     * A null object gives null.
     */
    public static PageNativeSiteConfigModel parsePageNativeSiteConfigData(JSONObject json) {
        return json == null ? null : new PageNativeSiteConfigModel(json);
    }

    public String getRenderType() {
        return mRenderType;
    }

    public JSONObject getRawData() {
        return mRawData;
    }
}
