// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); makes the Weibo API of an activity. The Weibo app
// is not on this device (and its servers can't be had): the API says so, an authorisation ends
// at once with the SDK's "Weibo is not installed" error.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public final class WBAPIFactory {
    static final String WEIBO_PACKAGE = "com.sina.weibo";
    static final int NOT_INSTALLED = -2;

    public static IWBAPI createWBAPI(Context context) {
        return new Api(context);
    }

    private static final class Api implements IWBAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
        }

        @Override
        public boolean isWBAppInstalled() {
            if (context == null) {
                return false;
            }
            try {
                return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0) != null;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void authorize(WbAuthListener listener) {
            if (listener != null) {
                listener.onError(notInstalled());
            }
        }

        @Override
        public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        }

        private static UiError notInstalled() {
            return new UiError(NOT_INSTALLED, "Weibo is not installed");
        }
    }
}
