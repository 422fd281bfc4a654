// Stands in for the vendor network library's UrlBuilder (no registry serves it): a URL plus query
// parameters, kept in order; getParams() gives them as name/value pairs for a form post.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class UrlBuilder {
    private String url;
    private final List<Pair<String, String>> params = new ArrayList<>();

    public UrlBuilder() {
    }

    public UrlBuilder(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addParam(String name, String value) {
        params.add(new Pair<>(name, value));
    }

    public void addParam(String name, int value) {
        addParam(name, String.valueOf(value));
    }

    public void addParam(String name, long value) {
        addParam(name, String.valueOf(value));
    }

    public List<Pair<String, String>> getParams() {
        return params;
    }

    public String build() {
        if (params.isEmpty()) {
            return url;
        }
        StringBuilder query = new StringBuilder();
        for (Pair<String, String> p : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(p.first)).append('=').append(encode(p.second));
        }
        if (url == null) {
            return query.toString();
        }
        return url + (url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&")) + query;
    }

    private static String encode(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return build();
    }
}
