// Stand-in for the account SDK (outside code, no registry serves it); a form POST through the app's network stand-in,
// returned as the app's HttpResponse.
package com.bytedance.sdk.account.utils;

import com.ss.android.HttpHeader;
import com.ss.android.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static HttpResponse executePost(int maxLength, String url, Map<String, String> params, List<HttpHeader> headers) {
        org.json.JSONObject json = com.bytedance.sdk.account.impl.Passport.post(url, params);
        return new HttpResponse("OK", 200, new ArrayList<>(), json.toString());
    }
}
