package com.bytedance.ug.sdk.share.api.spi;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareTokenInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * Reports share-related events.
 */
public interface ShareEventReporter {
    /**
     * Reports a generic event.
     */
    void reportEvent(String eventName, JSONObject eventJson);

    /**
     * Reports share metadata.
     */
    void reportShare(Context context, String channelType, JSONObject paramsJson, List<String> successShareList,
                     List<String> failShareList);

    /**
     * Reports token events.
     *
     * @param mode Token mode
     * @param tokenInfo Token info
     */
    void reportToken(String mode, ShareTokenInfo tokenInfo);

    /**
     * Reports share errors.
     *
     * @param code Error code
     * @param message Error message
     * @param panelId Panel identifier
     */
    void reportError(int code, String message, String panelId);
}
