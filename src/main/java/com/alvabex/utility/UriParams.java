/*
 * Reads one query parameter from a Uri as a long or a String and returns a fallback instead of
 * throwing. The short overloads only supply the fallback, -1 or the empty string, and delegate to
 * the three-argument versions. Each method first consults the static fixer field and returns its
 * value when it gives one.
 */
package com.alvabex.utility;

import android.net.Uri;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 获取Uri Query参数的快捷方法
 */
@SuppressWarnings("unused")
public class UriParams {

    private static volatile IFixer __fixer_ly06__;

    public static long getLong(Uri i, String key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getLong", "(Landroid/net/Uri;Ljava/lang/String;)J", null, new Object[] { i, key });

            if (result != null) {
                return ((Long) result.value).longValue();

            }
        }
        return getLong(i, key, -1L);
    }

    public static long getLong(Uri i, String key, long d) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getLong", "(Landroid/net/Uri;Ljava/lang/String;J)J", null, new Object[] { i, key, Long.valueOf(d) });

            if (result != null) {
                return ((Long) result.value).longValue();

            }
        }

        // A null Uri or an empty key returns d without touching the Uri.
        if (i == null || TextUtils.isEmpty(key)) {
            return d;
        }
        try {
            // A missing parameter gives null, and Long.valueOf throws on it, as it does on text
            // like "abc", an empty value or a number beyond the long range. All of these land in
            // the catch and return d; "?id=42" returns 42.
            return Long.valueOf(i.getQueryParameter(key));
        } catch (Exception e) {
            return d;
        }
    }

    public static String getString(Uri i, String key, String d) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("getString", "(Landroid/net/Uri;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[] { i, key, d });
        }

        if (result != null) {
            return (String) result.value;
        }

        if (i == null || TextUtils.isEmpty(key)) {
            return d;
        }
        try {
            // A present but empty parameter such as "?q=" returns "", not d; only an absent key,
            // or a Uri whose query cannot be read, falls back.
            String value = i.getQueryParameter(key);
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            return d;
        }
        return d;
    }

    public static String getString(Uri i, String key) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result = null;
        if (iFixer != null) {
            result = iFixer.fix("getString", "(Landroid/net/Uri;Ljava/lang/String;)Ljava/lang/String;", null, new Object[] { i, key });
        }

        if (result != null) {
            return (String) result.value;
        }

        // With "" as the fallback, an absent parameter and an empty one give the same result.
        return getString(i, key, "");
    }
}
