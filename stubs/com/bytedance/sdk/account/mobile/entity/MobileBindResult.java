// Stand-in for the account SDK (outside code, no registry serves it); the data of a mobile bind
// answer: the number now bound (masked) and the user's JSON.
package com.bytedance.sdk.account.mobile.entity;

public class MobileBindResult extends com.bytedance.sdk.account.common.callback.ResultCallbackData {
    public String mobile;
    public org.json.JSONObject userJson;
}
