// Stands in for the share SDK's network bridge (com.bytedance.ug.sdk.share.api.a.k): host, GET, POST, error code.
package com.bytedance.ug.sdk.share.api.a;

import org.json.JSONObject;

public interface k {
    String a();

    String a(int maxLength, String url) throws Exception;

    String a(int maxLength, String url, JSONObject params) throws Exception;

    int a(Throwable error);
}
