// Stands in for the image monitor SDK's FrescoTraceListener (com.optimize.statistics): a Fresco
// request listener that times each image request and, when it ends, builds its record (uri,
// duration, result, prefetch), asks the hooks whether to report it and what to add, and hands it
// to the image trace listener.
package com.optimize.statistics;

import android.os.SystemClock;
import android.util.Pair;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FrescoTraceListener extends BaseRequestListener {
    private final Map<String, Long> mStartTimes = new ConcurrentHashMap<>();
    private final Map<String, Object> mCallerContexts = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        mStartTimes.put(requestId, SystemClock.elapsedRealtime());
        if (callerContext != null) {
            mCallerContexts.put(requestId, callerContext);
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        finish(request, requestId, isPrefetch, true, null);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        finish(request, requestId, isPrefetch, false, throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        mStartTimes.remove(requestId);
        mCallerContexts.remove(requestId);
    }

    private void finish(ImageRequest request, String requestId, boolean isPrefetch, boolean success, Throwable throwable) {
        Long start = mStartTimes.remove(requestId);
        Object callerContext = mCallerContexts.remove(requestId);
        JSONObject info = new JSONObject();
        try {
            info.put("uri", request == null ? "" : String.valueOf(request.getSourceUri()));
            info.put("duration", start == null ? -1 : SystemClock.elapsedRealtime() - start);
            info.put("success", success);
            info.put("prefetch", isPrefetch);
            info.put("is_request_network", request != null && request.getSourceUri() != null
                    && String.valueOf(request.getSourceUri().getScheme()).startsWith("http"));
            if (throwable != null) {
                info.put("exception", throwable.toString());
            }
        } catch (Exception ignored) {
        }
        for (IMonitorHookV2 hook : FrescoMonitor.getMonitorHooks()) {
            Pair<Boolean, Map<String, Object>> result = hook.onMonitorCompleted(request, callerContext, requestId, info, success, isPrefetch);
            if (result == null) {
                continue;
            }
            if (result.first != null && !result.first) {
                return;
            }
            if (result.second != null) {
                for (Map.Entry<String, Object> entry : result.second.entrySet()) {
                    try {
                        info.put(entry.getKey(), entry.getValue());
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        ImageTraceListener listener = FrescoMonitor.getImageTraceListener();
        if (listener != null) {
            listener.onImageLoaded(success, requestId, info);
        }
    }
}
