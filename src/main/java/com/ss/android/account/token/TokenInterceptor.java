/*
 * Adds per-URL token headers to each outgoing request and, once the response arrives, hands its
 * headers back to the token module under the same URL. Existing request headers are kept, and
 * token headers are appended after them.
 */
package com.ss.android.account.token;

import android.text.TextUtils;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.ss.android.token.TokenHeaderBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TokenInterceptor implements Interceptor {
    @Override
    public SsResponse intercept(Chain chain) throws Exception {
        Request request = chain.request();

        List<Header> headers = new ArrayList<>();
        // Builds a new list so that the original request's headers are left as they were; names
        // are not merged, so a token header already present is sent twice.
        headers.addAll(request.getHeaders());

        Map<String, String> tokenHeadres = TokenHeaderBuilder.getHeaders(request.getUrl());
        if (tokenHeadres != null && !tokenHeadres.isEmpty()) {
            for (Map.Entry<String, String> entry : tokenHeadres.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                headers.add(new Header(entry.getKey(), entry.getValue()));
            }
        }

        SsResponse response = chain.proceed(request.newBuilder().headers(headers).build());
        // Keys by the original request URL; toHeaders passes null when the response has no
        // headers.
        TokenHeaderBuilder.setHeaders(request.getUrl(), TTTokenUtils.toHeaders(response.headers()));
        return response;
    }
}
