// The event log SDK's AppLogNetworkClient (com.ss.android.common.applog): the app's
// default NetworkClient. It adds AppLog's common parameters to each URL the request context asks
// for and hands the request to the base library's HTTP client.
package com.ss.android.common.applog;

import android.util.Pair;

import com.bytedance.common.network.DefaultNetworkClient;
import com.bytedance.common.utility.NetworkClient;

import java.util.List;
import java.util.Map;

public class AppLogNetworkClient extends NetworkClient {
    private final NetworkClient mDelegate = new DefaultNetworkClient();

    private static String withParams(String url, ReqContext ctx) {
        return ctx == null || ctx.addCommonParams ? AppLog.addCommonParams(url, true) : url;
    }

    @Override
    public String get(String url, Map<String, String> headers, ReqContext ctx) throws Exception {
        return mDelegate.get(withParams(url, ctx), headers, ctx);
    }

    @Override
    public String post(String url, List<Pair<String, String>> params, Map<String, String> headers, ReqContext ctx) throws Exception {
        return mDelegate.post(withParams(url, ctx), params, headers, ctx);
    }

    @Override
    public String post(String url, byte[] data, Map<String, String> headers, ReqContext ctx) throws Exception {
        return mDelegate.post(withParams(url, ctx), data, headers, ctx);
    }
}
