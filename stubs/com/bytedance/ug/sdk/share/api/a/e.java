// Stands in for the share SDK's monitor bridge (com.bytedance.ug.sdk.share.api.a.e): monitor setup, events, logs.
package com.bytedance.ug.sdk.share.api.a;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public interface e {
    void a(Context context, String key, JSONObject monitorInfo, List<String> reportUrls, List<String> eventUrls);

    void a(String key, com.bytedance.ug.sdk.share.api.entity.b event);

    void a(String tag, JSONObject params);

    void a(int level, String tag, String msg);
}
