/*
 * Declares error mapping: a code from a Throwable, a message, and message builders for a panel
 * with optional JSON params.
 */
package com.bytedance.ug.sdk.share.api.spi;

import org.json.JSONObject;

public interface ShareErrorHandler {
    int getErrorCode(Throwable throwable);

    String getErrorMessage();

    String buildErrorMessage(int secondaryPanelId, String panelId) throws Exception;

    String buildErrorMessage(int secondaryPanelId, String panelId, JSONObject paramsJO) throws Exception;
}
