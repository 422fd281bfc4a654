// Stand-in for the account SDK (outside code, no registry serves it); the answer of a plain POST: its data.
package com.bytedance.sdk.account.api.response;

public class CommonResponse extends com.bytedance.sdk.account.api.model.ApiBase {
    public org.json.JSONObject data;
}
