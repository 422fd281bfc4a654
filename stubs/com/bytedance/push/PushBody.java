// Stands in for the push SDK's message body: the id in a push message's JSON.
package com.bytedance.push;

import org.json.JSONObject;

public class PushBody {
    public final long id;

    public PushBody(JSONObject json) {
        id = json.optLong("id", json.optLong("msg_id"));
    }
}
