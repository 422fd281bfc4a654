/*
 * Receives a JSON result with status and error code, optionally protocol and address.
 */
package com.bytedance.net;

import org.json.JSONObject;

interface JsonCallback {
    void onResult(int status,String errorCode,JSONObject val);
    void onResultExtended(int status,String errorCode,JSONObject val,String protocol,String localAddress);
}
