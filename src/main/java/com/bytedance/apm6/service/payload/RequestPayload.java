/*
 * Mutable holder for an outgoing request's URL, header map and raw body bytes, each stored exactly
 * as passed in.
 */
package com.bytedance.apm6.service.payload;

import java.util.Map;

public class RequestPayload {

    public String url;
    public Map<String, String> headers;
    public byte[] body;

    public RequestPayload(String url, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
