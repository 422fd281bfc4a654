/*
 * Static helpers for ad links and colors. They rewrite local link schemes to the app's own scheme,
 * recognize playable ad URLs by exact host and path prefix, and parse color strings without
 * throwing. Each method defers to the static fixer first when that fixer returns a non-null
 * result.
 */
package com.alvabex.ad;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;

public class AdUrlUtils {
    private static volatile IFixer __fixer_ly06__;

    public static String tryConvertScheme(String url) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("tryConvertScheme", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{url});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String appScheme = "snssdk" + AppLog.getAppId();
            if ("sslocal".equals(scheme) || "localsdk".equals(scheme)) {
                url = appScheme + url.substring(scheme.length());
            }
        } catch (Exception ignored) {
        }
        return url;
    }

    public static boolean isPlayableUrl(String host, String path) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isPlayableUrl", "(Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{host, path});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // Both conditions must hold: a null host or null path gives false, and the path must start
        // with the full prefix, slashes included.
        return "static.example".equals(host) && path != null && path.startsWith("/obj/union-fe/playable/");
    }

    public static int parseColor(String color) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("parseColor", "(Ljava/lang/String;)I", null, new Object[]{color});
            if (fix != null) {
                return (Integer) fix.value;
            }
        }
        try {
            return Color.parseColor(color);
        } catch (Throwable ignored) {
            // Null, empty or unrecognized input such as "#12" returns 0, which is also the value
            // of a successfully parsed "#00000000".
            return 0;
        }
    }
}
