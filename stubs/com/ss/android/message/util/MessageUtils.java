// Stands in for the push SDK's message helpers: which process this is, request headers and URL
// parameters.
package com.ss.android.message.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.model.ProcessEnum;

import java.util.ArrayList;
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

    public static String getProcessName(Context context) {
        return getCurProcessName(context);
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

    public static ProcessEnum getCurProcess(Context context) {
        return getProcessEnum(context);
    }

    public static boolean isMainProcess(Context context) {
        return getProcessEnum(context) == ProcessEnum.MAIN;
    }

    public static boolean isPushProcess(Context context) {
        return getProcessEnum(context) == ProcessEnum.PUSH;
    }

    public static boolean isSmpProcess(Context context) {
        return getProcessEnum(context) == ProcessEnum.SMP;
    }

    /** Processes other than the main one set up their own HTTP client. */
    public static boolean shouldInitNetwork(Context context) {
        return !isMainProcess(context);
    }

    /** The url with the params appended as query parameters. */
    public static String addUrlParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    public static String addParams(String url, Map<String, String> params) {
        return addUrlParams(url, params);
    }

    /** The headers every push-SDK request carries, plus the given ones. */
    public static Map<String, String> buildRequestHeaders(Map<String, String> headers) {
        Map<String, String> result = new HashMap<>();
        if (headers != null) result.putAll(headers);
        if (!result.containsKey("Accept")) result.put("Accept", "application/json");
        return result;
    }

    public static Map<String, String> buildHeaders(Map<String, String> headers) {
        return buildRequestHeaders(headers);
    }

    public static List<Pair<String, String>> toHeaderList(Map<String, String> headers) {
        List<Pair<String, String>> list = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                list.add(new Pair<>(e.getKey(), e.getValue()));
            }
        }
        return list;
    }
}
