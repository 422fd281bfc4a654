// Stands in for the push frontier (long-connection) client: no connection is made, the
// session key is not kept.
package com.bytedance.push.frontier;

import android.content.Context;

public class FrontierClient {
    private static volatile FrontierClient sInstance;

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

    public void setSessionKey(String sessionKey) {}
}
