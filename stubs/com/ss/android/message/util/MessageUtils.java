// Stands in for the push SDK's message helpers: which process this is.
package com.ss.android.message.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.common.model.ProcessEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageUtils {
    private static volatile String sProcessName;

    public static String getCurProcessName(Context context) {
        String name = sProcessName;
        if (!TextUtils.isEmpty(name)) return name;
        if (Build.VERSION.SDK_INT >= 28) name = Application.getProcessName();
        if (TextUtils.isEmpty(name) && context != null) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
                if (infos != null) {
                    for (ActivityManager.RunningAppProcessInfo info : infos) {
                        if (info.pid == Process.myPid()) name = info.processName;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // No process list (Robolectric): the main process.
        if (TextUtils.isEmpty(name) && context != null) name = context.getPackageName();
        sProcessName = name;
        return name;
    }

    public static ProcessEnum getProcessEnum(Context context) {
        String name = getCurProcessName(context);
        String pkg = context == null ? null : context.getPackageName();
        if (name == null || pkg == null) return ProcessEnum.OTHER;
        if (name.equals(pkg)) return ProcessEnum.MAIN;
        if (name.equals(pkg + ProcessEnum.PUSH.processSuffix)) return ProcessEnum.PUSH;
        if (name.equals(pkg + ProcessEnum.SMP.processSuffix)) return ProcessEnum.SMP;
        return ProcessEnum.OTHER;
    }

    public static boolean isMainProcess(Context context) {
        return getProcessEnum(context) == ProcessEnum.MAIN;
    }

    /** Processes other than the main one set up their own HTTP client. */
    public static boolean shouldInitNetwork(Context context) {
        return !isMainProcess(context);
    }

    public static boolean isPushProcess(Context context) {
        return getProcessEnum(context) == ProcessEnum.PUSH;
    }

    public static boolean isSmpProcess(Context context) {
        return getProcessEnum(context) == ProcessEnum.SMP;
    }

    /** The url with each param (null values left out) added to its query. */
    public static String addParams(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) continue;
                sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                sep = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /** The request headers: the given ones (none when null). */
    public static Map<String, String> buildHeaders(Map<String, String> headers) {
        return headers == null ? new HashMap<>() : new HashMap<>(headers);
    }
}
