/*
 * Converts network response headers to the token module's header type, skipping null entries and
 * any header with an empty name or value. A null or empty input gives null, but an input whose
 * headers are all skipped gives an empty list.
 */
package com.ss.android.account.token;

import android.text.TextUtils;

import com.bytedance.retrofit2.client.Header;
import com.ss.android.token.TokenHeader;

import java.util.ArrayList;
import java.util.List;

public class TTTokenUtils {
    /**
     * retrofit 的 Header 转换为 token 模块的数据类
     */
    public static List<TokenHeader> toHeaders(List<Header> headers) {
        if (headers == null || headers.isEmpty()) {
            return null;
        }
        List<TokenHeader> tokenHeaders = new ArrayList<>();
        for (Header header : headers) {
            if (header == null || TextUtils.isEmpty(header.getName()) || TextUtils.isEmpty(header.getValue())) {
                continue;
            }
            tokenHeaders.add(new TokenHeader(header.getName(), header.getValue()));
        }
        return tokenHeaders;
    }
}
