// Stands in for the image monitor SDK's listener (com.optimize.statistics): told of each image
// load it reports and of each image network request.
package com.optimize.statistics;

import com.bytedance.ttnet.http.HttpRequestInfo;

import org.json.JSONObject;

public interface ImageTraceListener {
    void imageNetCallBack(long duration, long sendTime, String url, HttpRequestInfo info, Throwable error, JSONObject extra);

    void onImageLoaded(boolean success, String requestId, JSONObject info);
}
