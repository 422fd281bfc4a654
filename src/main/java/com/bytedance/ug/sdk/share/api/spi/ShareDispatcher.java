/*
 * Declares panel delegation: check whether a panel id is supported, dispatch it with optional JSON
 * params, launch it in an activity, and read params.
 */
package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Dispatcher interface for share panel delegation
 */
public interface ShareDispatcher {
    boolean isSupported(String panelId);

    /**
     * Both dispatch overloads may throw any Exception, so callers must handle it.
     */
    String dispatch(int secondaryPanelId, String panelId) throws Exception;

    String dispatch(int secondaryPanelId, String panelId, JSONObject paramsJO) throws Exception;
    boolean launch(Activity activity, String panelId);
    JSONObject getParamsJson();
}
