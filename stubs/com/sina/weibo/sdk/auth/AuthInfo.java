// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); the app's Weibo key, redirect URL and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
