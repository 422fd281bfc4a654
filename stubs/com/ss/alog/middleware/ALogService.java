// Stands in for the log middleware's ALogService (com.ss.alog.middleware): the log sink the app
// installs (its ALogBridge), and static "safely" calls that reach it without ever throwing. Until
// one is installed the safely calls go to android.util.Log.
package com.ss.alog.middleware;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class ALogService {
    private static volatile ALogService sService;

    public static void setAlogService(ALogService service) {
        sService = service;
    }

    public static void dSafely(String tag, String msg) {
        try {
            ALogService service = sService;
            if (service != null) {
                service.d(tag, msg);
            } else {
                Log.d(tag, String.valueOf(msg));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void iSafely(String tag, String msg) {
        try {
            ALogService service = sService;
            if (service != null) {
                service.i(tag, msg);
            } else {
                Log.i(tag, String.valueOf(msg));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void eSafely(String tag, String msg) {
        try {
            ALogService service = sService;
            if (service != null) {
                service.e(tag, msg);
            } else {
                Log.e(tag, String.valueOf(msg));
            }
        } catch (Throwable ignored) {
        }
    }

    public static void eSafely(String tag, Throwable throwable) {
        try {
            ALogService service = sService;
            if (service != null) {
                service.e(tag, throwable);
            } else {
                Log.e(tag, "", throwable);
            }
        } catch (Throwable ignored) {
        }
    }

    public abstract void init(String processName);

    public abstract void init();

    public abstract void changeLevel(int level);

    public abstract void forceLogSharding();

    public abstract void bundle(int level, String tag, Bundle bundle);

    public abstract void json(int level, String tag, String json);

    public abstract void header(int level, String tag, String header);

    public abstract void intent(int level, String tag, Intent intent);

    public abstract void statcktrace(int level, String tag, StackTraceElement[] stackTrace);

    public abstract void thread(int level, String tag, Thread thread);

    public abstract void throwable(int level, String tag, Throwable throwable);

    public abstract void v(String tag, String msg);

    public abstract void d(String tag, String msg);

    public abstract void i(String tag, String msg);

    public abstract void w(String tag, String msg);

    public abstract void w(String tag, String msg, Throwable throwable);

    public abstract void w(String tag, Throwable throwable);

    public abstract void e(String tag, String msg);

    public abstract void e(String tag, String msg, Throwable throwable);

    public abstract void e(String tag, Throwable throwable);

    public abstract void release();

    public abstract void flush();

    public abstract void destroy();
}
