// Stands in for the push SDK's message body: the fields of a push message's JSON.
package com.bytedance.push;

import org.json.JSONObject;

public class PushBody {
    public final long id;
    public final String title;
    public final String text;
    public final String openUrl;

    public PushBody(JSONObject json) {
        id = json.optLong("id", json.optLong("msg_id"));
        title = json.optString("title");
        text = json.optString("text");
        openUrl = json.optString("open_url");
    }
}
