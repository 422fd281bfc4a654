// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); the base of the
// parameters of a page the SDK's web view opens; of what it is given (auth info, type, URL,
// cookie) only the URL is kept, for getUrl(); a subclass reads and writes them through a Bundle.
package com.sina.weibo.sdk.web.b;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;

public abstract class b {
    /** The page the parameters describe. */
    public static final class Page {
        private final String url;

        Page(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    protected Page aI;

    public b() {
        aI = new Page(null);
    }

    public b(AuthInfo authInfo, int type, String url, String cookie) {
        this.aI = new Page(url);
    }

    protected abstract void a(Bundle bundle);

    protected abstract void b(Bundle bundle);

    public abstract String getUrl();
}
