// Stands in for the push SDK's notification service interface: show a push message, and the
// notification channel it goes to.
package com.bytedance.android.service.manager.push;

import android.content.Context;

import org.json.JSONObject;

public interface PushExternalService {
    void showPush(JSONObject message, int from, String extra);

    void showPush(JSONObject message, int from, String extra, boolean inCurrentProcess);

    String checkAndGetValidChannelId(Context context, String channelId);

    void createDefaultChannel(Context context);
}
