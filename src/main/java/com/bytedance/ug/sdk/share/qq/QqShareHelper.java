package com.bytedance.ug.sdk.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.config.ShareManager;
import com.bytedance.ug.sdk.share.impl.support.AppInfoUtils;
import com.bytedance.ug.sdk.share.impl.support.FileProviderUtils;
import com.bytedance.ug.sdk.share.impl.support.Logger2;
import com.bytedance.ug.sdk.share.impl.support.UrlUtils;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

/**
 * Has only static members, so the request-code counter and lastFlag are one shared state for every
 * caller in the process.
 */
public class QqShareHelper {

    /**
     * When set, each method passes its name, JVM signature and arguments to it and returns the
     * FixerResult value instead of running its own body; a null FixerResult falls through to the
     * normal code. Each method copies it into a local once, so the null check and the call see the
     * same object.
     */
    private static volatile IFixer __fixer_ly06__;
    // Request codes cycle within 5656..6656
    private static int requestCode = 5656;
    /**
     * Written by nextRequestCode with the flag of the most recent request: true from the QZone
     * methods, false from the friend methods.
     */
    private static boolean lastFlag = false;

    // Compares dotted version strings numerically; falls back to string order on non-numeric parts
    private static int compareVersion(String left, String right) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[2];
            objArr[0] = left;
            objArr[1] = right;
            FixerResult fix = iFixer.fix("compareVersion", "(Ljava/lang/String;Ljava/lang/String;)I", null, objArr);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Null sorts below any non-null string and equals another null, so a missing version
        // compares as older.
        if (left == null && right == null) {
            return 0;
        }
        if (left != null && right == null) {
            return 1;
        }
        if (left == null && right != null) {
            return -1;
        }
        // The dot is escaped because split takes a regex, in which a bare dot would match every
        // character.
        String[] leftArr = left.split("\\.");
        String[] rightArr = right.split("\\.");
        try {
            // Components are compared pairwise up to the shorter length, e.g. "4.10" vs "4.6.0": 4
            // equals 4, then 10 > 6 gives 1, so numeric order is kept where plain string order
            // would not keep it.
            for (int i = 0; i < leftArr.length && i < rightArr.length; i++) {
                int leftInt = Integer.parseInt(leftArr[i]);
                int rightInt = Integer.parseInt(rightArr[i]);
                if (leftInt < rightInt) {
                    return -1;
                }
                if (leftInt > rightInt) {
                    return 1;
                }
            }
            // All shared components are equal here, so the longer string is the greater one: "4.1"
            // vs "4.1.0" gives -1.
            if (leftArr.length > rightArr.length) {
                return 1;
            }
            if (leftArr.length < rightArr.length) {
                return -1;
            }
            return 0;
        } catch (NumberFormatException e) {
            Logger2.error(e.toString());
            // Any part that parseInt rejects, such as "0-beta", switches to String.compareTo for
            // the whole strings, whose result can be any int; the callers in this class test only
            // its sign.
            return left.compareTo(right);
        }
    }

    /**
     * Advances the shared counter and returns the new value, wrapping from 6657 back to 5656, and
     * records which kind of share asked for it.
     */
    private static int nextRequestCode(boolean isForceQQzone) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getReqCode", "(Z)I", null, new Object[]{Boolean.valueOf(isForceQQzone)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        requestCode++;
        if (requestCode > 6656) {
            requestCode = 5656;
        }
        lastFlag = isForceQQzone;
        return requestCode;
    }

    /**
     * Returned unchanged from ShareManager; the share methods put it into share_id and the appid
     * bundle entry without Base64.
     */
    public static String getAppId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAppId", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return ShareManager.getInstance().getQqAppId();
    }

    /**
     * Needs QQ to be installed with a version of at least 4.1: "4.1" gives 0 and returns true,
     * while "4.0.9" gives -1 and returns false. A missing package yields null from getQQVersion
     * and so false.
     */
    public static boolean supportShareToQQ(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[1];
            objArr[0] = context;
            FixerResult fix = iFixer.fix("supportShareToQQ", "(Landroid/content/Context;)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String versionName = getQQVersion(context);
        if (TextUtils.isEmpty(versionName) || compareVersion(versionName, "4.1") < 0) {
            return false;
        }
        return true;
    }

    /**
     * Delegates with openFlag 0, which leaves cflag out of the link.
     */
    public static boolean shareImageToQQ(Context context, ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[2];
            objArr[0] = context;
            objArr[1] = shareContent;
            FixerResult fix = iFixer.fix("shareImageToQQ", "(Landroid/content/Context;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return shareImageToQQ(context, shareContent, 0);
    }

    /**
     * Returns true once the intent has been started, and false when no activity resolves the link
     * or an exception is thrown. openFlag is sent as cflag only when it is positive.
     */
    public static boolean shareImageToQQ(Context context, ShareContent shareContent, int openFlag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[3];
            objArr[0] = context;
            objArr[1] = shareContent;
            objArr[2] = Integer.valueOf(openFlag);
            FixerResult fix = iFixer.fix("shareImageToQQ", "(Landroid/content/Context;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;I)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Every optional value below is Base64-encoded with flag 2, which is Base64.NO_WRAP, so no
        // line breaks end up inside the URI.
        StringBuilder schemaBuilder = new StringBuilder("mqqapi://share/to_fri?src_type=app&version=1&file_type=news");
        String filePath = shareContent.getImageUrl();
        if (!TextUtils.isEmpty(filePath)) {
            schemaBuilder.append("&file_data=");
            schemaBuilder.append(Base64.encodeToString(filePath.getBytes(), 2));
            // Besides the raw path in file_data, a URI that FileProviderUtils grants to the QQ
            // package is added as file_uri when one can be made.
            String fileUrl = FileProviderUtils.getUriForPackage(context, "com.tencent.mobileqq", filePath);
            if (!TextUtils.isEmpty(fileUrl)) {
                schemaBuilder.append("&file_uri=").append(Base64.encodeToString(fileUrl.getBytes(), 2));
            }
        }
        schemaBuilder.append("&share_id=");
        schemaBuilder.append(QqShareHelper.getAppId());
        if (!TextUtils.isEmpty(shareContent.getTargetUrl())) {
            schemaBuilder.append("&url=");
            schemaBuilder.append(Base64.encodeToString(shareContent.getTargetUrl().getBytes(), 2));
        }
        // When AppInfoUtils gives no name, the app_name string resource is used instead.
        String appName = AppInfoUtils.getAppName(context);
        if (TextUtils.isEmpty(appName)) {
            appName = context.getString(R.string.app_name);
        }
        if (!TextUtils.isEmpty(appName)) {
            // Names longer than 20 characters keep their first 20 plus "...", so a 25-character
            // name is sent as 23 characters.
            if (appName.length() > 20) {
                appName = appName.substring(0, 20) + "...";
            }
            schemaBuilder.append("&app_name=");
            schemaBuilder.append(Base64.encodeToString(appName.getBytes(), 2));
        }
        // req_type is "5" on the image paths and "1" on the web-page paths.
        schemaBuilder.append("&req_type=" + Base64.encodeToString(String.valueOf(5).getBytes(), 2));
        if (openFlag > 0) {
            schemaBuilder.append("&cflag=" + Base64.encodeToString(String.valueOf(openFlag).getBytes(), 2));
        }
        String schema = schemaBuilder.toString();
        Bundle params = new Bundle();
        params.putString("scheme", schemaBuilder.toString());
        // The copy carries the scheme together with appid, platform and pf, and is attached as the
        // key_params extra once the link resolves.
        Bundle finalParams = new Bundle(params);
        finalParams.putString("appid", getAppId());
        finalParams.putString("platform", "androidqz");
        finalParams.putString("pf", "openmobile_android");
        try {
            Uri uri = Uri.parse(schema);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The counter advances here, before the resolve check, so a link that cannot resolve
            // still uses up a code.
            SafeIntentUtils.putIntExtra(intent, "key_request_code", nextRequestCode(false));
            // A null result means no installed app handles the mqqapi link, which is what happens
            // when QQ is absent.
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                return false;
            }
            if (intent != null) {
                SafeIntentUtils.putStringExtra(intent, "key_action", "action_share_qq");
                SafeIntentUtils.putBundleExtra(intent, "key_params", finalParams);
                Activity activity = ShareManager.getInstance().getTopActivity();
                if (activity != null) {
                    // Passes the static field that nextRequestCode set just above, so the result
                    // code matches the key_request_code extra.
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    if (!(context instanceof Activity)) {
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
                        // an activity is started from a context that is not an Activity.
                        intent.addFlags(268435456);
                    }
                    context.startActivity(intent);
                }
            }
            return true;
        } catch (Exception e) {
            Logger2.error(e.toString());
            return false;
        }
    }

    /**
     * Returns the versionName of the installed QQ package, or null when the package is not found,
     * because getPackageInfo throws NameNotFoundException and the catch turns that into null.
     */
    private static String getQQVersion(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[1];
            objArr[0] = context;
            FixerResult fix = iFixer.fix("getQQVersion", "(Landroid/content/Context;)Ljava/lang/String;", null, objArr);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.versionName;
        } catch (Exception e) {
            Logger2.error(e.toString());
            return null;
        }
    }

    /**
     * Delegates with openFlag 0, so no cflag is sent.
     */
    public static boolean shareH5ToQQ(Context context, ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[2];
            objArr[0] = context;
            objArr[1] = shareContent;
            FixerResult fix = iFixer.fix("shareH5ToQQ", "(Landroid/content/Context;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return shareH5ToQQ(context, shareContent, 0);
    }

    /**
     * Unlike the image path, this adds a title and description and starts from the given context
     * instead of the top activity kept by ShareManager.
     */
    public static boolean shareH5ToQQ(Context context, ShareContent shareContent, int openFlag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[3];
            objArr[0] = context;
            objArr[1] = shareContent;
            objArr[2] = Integer.valueOf(openFlag);
            FixerResult fix = iFixer.fix("shareH5ToQQ", "(Landroid/content/Context;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;I)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String title = shareContent.getTitle();
        // Titles over 40 characters and summaries over 80 are cut to that length plus "...", so a
        // 50-character title becomes 43 characters.
        if (!TextUtils.isEmpty(title) && title.length() > 40) {
            title = title.substring(0, 40) + "...";
        }
        String summary = shareContent.getText();
        if (!TextUtils.isEmpty(summary) && summary.length() > 80) {
            summary = summary.substring(0, 80) + "...";
        }
        StringBuilder schemaBuilder = new StringBuilder("mqqapi://share/to_fri?src_type=app&version=1&file_type=news");
        String imgUrl = shareContent.getImageUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            // An http(s) image goes in image_url and anything else is treated as a local path in
            // file_data; in both cases a shareable content URI is also tried.
            if (UrlUtils.isHttpUrl(imgUrl)) {
                schemaBuilder.append("&image_url=");
                schemaBuilder.append(Base64.encodeToString(imgUrl.getBytes(), 2));
            } else {
                schemaBuilder.append("&file_data=");
                schemaBuilder.append(Base64.encodeToString(imgUrl.getBytes(), 2));
            }
            String fileUrl = FileProviderUtils.getUriForPackage(context, "com.tencent.mobileqq", imgUrl);
            if (!TextUtils.isEmpty(fileUrl)) {
                schemaBuilder.append("&file_uri=").append(Base64.encodeToString(fileUrl.getBytes(), 2));
            }
        }
        if (!TextUtils.isEmpty(title)) {
            schemaBuilder.append("&title=");
            schemaBuilder.append(Base64.encodeToString(title.getBytes(), 2));
        }
        if (!TextUtils.isEmpty(summary)) {
            schemaBuilder.append("&description=");
            schemaBuilder.append(Base64.encodeToString(summary.getBytes(), 2));
        }
        schemaBuilder.append("&share_id=");
        schemaBuilder.append(QqShareHelper.getAppId());
        if (!TextUtils.isEmpty(shareContent.getTargetUrl())) {
            schemaBuilder.append("&url=");
            schemaBuilder.append(Base64.encodeToString(shareContent.getTargetUrl().getBytes(), 2));
        }
        String appName = AppInfoUtils.getAppName(context);
        if (TextUtils.isEmpty(appName)) {
            appName = context.getString(R.string.app_name);
        }
        if (!TextUtils.isEmpty(appName)) {
            if (appName.length() > 20) {
                appName = appName.substring(0, 20) + "...";
            }
            schemaBuilder.append("&app_name=");
            schemaBuilder.append(Base64.encodeToString(appName.getBytes(), 2));
        }
        schemaBuilder.append("&req_type=" + Base64.encodeToString(String.valueOf(1).getBytes(), 2));
        if (openFlag > 0) {
            schemaBuilder.append("&cflag=" + Base64.encodeToString(String.valueOf(openFlag).getBytes(), 2));
        }
        String schema = schemaBuilder.toString();
        Bundle params = new Bundle();
        params.putString("scheme", schemaBuilder.toString());
        Bundle finalParams = new Bundle(params);
        finalParams.putString("appid", getAppId());
        finalParams.putString("platform", "androidqz");
        finalParams.putString("pf", "openmobile_android");
        try {
            Uri uri = Uri.parse(schema);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            SafeIntentUtils.putIntExtra(intent, "key_request_code", nextRequestCode(false));
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                return false;
            }
            if (intent != null) {
                SafeIntentUtils.putStringExtra(intent, "key_action", "action_share_qq");
                SafeIntentUtils.putBundleExtra(intent, "key_params", finalParams);
                // A result is requested only when the context itself is an Activity, with the code
                // that nextRequestCode set just above.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // setFlags replaces all existing flags with FLAG_ACTIVITY_NEW_TASK, whereas
                    // the other share methods call addFlags.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
            }
            return true;
        } catch (Exception e) {
            Logger2.error(e.toString());
            return false;
        }
    }

    /**
     * Returns false straight away when QQ is not installed, since the version lookup then yields
     * null.
     */
    public static boolean shareH5ToQZone(Context context, ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[2];
            objArr[0] = context;
            objArr[1] = shareContent;
            FixerResult fix = iFixer.fix("shareH5ToQZone", "(Landroid/content/Context;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String versionName = getQQVersion(context);
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        String appName = AppInfoUtils.getAppName(context);
        if (TextUtils.isEmpty(appName)) {
            appName = context.getString(R.string.app_name);
        }
        String url = shareContent.getTargetUrl();
        // A target URL that is not http or https, such as a file path, is blanked and then left
        // out of the QZone link.
        if (!TextUtils.isEmpty(url) && !URLUtil.isNetworkUrl(url)) {
            url = "";
        }
        String title = shareContent.getTitle();
        // QZone allows longer text than the friend path: titles are cut at 200 characters and
        // summaries at 600, each plus "...".
        if (!TextUtils.isEmpty(title) && title.length() > 200) {
            title = title.substring(0, 200) + "...";
        }
        String summary = shareContent.getText();
        if (!TextUtils.isEmpty(summary) && summary.length() > 600) {
            summary = summary.substring(0, 600) + "...";
        }
        // Older QQ versions share through the friend scheme instead
        if (compareVersion(versionName, "4.6.0") < 0) {
            // The original ShareContent is passed on, so the friend limits of 40 and 80 characters
            // apply and the unfiltered target URL is used. For "4.5.2", 4.5.2 is below 4.6.0 but
            // not below 4.5.0, so openFlag is 1 and cflag "1" is sent, while "4.4" gives 0 and no
            // cflag.
            return shareH5ToQQ(context, shareContent, compareVersion(versionName, "4.5.0") < 0 ? 0 : 1);
        }
        StringBuilder schemaBuilder = new StringBuilder("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news");
        String imgUrl = shareContent.getImageUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            if (UrlUtils.isHttpUrl(imgUrl)) {
                schemaBuilder.append("&image_url=");
                schemaBuilder.append(Base64.encodeToString(imgUrl.getBytes(), 2));
            } else {
                schemaBuilder.append("&file_data=");
                schemaBuilder.append(Base64.encodeToString(imgUrl.getBytes(), 2));
            }
            String fileUrl = FileProviderUtils.getUriForPackage(context, "com.tencent.mobileqq", imgUrl);
            if (!TextUtils.isEmpty(fileUrl)) {
                // On QZone links the shareable content URI goes in image_uri, not file_uri.
                schemaBuilder.append("&image_uri=").append(Base64.encodeToString(fileUrl.getBytes(), 2));
            }
        }
        if (!TextUtils.isEmpty(title)) {
            schemaBuilder.append("&title=");
            schemaBuilder.append(Base64.encodeToString(title.getBytes(), 2));
        }
        if (!TextUtils.isEmpty(summary)) {
            schemaBuilder.append("&description=");
            schemaBuilder.append(Base64.encodeToString(summary.getBytes(), 2));
        }
        schemaBuilder.append("&share_id=");
        schemaBuilder.append(QqShareHelper.getAppId());
        if (!TextUtils.isEmpty(url)) {
            schemaBuilder.append("&url=");
            schemaBuilder.append(Base64.encodeToString(url.getBytes(), 2));
        }
        if (!TextUtils.isEmpty(appName)) {
            if (appName.length() > 20) {
                appName = appName.substring(0, 20) + "...";
            }
            schemaBuilder.append("&app_name=");
            schemaBuilder.append(Base64.encodeToString(appName.getBytes(), 2));
        }
        // cflag is always present and set to "0" on QZone links, unlike the friend path, which
        // adds it only for a positive openFlag.
        schemaBuilder.append("&req_type=" + Base64.encodeToString(String.valueOf(1).getBytes(), 2)).append("&cflag=" + Base64.encodeToString(String.valueOf(0).getBytes(), 2));
        String schema = schemaBuilder.toString();
        try {
            Uri uri = Uri.parse(schema);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // As on the friend path, an unresolvable intent returns false. No key_* extras are
            // attached here.
            if (!AppInfoUtils.canResolve(context, intent)) {
                return false;
            }
            Activity activity = ShareManager.getInstance().getTopActivity();
            if (activity != null) {
                // The counter advances only on this branch, so a start without a top activity gets
                // no request code.
                activity.startActivityForResult(intent, nextRequestCode(true));
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            Logger2.error(e.toString());
            return false;
        }
    }

    /**
     * Sends only the image, share_id and app name, with no title, description or target URL.
     * Returns false when QQ is not installed or the link cannot resolve.
     */
    public static boolean shareImageToQZone(Context context, ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            Object[] objArr = new Object[2];
            objArr[0] = context;
            objArr[1] = shareContent;
            FixerResult fix = iFixer.fix("shareImageToQZone", "(Landroid/content/Context;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", null, objArr);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String versionName = getQQVersion(context);
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        String appName = AppInfoUtils.getAppName(context);
        if (TextUtils.isEmpty(appName)) {
            appName = context.getString(R.string.app_name);
        }
        // Older QQ versions share through the friend scheme instead
        if (compareVersion(versionName, "4.6.0") < 0) {
            // Versions from 4.5.0 up to but not including 4.6.0 get openFlag 1 on the friend image
            // path, and older versions get 0.
            return shareImageToQQ(context, shareContent, compareVersion(versionName, "4.5.0") < 0 ? 0 : 1);
        }
        StringBuilder schemaBuilder = new StringBuilder("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news");
        String filePath = shareContent.getImageUrl();
        if (!TextUtils.isEmpty(filePath)) {
            if (UrlUtils.isHttpUrl(filePath)) {
                schemaBuilder.append("&image_url=");
                schemaBuilder.append(Base64.encodeToString(filePath.getBytes(), 2));
            } else {
                schemaBuilder.append("&file_data=");
                schemaBuilder.append(Base64.encodeToString(filePath.getBytes(), 2));
            }
            String fileUrl = FileProviderUtils.getUriForPackage(context, "com.tencent.mobileqq", filePath);
            if (!TextUtils.isEmpty(fileUrl)) {
                schemaBuilder.append("&image_uri=").append(Base64.encodeToString(fileUrl.getBytes(), 2));
            }
        }
        schemaBuilder.append("&share_id=");
        schemaBuilder.append(QqShareHelper.getAppId());
        if (!TextUtils.isEmpty(appName)) {
            if (appName.length() > 20) {
                appName = appName.substring(0, 20) + "...";
            }
            schemaBuilder.append("&app_name=");
            schemaBuilder.append(Base64.encodeToString(appName.getBytes(), 2));
        }
        // req_type "5" marks an image share, the same value the friend image path sends.
        schemaBuilder.append("&req_type=" + Base64.encodeToString(String.valueOf(5).getBytes(), 2)).append("&cflag=" + Base64.encodeToString(String.valueOf(0).getBytes(), 2));
        String schema = schemaBuilder.toString();
        try {
            Uri uri = Uri.parse(schema);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            if (!AppInfoUtils.canResolve(context, intent)) {
                return false;
            }
            Activity activity = ShareManager.getInstance().getTopActivity();
            if (activity != null) {
                // nextRequestCode(true) sets lastFlag to true and supplies the code used for the
                // result.
                activity.startActivityForResult(intent, nextRequestCode(true));
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
            }
            return true;
        } catch (Throwable e) {
            Logger2.error(e.toString());
            return false;
        }
    }
}
