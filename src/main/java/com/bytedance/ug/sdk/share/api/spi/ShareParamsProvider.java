/*
 * Declares one method that returns share parameters as a JSON object.
 */
package com.bytedance.ug.sdk.share.api.spi;

import org.json.JSONObject;

public interface ShareParamsProvider {
    JSONObject getParams();
}
