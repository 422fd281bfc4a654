/*
 * Subclass of b that hands the auth info, URL and cookie to b with the fixed code 2, leaves both
 * Bundle hooks empty, and returns aI's URL.
 */
package com.sina.weibo.sdk.web.b;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;

public final class a extends b {

    public a() {
        super();
    }

    public a(AuthInfo info, String url, String cookie) {
        super(info, 2, url, cookie);
    }

    @Override
    protected final void a(Bundle bundle) {

    }

    @Override
    protected final void b(Bundle bundle) {

    }

    @Override
    public final String getUrl() {
        return aI.getUrl();
    }
}
