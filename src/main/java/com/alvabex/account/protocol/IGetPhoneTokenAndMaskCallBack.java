package com.alvabex.account.protocol;

import org.json.JSONObject;

/**
 * Receives the carrier token and masked number, written into the caller's JSON, once both are
 * known.
 */
public interface IGetPhoneTokenAndMaskCallBack {
    void sendCallback(JSONObject data);
}
