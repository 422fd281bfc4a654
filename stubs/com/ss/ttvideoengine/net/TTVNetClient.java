// Stands in for the video engine SDK's network client base: the engine asks it to fetch urls.
package com.ss.ttvideoengine.net;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.Map;

public abstract class TTVNetClient {
    public interface CompletionListener {
        void onCompletion(JSONObject json, Error error);
    }

    public void startTask(String url, CompletionListener listener) {
        startTask(url, null, listener);
    }

    public abstract void startTask(String url, Map<String, String> headers, CompletionListener listener);

    public void cancel() {
    }
}
