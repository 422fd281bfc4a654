/*
 * Static helpers for request parameters, user-agent text, installed-version checks, media lookups,
 * analytics events and share intents. Every method first consults the static hook field: if it is
 * set and its fix call returns a non-null result, that result replaces the body below, and for
 * void methods the body is skipped. Otherwise each method runs its own logic. isAppUpgrade builds
 * on getVersionCode, and the one-argument appendCommonParams delegates to the two-argument form.
 * Failures are mostly swallowed and turned into null, -1, false or a no-op.
 */
package com.alvabex.base.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.MobClickCombiner;

import org.json.JSONObject;

public class AppUtils {
    /**
     * Optional replacement hook shared by all methods here. It is volatile so a hook installed on
     * one thread is seen by callers on others, and while it is null every method runs its own
     * body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Defaults includeUdid to false and delegates, so the hook is consulted twice: once for this
     * signature and once for the overload.
     */
    public static void appendCommonParams(StringBuilder baseUrl) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("appendCommonParams", "(Ljava/lang/StringBuilder;)V", null, new Object[]{baseUrl}) == null) {
            appendCommonParams(baseUrl, false);
        }
    }

    public static void appendCommonParams(StringBuilder baseUrl, boolean includeUdid) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("appendCommonParams", "(Ljava/lang/StringBuilder;Z)V", null, new Object[]{baseUrl, Boolean.valueOf(includeUdid)}) == null) {
            // Appends in place to the caller's builder; nothing is returned.
            AppLog.appendCommonParams(baseUrl, includeUdid);
        }
    }

    /**
     * Maps a file path to a content Uri in the external images table by finding the row whose data
     * column equals the path. Returns null for an empty path, for no matching row, and for any
     * exception during the query, including a null cursor failing at moveToFirst.
     */
    public static Uri convertPathToUri(Context context, String imagePath) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("convertPathToUri", "(Landroid/content/Context;Ljava/lang/String;)Landroid/net/Uri;", null, new Object[]{context, imagePath});
            if (fix != null) {
                return (Uri) fix.value;
            }
        }
        if (StringUtils.isEmpty(imagePath)) {
            return null;
        }
        Cursor cursor = null;
        try {
            // Only the row id column is requested, and the path is passed as a selection argument
            // rather than concatenated into the where clause.
            Cursor cursor2 = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data= ?", new String[]{imagePath}, null);
            cursor = cursor2;
            if (cursor.moveToFirst()) {
                // The id is read as a string and parsed; an id of 42 gives the images content Uri
                // with /42 appended.
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(cursor.getString(0)));
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Starts from the JVM http.agent property and appends a space, a product token, a slash and
     * the version, but only when the application reports a non-empty version. With version 1.2 the
     * agent ends in the token followed by /1.2; with no version the property is returned
     * unchanged.
     */
    public static String getApiUserAgent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getApiUserAgent", "()Ljava/lang/String;", null, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String httpAgent = System.getProperty("http.agent");
        String version = AbsApplication.getInst().getVersion();
        return !TextUtils.isEmpty(version) ? httpAgent + " VideoArticle/" + version : httpAgent;
    }

    /**
     * Returns -1 for a null context, an empty package name, or a package that is not installed;
     * otherwise it returns the installed versionCode.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVersionCode", "(Landroid/content/Context;Ljava/lang/String;)I", null, new Object[]{context, packageName});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (context == null || TextUtils.isEmpty(packageName)) {
            versionCode = -1;
        } else {
            try {
                versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                versionCode = -1;
            }
        }
        return versionCode;
    }

    /**
     * Compares a decimal string against the installed code: "120" gives true against an installed
     * 118 and false against 120. Returns false when the package is missing (-1), when the string
     * is empty, or when the string is not a valid int.
     */
    public static boolean isAppUpgrade(Context context, String latestVersionCode, String packageName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isAppUpgrade", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{context, latestVersionCode, packageName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        int currentVersionCode = getVersionCode(context, packageName);
        boolean upgrade = false;
        if (currentVersionCode != -1 && !TextUtils.isEmpty(latestVersionCode)) {
            try {
                if (Integer.valueOf(latestVersionCode).intValue() > currentVersionCode) {
                    upgrade = true;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return upgrade;
    }

    /**
     * Treats exactly the codes 13, 14 and 15 as network errors, and every other code yields false.
     * The flag starts as true so that 13 and 14 fall through to the final return unchanged.
     */
    public static boolean isNetworkError(int errorCode) {
        boolean networkError = true;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isNetworkError", "(I)Z", null, new Object[]{Integer.valueOf(errorCode)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (!(errorCode == 13 || errorCode == 14)) {
            if (errorCode != 15) {
                networkError = false;
            } else {
                return true;
            }
        }
        return networkError;
    }

    /**
     * Forwards a download-stat event only when the JSON carries a non-empty "label". "ext_json" is
     * optional and is passed as null when absent. Null inputs and any exception lead to a silent
     * no-op.
     */
    protected static void onEvent(Context context, JSONObject jsonObject) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEvent", "(Landroid/content/Context;Lorg/json/JSONObject;)V", null, new Object[]{context, jsonObject}) == null) {
            if (context != null && jsonObject != null) {
                try {
                    String label = jsonObject.optString("label");
                    JSONObject extJson = jsonObject.optJSONObject("ext_json");
                    if (!StringUtils.isEmpty(label)) {
                        MobClickCombiner.onEvent(context, "wap_stat", "app_download", label, 0L, 0L, extJson);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds a SEND intent typed as RFC 822 mail with a subject, text and an optional attachment
     * stream, then wraps it in a chooser with an empty title. A missing handler or any startup
     * failure is swallowed, so callers get no signal that nothing opened.
     */
    public static void openMailActivity(Context context, String subject, String content, Uri attach) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("openMailActivity", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Landroid/net/Uri;)V", null, new Object[]{context, subject, content, attach}) == null) {
            Intent intent = new Intent("android.intent.action.SEND");
            SafeIntentUtils.putStringExtra(intent, "android.intent.extra.SUBJECT", subject);
            SafeIntentUtils.putStringExtra(intent, "android.intent.extra.TEXT", content);
            intent.setType("message/rfc822");
            if (attach != null) {
                SafeIntentUtils.putParcelableExtra(intent, "android.intent.extra.STREAM", attach);
            }
            try {
                context.startActivity(SafeIntentUtils.createChooserSafe(intent, (CharSequence) ""));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens an SMS composer through SENDTO with an empty "smsto:" recipient and a prefilled body.
     * Any failure to start is ignored.
     */
    public static void openMessageActivity(Context context, String body) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("openMessageActivity", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, body}) == null) {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
            SafeIntentUtils.putStringExtra(intent, "sms_body", body);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
