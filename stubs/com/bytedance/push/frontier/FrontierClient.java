// Stands in for the push frontier (long-connection) client: a plain holder of the session key
// the connection would carry; no connection is made.
package com.bytedance.push.frontier;

import android.content.Context;

public class FrontierClient {
    private static volatile FrontierClient sInstance;
    private volatile String mSessionKey;

    private FrontierClient() {
    }

    public static FrontierClient getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FrontierClient.class) {
                if (sInstance == null) {
                    sInstance = new FrontierClient();
                }
            }
        }
        return sInstance;
    }

    public void setSessionKey(String sessionKey) {
        mSessionKey = sessionKey;
    }

    public String getSessionKey() {
        return mSessionKey;
    }
}
