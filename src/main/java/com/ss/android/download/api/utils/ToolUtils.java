/*
 * Static helpers for download code: shallow JSON copy and merge, app icon and label lookup by
 * package name, tolerant long parsing, a patch-download check, and picking the first non-empty
 * string. Each method first checks the static __fixer_ly06__ hook and returns its value when that
 * value is non-null. Failures give defaults rather than exceptions: a missing package gives null
 * or "", unparsable numbers give 0, and a JSON error ends the copy early. mergeJson builds on the
 * two-argument copyJson.
 */
package com.ss.android.download.api.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolUtils {
    /**
     * Checked with a null receiver, because every method here is static.
     */
    private static volatile IFixer __fixer_ly06__;

    public static JSONObject copyJson(JSONObject from) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("copyJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", (Object) null, new Object[]{from});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        // Copies into a new object, so the caller gets a separate top-level map. A null source
        // gives an empty object.
        return copyJson(from, new JSONObject());
    }

    public static JSONObject copyJson(JSONObject from, JSONObject to) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("copyJson", "(Lorg/json/JSONObject;Lorg/json/JSONObject;)Lorg/json/JSONObject;", (Object) null, new Object[]{from, to});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        // If either argument is null, nothing is copied and the given to is returned, which may
        // itself be null.
        if (from != null && to != null) {
            try {
                // Keys already in to are overwritten by from's values. A JSONException stops the
                // loop and keeps the keys copied so far.
                Iterator<String> keys = from.keys();

                while(keys.hasNext()) {
                    String key = keys.next();
                    to.put(key, from.get(key));
                }
            } catch (JSONException e) {
            }
        }

        return to;
    }

    public static Drawable getIconByPackageName(Context context, String packageName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getIconByPackageName", "(Landroid/content/Context;Ljava/lang/String;)Landroid/graphics/drawable/Drawable;", (Object) null, new Object[]{context, packageName});
            if (fix != null) {
                return (Drawable) fix.value;
            }
        }
        // A null or empty package name returns null before context is touched.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        } else {
            PackageManager pm = context.getPackageManager();

            try {
                // 128 is PackageManager.GET_META_DATA. A package that is not installed makes
                // getApplicationInfo throw, and that gives null.
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 128);
                return pm.getApplicationIcon(applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    public static String getNameByPackageName(Context context, String packageName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNameByPackageName", "(Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;", (Object) null, new Object[]{context, packageName});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (TextUtils.isEmpty(packageName)) {
            // Failures give "" here instead of null, so callers can use the label directly.
            return "";
        } else {
            PackageManager pm = context.getPackageManager();

            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 128);
                return pm.getApplicationLabel(applicationInfo).toString();
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }

    public static JSONObject mergeJson(JSONObject... froms) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("mergeJson", "([Lorg/json/JSONObject;)Lorg/json/JSONObject;", (Object) null, new Object[]{froms});
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        // Sources are applied in order, so later ones win: {a:1} then {a:2,b:3} gives {a:2,b:3}.
        // Null sources are skipped, and passing no sources gives an empty object.
        JSONObject jo = new JSONObject();
        if (froms != null && froms.length != 0) {
            JSONObject[] sources = froms;
            int length = froms.length;

            for(int i = 0; i < length; ++i) {
                JSONObject from = sources[i];
                if (from != null) {
                    copyJson(from, jo);
                }
            }
        }

        return jo;
    }

    public static long optLong(JSONObject jo, String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("optLong", "(Lorg/json/JSONObject;Ljava/lang/String;)J", (Object) null, new Object[]{jo, key});
            if (fix != null) {
                // The hook's value is unboxed as a Long.
                return (Long) fix.value;
            }
        }
        if (jo == null) {
            return 0L;
        } else {
            // optString gives "" for a missing key, and Long.valueOf("") throws, so the result is
            // 0. "42" gives 42, and "12.5" gives 0.
            String str = jo.optString(key);

            try {
                return Long.valueOf(str);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
    }

    public static boolean shouldDownloadWithPatchApply(DownloadSetting ds, String downloadMimeType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("shouldDownloadWithPatchApply", "(Lcom/ss/android/socialbase/downloader/setting/DownloadSetting;Ljava/lang/String;)Z", (Object) null, new Object[]{ds, downloadMimeType});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }

        // A setting that is absent counts as 1, so this returns true whenever ds is non-null, the
        // flag is not set to another value, and the MIME type is exactly "application/ttpatch"
        // (case-sensitive).
        return ds != null && ds.optInt("apk_update_handler_enable", 1) == 1 && "application/ttpatch".equals(downloadMimeType);
    }

    public static String getNotEmptyStr(String ... strs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNotEmptyStr", "([Ljava/lang/String;)Ljava/lang/String;", (Object) null, new Object[]{(Object) strs});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Returns the first element that is neither null nor empty, so ("", null, "a") gives "a".
        // It returns "" when none qualifies.
        String[] strings = strs;
        int length = strs.length;

        for (int i = 0; i < length; ++i) {
            String value = strings[i];
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
