// Stand-in for the account SDK (outside code, no registry serves it); the answer of a plain request: its data.
package com.bytedance.sdk.account.api.response;

public class CommonRequestResponse extends com.bytedance.sdk.account.api.a.b {
    public org.json.JSONObject data;
}
