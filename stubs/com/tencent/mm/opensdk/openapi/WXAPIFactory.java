// Stands in for the WeChat OpenSDK's factory (com.tencent.mm.opensdk.openapi.WXAPIFactory): a
// plain stand-in for the outside WeChat app. It registers the app id it is given, tells whether the
// WeChat package is installed, and hands a request to WeChat only when it is installed (it never is
// here, so requests are refused).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                if (id == null || id.isEmpty()) {
                    return false;
                }
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return req != null && registeredAppId != null && isWXAppInstalled();
            }
        };
    }
}
