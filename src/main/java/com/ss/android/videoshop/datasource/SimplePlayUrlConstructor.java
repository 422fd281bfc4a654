package com.ss.android.videoshop.datasource;

import android.net.Uri;

import java.util.Map;

/**
 * Play-info url: the host with the parameters as its query.
 */
public class SimplePlayUrlConstructor implements IPlayUrlConstructor {
    @Override
    public String apiForFetcher(String host, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(host).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
