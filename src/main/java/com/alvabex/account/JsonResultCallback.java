/*
 * Receives a JSON result through either an error or success callback.
 */
package com.alvabex.account;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onError(JSONObject result);

    void onSuccess(JSONObject result);
}
