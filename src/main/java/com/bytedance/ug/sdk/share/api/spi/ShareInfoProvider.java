package com.bytedance.ug.sdk.share.api.spi;

import org.json.JSONObject;

/**
 * Provides share info.
 */
public interface ShareInfoProvider {
    /**
     * Title.
     */
    String getTitle();

    /**
     * Description text.
     */
    String getDesc();

    /**
     * Extra params JSON.
     */
    JSONObject getExtraJson();
}
