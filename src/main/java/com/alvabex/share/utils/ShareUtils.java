/*
 * Gives the share module one static entry point to host-app values. Most getters ask the depend
 * from XGShareSDK.getShareDepend() and fall back to a fixed default when none is registered. The
 * class also appends tracking query parameters to share URLs, packs string pairs into a
 * JSONObject, and sends events through AppLogNewUtils.onEventV3 after a debug log. Every method
 * first offers its call to the static fixer, whose non-null result replaces the body.
 * isLocalPackage, and with it getDouyinKey, needs a registered depend with an application context.
 */
package com.alvabex.share.utils;

import android.app.Activity;
import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.downloadshare.DownLoadShareOption;
import com.alvabex.utility.UrlBuilder2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Arrays;

import org.json.JSONObject;

public class ShareUtils {
    /**
     * Fixer keys mostly match method names, but logEventV3 and logEventV3Strings both use
     * "onEventV3" and differ only by descriptor.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * The aid getAid returns when no depend is registered; a depend's value always takes
     * precedence.
     */
    private static int defaultAid = 32;

    public static int getAid() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAid", "()I", null, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getAid();
        }
        return defaultAid;
    }

    public static String buildShareUrlWithParams(String url, String channelType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("buildShareUrlWithParams", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{url, channelType});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // An empty url short-circuits to "" with no parameters added.
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        UrlBuilder2 builder = new UrlBuilder2(url);
        // Only the "weixin" and "weixin_moments" channels get wxshare_count=1, and it is added
        // before utm_source.
        if (!StringUtils.isEmpty(channelType) && ("weixin".equals(channelType) || "weixin_moments".equals(channelType))) {
            builder.addParam("wxshare_count", 1);
        }
        // For example, channelType "qq" adds utm_source=qq, utm_medium=android and
        // utm_campaign=client_share in that order, while an empty channelType adds only the last
        // two.
        if (!StringUtils.isEmpty(channelType)) {
            builder.addParam("utm_source", channelType);
        }
        builder.addParam("utm_medium", "android");
        builder.addParam("utm_campaign", "client_share");
        String finalShareUrl = builder.build();
        if (Logger.debug()) {
            Logger.d("ShareUtils", "buildShareUrlWithParams: finalShareUrl = " + finalShareUrl);
        }
        return finalShareUrl;
    }

    public static JSONObject buildJsonObject(String... args) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("buildJsonObject", "([Ljava/lang/String;)Lorg/json/JSONObject;", null, new Object[]{args});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        JSONObject ret = new JSONObject();
        try {
            // Arguments are read as key, value pairs: ("a","1","b","2") gives {"a":"1","b":"2"}.
            // An odd count such as ("a","1","b"), or no arguments, gives an empty object rather
            // than a partial one.
            if (args != null && args.length > 0 && args.length % 2 == 0) {
                for (int i = 0; i < args.length; i += 2) {
                    // A repeated key keeps the later value, since JSONObject.put replaces an
                    // existing mapping. An exception from put is swallowed and ends the loop,
                    // keeping the pairs already added.
                    ret.put(args[i], args[i + 1]);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }

    public static void logEventV3(String event, JSONObject jsonObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{event, jsonObject}) == null) {
            if (Logger.debug()) {
                // The debug line shows the event name in brackets followed by the JSON text, or
                // nothing after the brackets when jsonObject is null.
                Logger.d("AppLog.v3", "[" + event + "]" + (jsonObject == null ? "" : jsonObject.toString()));
            }
            // jsonObject is passed on as given, including null.
            AppLogNewUtils.onEventV3(event, jsonObject);
        }
    }

    public static void logEventV3Strings(String event, String... args) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onEventV3", "(Ljava/lang/String;[Ljava/lang/String;)V", null, new Object[]{event, args}) == null) {
            if (Logger.debug()) {
                Logger.d("AppLog.v3", "[" + event + "]" + Arrays.toString(args));
            }
            // The log shows every raw argument, but the event payload comes from buildJsonObject,
            // so an odd-length argument list is sent as an empty object.
            AppLogNewUtils.onEventV3(event, buildJsonObject(args));
        }
    }

    public static boolean hasAllPermissions(Context context, String[] strings) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("hasAllPermissions", "(Landroid/content/Context;[Ljava/lang/String;)Z", null, new Object[]{context, strings});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.hasAllPermissions(context, strings);
        }
        // Without a depend the answer is false, so a missing depend is treated as lacking the
        // permissions.
        return false;
    }

    /**
     * Returns depend.getAppVersionInfo(), or an empty array, not null, when no depend is registered.
     */
    public static String[] getAppVersionInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAppVersionInfo", "()[Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String[]) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getAppVersionInfo();
        }
        return new String[0];
    }

    public static Context getApplicationContext() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getApplicationContext", "()Landroid/content/Context;", null, new Object[0]);
            if (fix != null) {
                return (Context) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getApplicationContext();
        }
        // Callers must handle null here when no depend is registered.
        return null;
    }

    /**
     * The fixer key is "WX_APP_ID", not the method name. Returns depend.getWXAppId(), or null
     * without a depend.
     */
    public static String getWXAppId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("WX_APP_ID", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getWXAppId();
        }
        return null;
    }

    /**
     * Returns depend.isShareQRCodeScanVideo(), or false without a depend.
     */
    public static boolean isShareQRCodeScanVideo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isShareQRCodeScanVideo", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.isShareQRCodeScanVideo();
        }
        return false;
    }

    public static Activity getTopActivity() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getTopActivity", "()Landroid/app/Activity;", null, new Object[0]);
            if (fix != null) {
                return (Activity) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getTopActivity();
        }
        // Like getApplicationContext, this returns null when no depend is registered.
        return null;
    }

    public static String getWeiboKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getWeiboKey", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getWeiboKey();
        }
        // The three Weibo getters return "" rather than null when no depend is registered.
        return "";
    }

    public static String getWeiboRedirectUrl() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getWeiboRedirectUrl", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getWeiboRedirectUrl();
        }
        return "";
    }

    public static String getWeiboScope() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getWeiboScope", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.getWeiboScope();
        }
        return "";
    }

    public static DownLoadShareOption getDownLoadShareOption() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getDownLoadShareOption", "()Lcom/alvabex/share/downloadshare/DownLoadShareOption;", null, new Object[0]);
            if (fix != null) {
                return (DownLoadShareOption) fix.value;
            }
        }
        IXGShareSDKDepend depend = XGShareSDK.getShareDepend();
        if (depend != null) {
            return depend.buildDownLoadShareOption();
        }
        // Without a depend a new default-constructed DownLoadShareOption is returned, so this path
        // never yields null.
        return new DownLoadShareOption();
    }

    public static String getDouyinKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getDouyinKey", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Chooses between two fixed key strings, returning the one ending in "_LOCAL" when
        // isLocalPackage is true.
        if (isLocalPackage()) {
            return "DOUYIN_CLIENT_KEY_LOCAL";
        }
        return "DOUYIN_CLIENT_KEY";
    }

    public static boolean isLocalPackage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isLocalPackage", "()Z", null, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Requires a registered depend with a non-null application context. The result is true for
        // any package name other than the fixed one compared here, so only that package counts as
        // not local.
        return !"com.ss.android.article.video".equals(XGShareSDK.getShareDepend().getApplicationContext().getPackageName());
    }
}
