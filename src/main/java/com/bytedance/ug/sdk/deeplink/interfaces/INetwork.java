package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.Map;

/**
 * The host's HTTP stack as the deep-link SDK calls it.
 */
public interface INetwork {
    String get(String url, Map<String, String> params, boolean addCommonParams, long timeout);

    String post(String url, Map<String, String> params, boolean isApiUrl);

    String post(String url, Map<String, String> headers, byte[] body, long timeout, boolean withCommonParams, String requestType, boolean needEnCode);
}
