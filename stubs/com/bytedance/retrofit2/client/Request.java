// Stands in for the vendor retrofit's client.Request (no registry serves it): an immutable request
// that interceptors read and rebuild through newBuilder().
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final TypedOutput body;
    private final boolean addCommonParams;
    private final Object extraInfo;

    private Request(Builder b) {
        if (b.url == null) {
            throw new NullPointerException("URL must not be null.");
        }
        this.method = b.method == null ? "GET" : b.method;
        this.url = b.url;
        this.headers = b.headers == null ? Collections.<Header>emptyList() : Collections.unmodifiableList(new ArrayList<>(b.headers));
        this.body = b.body;
        this.addCommonParams = b.addCommonParams;
        this.extraInfo = b.extraInfo;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public TypedOutput getBody() {
        return body;
    }

    public boolean isAddCommonParam() {
        return addCommonParams;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return method + " " + url;
    }

    public static final class Builder {
        String method;
        String url;
        List<Header> headers;
        TypedOutput body;
        boolean addCommonParams = true;
        Object extraInfo;

        public Builder() {
        }

        Builder(Request r) {
            method = r.method;
            url = r.url;
            headers = new ArrayList<>(r.headers);
            body = r.body;
            addCommonParams = r.addCommonParams;
            extraInfo = r.extraInfo;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder headers(List<Header> headers) {
            this.headers = headers == null ? null : new ArrayList<>(headers);
            return this;
        }

        public Builder body(TypedOutput body) {
            this.body = body;
            return this;
        }

        public Builder addCommonParams(boolean addCommonParams) {
            this.addCommonParams = addCommonParams;
            return this;
        }

        public Builder extraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
