// Stands in for the push SDK's click reporter (obfuscated b_2): a click on a push is recorded
// with its message id and the caller's extra params; no push server is reached.
package com.bytedance.push;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 {
    private static final b_2 sInstance = new b_2();
    private final List<JSONObject> mClicks = Collections.synchronizedList(new ArrayList<JSONObject>());

    public static b_2 a() {
        return sInstance;
    }

    public void a(Context context, PushBody body, boolean fromNotification, JSONObject extra) {
        a(context, body == null ? -1L : body.id, "", null, fromNotification, extra);
    }

    public void a(Context context, long msgId, String extraStr, String channel, boolean fromNotification, JSONObject extra) {
        JSONObject click = new JSONObject();
        try {
            click.put("rule_id", msgId);
            click.put("click_position", fromNotification ? "notify" : "alert");
            if (extra != null) {
                click.put("extra", extra);
            }
        } catch (Exception ignored) {
        }
        mClicks.add(click);
    }

    public List<JSONObject> getClicks() {
        return new ArrayList<>(mClicks);
    }
}
