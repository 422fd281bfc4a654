// Stands in for the image monitor SDK's hook (com.optimize.statistics): asked about each finished
// image load; its answer says whether to report it and what to add.
package com.optimize.statistics;

import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONObject;

import java.util.Map;

public interface IMonitorHookV2 {
    Pair<Boolean, Map<String, Object>> onMonitorCompleted(ImageRequest request, Object callerContext, String requestId, JSONObject info, boolean success, boolean prefetch);
}
