/*
 * Installs a process-wide uncaught exception handler that first tries to absorb specific failures
 * and otherwise falls back to the handler that was installed before it. A timeout failure is
 * reported to monitoring and, on the main thread, ends the process. A missing plugin class
 * restarts the app, at most once per 30 seconds. Known platform and message-process crashes on a
 * looper thread are survived by re-entering Looper.loop() in hackLoop, and anything else shows a
 * debug crash preview and is passed to the previous handler.
 */
package com.ss.android.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.bytedance.frameworks.plugin.patch.DelegateClassLoader;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.monitor.MonitorReporter;
import com.alvabex.base.utils.MiscUtils;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.SystemUtils;
import com.veldavia.builddependencies.log.StackTraces;

import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 全局未捕获异常处理器
 */

public class XiguaCrashHandler {

    private static final String TAG = "XiguaCrashHandler";

    private static final String SPLASH_CLASS_NAME = "com.ss.android.article.video.activity.SplashActivity";
    private static final String REDBADGE_SPLASH_CLASS_NAME = "com.ss.android.article.video.activity.RedbadgeSplashActivity";

    /**
     * Private constructor, since the class only offers static methods.
     */
    private XiguaCrashHandler() {
    }

    /**
     * The context is captured when this runs, so the application instance must already exist;
     * calling it a second time wraps the first installed handler as preHandler.
     */
    public static void setDefaultUncaughtExceptionHandler() {
        final Context app = AbsApplication.getInst();
        // The earlier handler is kept so unhandled cases still reach it; if it is null, nothing
        // further runs after the preview.
        final Thread.UncaughtExceptionHandler preHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        if (Logger.debug()) {
            Logger.w("UncaughtExceptionHandler", ProcessUtils.getCurProcessName(app)
                    + ", XiguaCrashHandler set UncaughtExceptionHandler, preUncaughtExceptionHandler: "
                    + preHandler);
        }
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                // Timeout and plugin class failures are handled first, on any thread, whether or
                // not it has a looper.
                if  (tryHandleException(app, thread, e)) {
                    return;
                }

                // Re-looping only works on a thread that owns a message queue, and only when that
                // thread is the one that threw, so the loop is restarted where it died.
                if (Looper.myLooper() != null && thread == Thread.currentThread()) {
                    if (canHandleExceptionByHackLoop(e)) {
                        // The thread keeps running its queue inside hackLoop and reaches
                        // preHandler only when an unrecognized exception arrives there.
                        hackLoop(app, preHandler, thread);
                        return;
                    }
                }

                // The preview is started before delegating, so it appears even if the previous
                // handler does not return.
                showCrashPreviewIfNeed(app, e);

                if (preHandler != null) {
                    preHandler.uncaughtException(thread, e);
                }
            }
        });
    }


    /**
     * Runs the calling thread's message queue again after a crash, and requires a looper prepared
     * on that thread. Each exception escaping Looper.loop() passes through the same two filters as
     * the top-level handler. A recognized exception restarts the loop. The first unrecognized one
     * goes to the preview and to preHandler, and then the method returns.
     */
    static void hackLoop(Context app, Thread.UncaughtExceptionHandler preHandler, Thread thread) {
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                if (tryHandleException(app, thread, e)) {
                    continue;
                }
                if (canHandleExceptionByHackLoop(e)) {
                    continue;
                }
                // 无法处理的异常交给原有的 UncaughtExceptionHandler
                showCrashPreviewIfNeed(GlobalContext.getApplication(), e);
                if (preHandler != null) {
                    preHandler.uncaughtException(thread, e);
                }
                return;
            }
        }
    }

    /**
     * Returns true as soon as any listed crash pattern matches; these are the exceptions after
     * which the message loop may simply continue.
     */
    static boolean canHandleExceptionByHackLoop(Throwable e) {
        if (isOppo511RomNpe(e)) {
            return true;
        }
        if (isToastBadTokenException(e)) {
            return true;
        }
        if (isPushBadTokenException(e)) {
            return true;
        }
        if (isPushInputChannelUninitialized(e)) {
            return true;
        }
        if (isPushInputChannelFdError(e)) {
            return true;
        }
        if (isPushWindowNotAttached(e)) {
            return true;
        }
        if (isHuawei8AppInfoNpe(e)) {
            return true;
        }
        return false;
    }

    //Android 8.0, 8.1 华为系统，NPE.
    private static boolean isHuawei8AppInfoNpe(Throwable e) {
        // SDK 26 and 27 are Android 8.0 and 8.1; every other version is rejected here.
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
            return false;
        }
        if (!(e instanceof NullPointerException)) {
            return false;
        }
        String msg = e.getMessage();
        if (msg != null && msg.contains("android.content.pm.PackageItemInfo.metaData'")) {
            // The null metaData access must happen during application binding, found at any depth
            // of the stack trace rather than only at the top.
            StackTraceElement[] stackTrace = e.getStackTrace();
            if (null != stackTrace && stackTrace.length != 0) {
                for (StackTraceElement ste : stackTrace) {
                    if (null != ste
                            && "android.app.ActivityThread".equals(ste.getClassName())
                            && "handleBindApplication".equals(ste.getMethodName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否拦截插件相关的 ClassNotFoundException，两次拦截至少间隔30秒
     */
    private static boolean isNeedToInterceptClassNotFoundException(Throwable e) {
        if (e == null) {
            return false;
        }
        // Once the plugin class loader has been injected, missing plugin classes are no longer
        // intercepted and the crash takes the normal path.
        if (DelegateClassLoader.sIsClassLoaderInjected.get()) {
            return false;
        }
        long lastHandleTime = AppSettings.inst().mCrashHandlerLastInterceptTime.get();
        long currentTime = System.currentTimeMillis();
        // 距离上次拦截时间小于间隔，则不处理
        if (currentTime - lastHandleTime < 30 * 1000) {
            return false;
        }
        String exceptionMsg = e.getMessage();
        if (exceptionMsg == null) {
            return false;
        }
        // The lazy group stops at the first closing quote: for Didn't find class
        // "com.alvabex.plugin.flutter.A" on path, group 1 is com.alvabex.plugin.flutter.A.
        Pattern p = Pattern.compile("Didn't find class \"(.*?)\"");
        Matcher matcher = p.matcher(exceptionMsg);
        if (matcher.find()) {
            String className = matcher.group(1);
            // Only class names under these prefixes are intercepted; adding a prefix extends the
            // interception to another plugin.
            String[] pluginPrefixArray = new String[] {
                // Flutter 插件
                    "com.alvabex.plugin.flutter."
            };
            for (String pluginPrefix : pluginPrefixArray) {
                if (className.startsWith(pluginPrefix)) {
                    // The timestamp is written only on a match, so unrelated messages do not start
                    // a new 30 second window.
                    AppSettings.inst().mCrashHandlerLastInterceptTime.set(System.currentTimeMillis());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Android 5.0, 5.1, OPPO
     */
    private static boolean isOppo511RomNpe(Throwable e) {
        if (!(e instanceof NullPointerException)) {
            return false;
        }

        // SDK 21 and 22 are Android 5.0 and 5.1, and the brand is compared case-insensitively.
        if (Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT > 22 || !"oppo".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }

        String msg = e.getMessage();
        if (msg != null &&
                msg.contains("java.lang.Class java.lang.Object.getClass()")) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            if (null != stackTrace && stackTrace.length != 0) {
                // The null getClass() call must come from Message.toString or toStringLite at the
                // top of the stack, with Looper.loop somewhere below it, meaning the failure
                // happened while the looper was formatting a message.
                StackTraceElement stackTraceElement = stackTrace[0];
                if (null != stackTraceElement) {
                    if ("android.os.Message".equals(stackTraceElement.getClassName())
                            && ("toString".equals(stackTraceElement.getMethodName())
                            || "toStringLite".equals(stackTraceElement.getMethodName()))) {
                        int size = stackTrace.length;
                        for (int i = 1; i < size; i++) {
                            stackTraceElement = stackTrace[i];
                            if (stackTraceElement != null) {
                                if ("android.os.Looper".equals(stackTraceElement.getClassName())
                                        && "loop".equals(stackTraceElement.getMethodName())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    private static boolean isToastBadTokenException(Throwable e) {
        if (!(e instanceof WindowManager.BadTokenException)) {
            return false;
        }

        String msg = e.getMessage();
        if (msg != null &&
                msg.contains("Unable to add window -- token android.os.BinderProxy@") && msg.contains("is not valid; is your activity running?")) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            if (null != stackTrace && stackTrace.length != 0) {
                // Toast's internal show handler must appear in the stack, so bad-token failures
                // from other windows fall through to the message-process check.
                for (StackTraceElement ste : stackTrace) {
                    if (null != ste
                            && "android.widget.Toast$TN".equals(ste.getClassName())
                            && "handleShow".equals(ste.getMethodName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * push 进程中出现的 BadTokenException（包括作为 cause 出现）
     */
    private static boolean isPushBadTokenException(Throwable e) {
        boolean isBadTokenException = false;
        // Walks the cause chain so that a BadTokenException wrapped inside another exception is
        // still found.
        while (e != null) {
            if (e instanceof WindowManager.BadTokenException) {
                isBadTokenException = true;
                break;
            }
            e = e.getCause();
        }
        if (!isBadTokenException) {
            return false;
        }
        try {
            // Absorbed only in the message process; if the process check throws, the exception is
            // treated as not matching.
            if (!ProcessUtils.isMessageProcess(GlobalContext.getApplication())) {
                return false;
            }
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    // push 进程中 InputChannel 未初始化的异常
    private static boolean isPushInputChannelUninitialized(Throwable e) {
        // This check and the two below share one shape, a message substring plus the
        // message-process test, and they look only at the top exception, not at its causes.
        String msg = null;
        if (e != null) {
            msg = e.getMessage();
        }
        if (msg != null && msg.contains("InputChannel is not initialized")
                && ProcessUtils.isMessageProcess(GlobalContext.getApplication())) {
            return true;
        }
        return false;
    }

    private static boolean isPushInputChannelFdError(Throwable e) {
        String msg = null;
        if (e != null) {
            msg = e.getMessage();
        }
        if (msg != null && msg.contains("Could not read input channel file descriptors from parcel")
                && ProcessUtils.isMessageProcess(GlobalContext.getApplication())) {
            return true;
        }
        return false;
    }

    private static boolean isPushWindowNotAttached(Throwable e) {
        String msg = null;
        if (e != null) {
            msg = e.getMessage();
        }
        if (msg != null && msg.contains("not attached to window manager")
                && ProcessUtils.isMessageProcess(GlobalContext.getApplication())) {
            return true;
        }
        return false;
    }

    /**
     * Handles exceptions that need an action rather than just survival; a true result tells the
     * caller to stop processing the exception.
     */
    static boolean tryHandleException(final Context app, final Thread thread, final Throwable e) {
        if (tryHandleTimeoutException(app, thread, e)) {
            return true;
        }
        if (tryHandlePluginClassNotFoundException(e)) {
            return true;
        }
        return false;
    }

    private static boolean tryHandlePluginClassNotFoundException(Throwable e) {
        // A bare ClassNotFoundException is a checked exception and does not pass this test.
        if (e instanceof RuntimeException && isNeedToInterceptClassNotFoundException(e)) {
            // 插件类缺失时重启 App
            MiscUtils.restartApp();
            return true;
        }
        return false;
    }

    private static boolean tryHandleTimeoutException(final Context app, final Thread thread, final Throwable e) {
        // A TimeoutException is always reported as handled: it is sent to monitoring, and on the
        // main thread the process is killed after about one second.
        if (e instanceof TimeoutException) {
            try {
                // Reporting is wrapped so that a failure while building or sending the report
                // never skips the kill step below.
                boolean isForeground = SystemUtils.isAppForeground(app);
                String stackTrace = StackTraces.getStackTrace(e);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("isForeground", isForeground);
                    jsonObject.put("stackTrace", stackTrace);
                } catch (Throwable t) {
                    //do nothing
                }
                // Reported with status 0 under the TimeoutException key, with the foreground state
                // and the full stack trace as extra data.
                MonitorReporter.monitorStatusRate("TimeoutException", 0, jsonObject);
                if (Logger.debug()) {
                    Logger.e("UncaughtExceptionHandler", stackTrace);
                }
            } catch (Throwable t) {
                //do nothing.
            }
            try {
                // Only the main thread kills the process; on other threads true is still returned,
                // so the thread ends without the previous handler seeing the exception.
                if (Looper.getMainLooper().getThread() == thread) {
                    try {
                        // Waits one second before the kill; an interrupt only shortens the wait.
                        Thread.sleep(1000);
                    } catch (Throwable ex1) {

                    }
                    Process.killProcess(Process.myPid());
                }
            } catch (Throwable t) {
                Logger.debug();
                // If the main-thread check itself fails, the process is killed no matter which
                // thread threw.
                Process.killProcess(Process.myPid());
            }
            return true;
        }
        return false;
    }

    static void showCrashPreviewIfNeed(Context app, Throwable e) {
        // Acts only in debug mode, and any failure to start the activity is ignored, so the
        // preview never interferes with passing the crash on.
        if (SettingDebugUtils.isDebugMode()) {
            try {
                Intent intent = new Intent(app, CrashPreviewActivity.class);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // must have.
                // The preview text begins with the process name and a blank line, followed by the
                // full stack trace.
                final String stInfo = "Process: " + ProcessUtils.getCurProcessName(app) + "\n\n";
                SafeIntentUtils.putStringExtra(intent, "exception", stInfo + StackTraces.getStackTrace(e));
                app.startActivity(intent);
            } catch (Throwable t) {
                // do nothing
            }
        }
    }

}
