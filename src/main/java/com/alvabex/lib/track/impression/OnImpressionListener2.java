package com.alvabex.lib.track.impression;

/**
 * 曝光回调
 */
public interface OnImpressionListener2 {
    /**
     * Impression callback that receives only a request id string.
     */
    void onImpression(String requestId);
}
