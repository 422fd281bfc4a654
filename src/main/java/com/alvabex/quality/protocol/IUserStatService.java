package com.alvabex.quality.protocol;

import android.content.Context;

import com.tt.android.qualitystat.constants.IUserScene;

import org.json.JSONObject;

/**
 * Service id 32: user-scene quality statistics (durations from start to end, and errors).
 */
public interface IUserStatService {
    void init(Context context);

    void reportError(Context appContext, IUserScene scene, String processType, int errorCode, String errorMessage, JSONObject detailJson);

    void reportError(Context appContext, IUserScene scene, String processType, String errorReason, JSONObject detailJson);

    void reportTimeCost(IUserScene scene, int cost, JSONObject otherObj);

    void onEventStart(IUserScene scene, JSONObject otherObj);

    void onEventEnd(IUserScene scene, JSONObject otherObj);

    void onEventEndWithError(Context appContext, IUserScene scene, String operationType, int errorCode, String errorMessage, JSONObject otherObj);
}
