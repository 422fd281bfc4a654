/*
 * Callback with a success and a failure path, each carrying a JSONObject.
 */
package com.alvabex.account;

import org.json.JSONObject;

public interface LoginResultListener {
    void onSuccess(int from, JSONObject response);

    void onFailure(int retryTimes, JSONObject result);
}
