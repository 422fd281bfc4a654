/*
 * Builds absolute URLs for the account endpoints by joining a scheme prefix, the host from
 * AppInfoHolder and one of the path constants. getPath picks the scheme and does the joining, and
 * each endpoint getter just passes its constant to it. Each method first asks the static fixer,
 * and a non-null result's value is returned in place of the computed string.
 */
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.utils.NetworkConfig;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.AppInfoHolder;

public class ApiUrls {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Path constants are public and non-final, so other code can reassign them; the getters read
     * them at call time.
     */
    public static String canModifyPath = "/user/check/can_modify/";
    public static String uploadAvatarPath = "/user/update/upload_avatar/";
    public static String oauthProfilePath = "/user/get/oauth_profile/";
    public static String updateUserInfoPath = "/user/update/user_info/";
    public static String checkDefaultInfoPath = "/user/check/default_info/";
    /**
     * The prefixes carry the "://" because they are concatenated directly before the host with no
     * separator added.
     */
    public static String httpsPrefix = "https://";
    public static String httpPrefix = "http://";

    /**
     * The host is fetched from AppInfoHolder on every call and not cached, so a changed host shows
     * up in the next URL built.
     */
    public static String getHost() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fix = fixer.fix("host", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return AppInfoHolder.getInstance().getHost();
    }

    public static String getPath(String path) {
        NetworkConfig networkConfig;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fix = fixer.fix("getPath", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Plain HTTP only when the network config asks for it, HTTPS otherwise
        if ((networkConfig = AppInfoHolder.getNetworkConfig()) != null && networkConfig.useHttp()) {
            return httpPrefix + getHost() + path;
        }
        return httpsPrefix + getHost() + path;
    }

    /**
     * Each endpoint getter has its own fixer hook, so one endpoint's URL can be replaced without
     * changing getPath.
     */
    public static String getOauthProfilePath() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fix = fixer.fix("getOauthProfilePath", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return getPath(oauthProfilePath);
    }

    public static String getUpdateUserInfoPath() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fix = fixer.fix("getUpdateUserInfoPath", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return getPath(updateUserInfoPath);
    }

    public static String getCheckDefaultInfoPath() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fix = fixer.fix("getCheckDefaultInfoPath", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return getPath(checkDefaultInfoPath);
    }
}
