/*
 * Immutable holder of an HTTP status message, status code, header list and body. Headers and body
 * are read through getters that first defer to the static fixer.
 */
package com.ss.android;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpResponse {
    private static volatile IFixer __fixer_ly06__;
    private final String body;
    private final List<HttpHeader> headers;
    private final String statusMessage;
    private final int statusCode;

    public HttpResponse(String statusMessage, int statusCode, List<HttpHeader> headerPairs, String body) {
        this.statusMessage = statusMessage;
        this.statusCode = statusCode;
        // Copies the passed list and wraps the copy read-only, so later changes to the caller's
        // list don't show here. Callers that try to modify getHeaders() get
        // UnsupportedOperationException, and a null list throws NullPointerException here.
        this.headers = Collections.unmodifiableList(new ArrayList<>(headerPairs));
        this.body = body;
    }

    public List<HttpHeader> getHeaders() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getHeaders", "()Ljava/util/List;", this, new Object[0]);
            if (fix != null) {
                return (List) fix.value;
            }
        }
        return this.headers;
    }

    public String getBody() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBody", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return this.body;
    }
}
