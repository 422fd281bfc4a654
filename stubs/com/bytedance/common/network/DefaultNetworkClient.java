// Stands in for the push SDK's default HTTP client: a NetworkClient over OkHttp.
package com.bytedance.common.network;

import android.util.Pair;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DefaultNetworkClient extends NetworkClient {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    @Override
    public String get(String url, Map<String, String> headers, ReqContext ctx) throws Exception {
        return execute(builder(url, headers).get().build(), ctx);
    }

    @Override
    public String post(String url, List<Pair<String, String>> params, Map<String, String> headers, ReqContext ctx) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Pair<String, String> p : params) {
                if (p != null && p.first != null) form.add(p.first, p.second == null ? "" : p.second);
            }
        }
        return execute(builder(url, headers).post(form.build()).build(), ctx);
    }

    @Override
    public String post(String url, byte[] data, Map<String, String> headers, ReqContext ctx) throws Exception {
        String type = headers == null ? null : headers.get("Content-Type");
        RequestBody body = RequestBody.create(data == null ? new byte[0] : data,
                type == null ? null : MediaType.parse(type));
        return execute(builder(url, headers).post(body).build(), ctx);
    }

    private static Request.Builder builder(String url, Map<String, String> headers) throws java.io.IOException {
        Request.Builder b = com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client.routedRequest(url);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) b.header(e.getKey(), e.getValue());
            }
        }
        return b;
    }

    private static String execute(Request request, ReqContext ctx) throws Exception {
        OkHttpClient client = CLIENT;
        if (ctx != null && ctx.timeout > 0) {
            client = CLIENT.newBuilder().callTimeout(ctx.timeout, TimeUnit.MILLISECONDS).build();
        }
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new CommonHttpException(response.code(), response.message());
            }
            return response.body() == null ? null : response.body().string();
        }
    }
}
