package com.alvabex.ad.model;

import org.json.JSONObject;

/**
 * The animation shown with a splash or feed ad ("animation_info" of the raw ad data).
 */
public class AnimationAd {
    private final JSONObject mAnimationInfo;

    private AnimationAd(JSONObject animationInfo) {
        mAnimationInfo = animationInfo;
    }

    /**
     * Null when the raw data is null or carries no "animation_info" object.
     */
    public static AnimationAd extractAnimationAd(JSONObject rawData) {
        JSONObject info = rawData == null ? null : rawData.optJSONObject("animation_info");
        return info == null ? null : new AnimationAd(info);
    }

    public JSONObject getAnimationInfo() {
        return mAnimationInfo;
    }
}
