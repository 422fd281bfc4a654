// The event log SDK's EventVerify (com.ss.android.common.applog.EventVerify): the
// debug event checker. When enabled it posts every event it is given (AppLog's and the ones put
// here directly) to the verify address from a worker thread.
package com.ss.android.common.applog;

import com.bytedance.common.utility.NetworkClient;

import org.json.JSONObject;


public class EventVerify {
    private static final EventVerify sInstance = new EventVerify();
    private volatile boolean mEnable;
    private volatile String mUrl;

    public static EventVerify inst() {
        return sInstance;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEventVerifyUrl(String url) {
        mUrl = url;
    }

    public void putEvent(String category, String tag, String label, int listType, long value, long extValue, long time, JSONObject extJson) {
        if (!mEnable) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("category", category);
            json.put("tag", tag);
            json.put("label", label);
            json.put("list_type", listType);
            json.put("value", value);
            json.put("ext_value", extValue);
            json.put("datetime", time);
            if (extJson != null) {
                json.put("params", extJson);
            }
        } catch (Exception ignored) {
        }
        send(json);
    }

    void onEvent(AppLog.Event event) {
        if (mEnable) {
            send(event.toJson());
        }
    }

    private void send(final JSONObject json) {
        final String url = mUrl;
        if (url == null) {
            return;
        }
        new Thread(() -> {
            try {
                NetworkClient client = NetworkClient.getDefault();
                if (client != null) {
                    client.post(url, json.toString().getBytes("UTF-8"), false, "application/json; charset=utf-8", false);
                }
            } catch (Throwable ignored) {
            }
        }, "EventVerify").start();
    }
}
