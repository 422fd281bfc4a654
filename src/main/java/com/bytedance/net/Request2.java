/*
 * Base request type whose start and cancel do nothing unless overridden; results arrive through
 * Callback2.onComplete.
 */
package com.bytedance.net;

import java.util.Map;

import org.json.JSONObject;

public abstract class Request2 {

    public void start(final String url, final Map<String,String> headers, final Callback2 cb) { }
    public void cancel() { }

    public static interface Callback2 {
        void onComplete(JSONObject response, Error error);
    }
}
