// Stands in for the vendor base library's pluggable HTTP client: the app sets one with setDefault;
// until then getDefault gives a DefaultNetworkClient.
package com.bytedance.common.utility;

import android.util.Pair;

import com.bytedance.common.network.DefaultNetworkClient;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public abstract class NetworkClient {
    private static volatile NetworkClient sDefault;

    /** Per-request options. */
    public static class ReqContext {
        public boolean addCommonParams = true;
        public int timeout;
    }

    public static NetworkClient getDefault() {
        NetworkClient client = sDefault;
        if (client == null) {
            synchronized (NetworkClient.class) {
                if (sDefault == null) sDefault = new DefaultNetworkClient();
                client = sDefault;
            }
        }
        return client;
    }

    public static void setDefault(NetworkClient client) {
        if (client != null) sDefault = client;
    }

    public abstract String get(String url, Map<String, String> headers, ReqContext ctx) throws Exception;

    public abstract String post(String url, List<Pair<String, String>> params, Map<String, String> headers, ReqContext ctx) throws Exception;

    public abstract String post(String url, byte[] data, Map<String, String> headers, ReqContext ctx) throws Exception;

    public String get(String url) throws Exception {
        return get(url, null, new ReqContext());
    }

    public String post(String url, List<Pair<String, String>> params) throws Exception {
        return post(url, params, null, new ReqContext());
    }

    /** Posts data with the given content type, gzip-compressed when needEncode. */
    public String post(String url, byte[] data, boolean addCommonParams, String contentType, boolean needEncode) throws Exception {
        Map<String, String> headers = new HashMap<>();
        if (contentType != null) headers.put("Content-Type", contentType);
        byte[] body = data;
        if (needEncode && data != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gz = new GZIPOutputStream(bos);
            gz.write(data);
            gz.close();
            body = bos.toByteArray();
            headers.put("Content-Encoding", "gzip");
        }
        ReqContext ctx = new ReqContext();
        ctx.addCommonParams = addCommonParams;
        return post(url, body, headers, ctx);
    }
}
