/*
 * Forwards GET, POST and network-state queries to the IXGShareSDKDepend from
 * XGShareSDK.getShareDepend(), looked up anew on each call. Without a depend, both requests return
 * null and isNetworkOn returns false, so callers must handle a null response. Each method first
 * asks the static __fixer_ly06__ and returns a non-null FixerResult's value instead of delegating.
 */
package com.alvabex.share.utils;

import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

public class ShareNetUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * maxBuffSize and url go straight to depend.executeGet, so any size limit or error handling
     * belongs to the depend.
     */
    public static String executeGet(int maxBuffSize, String url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("executeGet", "(ILjava/lang/String;)Ljava/lang/String;", null, new Object[]{ Integer.valueOf(maxBuffSize), url });
            if (result != null) {
                return (String) result.value;
            }
        }
        String res = null;
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            res = depend.executeGet(maxBuffSize, url);
        }
        return res;
    }

    /**
     * A null result means either that no depend is registered or that the depend itself returned
     * null; the two cases look the same to callers.
     */
    public static String executePost(int maxBuffSize, String url, Map<String, String> params) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("executePost", "(ILjava/lang/String;Ljava/util/Map;)Ljava/lang/String;", null, new Object[]{ Integer.valueOf(maxBuffSize), url, params });
            if (result != null) {
                return (String) result.value;
            }
        }
        String res = null;
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            res = depend.executePost(maxBuffSize, url, params);
        }
        return res;
    }

    /**
     * Reports false when no depend is registered, so an unconfigured SDK looks the same as no
     * network.
     */
    public static boolean isNetworkOn() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isNetworkOn", "()Z", null, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        boolean on = false;
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            on = depend.isNetworkOn();
        }
        return on;
    }
}
