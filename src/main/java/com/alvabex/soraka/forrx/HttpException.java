package com.alvabex.soraka.forrx;

import com.bytedance.retrofit2.SsResponse;

/**
 * An unsuccessful HTTP response, delivered as an error to Observable subscribers.
 */
public final class HttpException extends RuntimeException {
    private final int code;
    private final transient SsResponse<?> response;

    public HttpException(SsResponse<?> response) {
        super("HTTP " + (response == null ? -1 : response.code()));
        this.code = response == null ? -1 : response.code();
        this.response = response;
    }

    public int code() {
        return this.code;
    }

    public SsResponse<?> response() {
        return this.response;
    }
}
