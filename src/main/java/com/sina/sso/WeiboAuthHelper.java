/*
 * Wraps an IWBAPI login. The constructor builds one AuthInfo from the static appKey, redirectUri
 * and scope; authorize creates and registers a fresh IWBAPI for the activity and starts
 * authorization. onActivityResult forwards results only after authorize has set that IWBAPI.
 */
package com.sina.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.ss.android.dex.party.DexDependManager;

public class WeiboAuthHelper {

    /**
     * Copied once when this class initializes, so later changes to WeiboSsoAuthorizer.appKey are
     * not seen here.
     */
    public static String appKey = WeiboSsoAuthorizer.appKey;
    public static String redirectUri = "http://api.example/auth/login_success/";
    public static String scope = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write";
    private IWBAPI wbApi;
    private AuthInfo authInfo;
    private Context context;

    public WeiboAuthHelper(Context context) {
        this.context = context.getApplicationContext();
        authInfo = new AuthInfo(this.context, appKey, redirectUri, scope);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (wbApi != null) {
            wbApi.authorizeCallback(requestCode, resultCode, data);
            // The IWBAPI is dropped only for the SSO request code; other results leave it in place
            // for later forwarding.
            if (requestCode == DexDependManager.inst().getWeiBoSSOReqCode()) {
                wbApi = null;
            }
        }
    }

    public boolean authorize(Activity activity, WbAuthListener wbAuthListener) {
        wbApi = WBAPIFactory.createWBAPI(activity);
        wbApi.registerApp(activity, authInfo);
        wbApi.authorize(wbAuthListener);
        return true;
    }
}
