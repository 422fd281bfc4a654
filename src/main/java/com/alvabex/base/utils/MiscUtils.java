/*
 * Static helpers for process control (clearing data, exiting, restarting), device and ROM checks,
 * host IP and proxy lookup, and small null-tolerant conversions. Every public method first offers
 * the call to the static __fixer_ly06__ field and runs its own body only when that field is null
 * or its fix returns null. ROM checks keep their answer in static Boolean fields that start null
 * and are filled on first use; isLocalPackage and isNetProxy recompute each time. Access to
 * network interfaces is gated by PrivacyHelper through the private getNetworkInterfaces.
 */
package com.alvabex.base.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.jupiter.PrivacyHelper;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.util.ToolUtils;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class MiscUtils {


    /**
     * Null until isYunOS first runs, then holds its answer for the rest of the process; the three
     * fields below cache isEmui, isVivo and isCoolpad the same way.
     */
    private static Boolean sIsYunOS = null;
    private static Boolean isEmui = null;
    private static Boolean isVivo = null;
    private static Boolean isCoolpad = null;
    private static volatile IFixer __fixer_ly06__;

    public static int bool2int(boolean b) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // Maps true to 1 and false to 0 unless the fixer supplies the int.
        return (iFixer == null || (result = iFixer.fix("bool2int", "(Z)I", null, new Object[]{Boolean.valueOf(b)})) == null) ? b ? 1 : 0 : ((Integer) result.value).intValue();
    }

    public static void clearAndExitApp(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || iFixer.fix("clearAndExitApp", "(Landroid/content/Context;)V", null, new Object[]{context}) == null)) {
            return;
        }
        // Runs the shell command pm clear followed by the package name, e.g. pm clear a.b for
        // package a.b, without waiting for it or reading its exit code; an IOException from exec
        // is swallowed, so a failed launch leaves the app and its data as they were.
        Runtime runtime = Runtime.getRuntime();
        String packageName = context.getPackageName();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("pm clear ");
            sb.append(packageName);
            runtime.exec(sb.toString());
        } catch (IOException ignored) {
        }
    }

    public static String getHostIP() {
        IFixer iFixer = __fixer_ly06__;
        String hostIp = null;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("getHostIP", "()Ljava/lang/String;", null, new Object[0])) == null) {
            try {
                Enumeration<NetworkInterface> networkInterfaces = getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress nextElement = inetAddresses.nextElement();
                        if (!(nextElement instanceof Inet6Address) && !"127.0.0.1".equals(nextElement.getHostAddress())) {
                            hostIp = nextElement.getHostAddress();
                            break;
                        }
                    }
                }
                return hostIp;
            } catch (SocketException ignored) {
                return null;
            }
        } else {
            return (String) result.value;
        }
    }


    /**
     * Without privacy consent it reports the access through PrivacyHelper.uploadException and
     * returns PrivacyHelper's NetworkInterfaceEnumerator instead of querying the system. This
     * helper has no fixer check of its own.
     */
    private static Enumeration<NetworkInterface> getNetworkInterfaces() throws SocketException {
        if (!PrivacyHelper.isPrivacyAccepted()) {
            PrivacyHelper.uploadException("getNetworkInterfaces");
            return new PrivacyHelper.NetworkInterfaceEnumerator();
        }
        return (Enumeration) NetworkInterface.getNetworkInterfaces();
    }


    public static boolean isCoolpad() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("isCoolpad", "()Z", null, new Object[0])) != null) {
            return ((Boolean) result.value).booleanValue();
        }
        if (isCoolpad == null) {
            String brand = Build.BRAND;
            // Lower-cases Build.BRAND before the substring test, so any letter case of the brand
            // matches; an empty or null brand caches false.
            isCoolpad = !TextUtils.isEmpty(brand) ? Boolean.valueOf(brand.toLowerCase().contains("coolpad")) : Boolean.valueOf(false);
        }
        return isCoolpad.booleanValue();
    }

    public static boolean isEmui() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("isEmui", "()Z", null, new Object[0])) != null) {
            return ((Boolean) result.value).booleanValue();
        }
        Boolean cached = isEmui;
        if (cached != null) {
            return cached.booleanValue();
        }
        try {
            // Build.getString(String) is not public, hence getDeclaredMethod plus setAccessible
            // before invoking it statically with the property name.
            Method declaredMethod = Build.class.getDeclaredMethod("getString", new Class[]{String.class});
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[]{"ro.build.version.emui"});
            // A null, non-String, empty or unknown result all count as false.
            boolean emui = (!(invoke instanceof String) || StringUtils.isEmpty((String) invoke) || "unknown".equals(invoke)) ? false : true;
            isEmui = Boolean.valueOf(emui);
            return emui;
        } catch (Throwable ignored) {
            // Any reflection failure is cached as false, so the lookup is not retried in this
            // process.
            isEmui = Boolean.valueOf(false);
            return false;
        }
    }

    public static boolean isLocalPackage() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // True when the application package name contains local anywhere, e.g. a.b.local or
        // a.localx.b.
        return (iFixer == null || (result = iFixer.fix("isLocalPackage", "()Z", null, new Object[0])) == null) ? AbsApplication.getAppContext().getPackageName().contains("local") : ((Boolean) result.value).booleanValue();
    }

    public static boolean isNetProxy(Context context) {
        IFixer iFixer = __fixer_ly06__;
        int port = -1;
        String host = null;
        FixerResult result;
        if (iFixer == null || (result = iFixer.fix("isNetProxy", "(Landroid/content/Context;)Z", null, new Object[]{context})) == null) {
            try {
                // From API 14 the proxy comes from the JVM properties http.proxyHost and
                // http.proxyPort; a missing port becomes -1 so parseInt never gets null.
                if (Build.VERSION.SDK_INT >= 14) {
                    host = System.getProperty("http.proxyHost");
                    String property = System.getProperty("http.proxyPort");
                    if (property == null) {
                        property = "-1";
                    }
                    // A non-numeric port makes parseInt throw; the catch keeps port at -1, so the
                    // method returns false even with a host set.
                    port = Integer.parseInt(property);
                } else {
                    host = Proxy.getHost(context);
                    port = Proxy.getPort(context);
                }
            } catch (Throwable ignored) {
            }
            return (TextUtils.isEmpty(host) || port == -1) ? false : true;
        } else {
            return ((Boolean) result.value).booleanValue();
        }
    }

    /**
     * Same reflective property check as isEmui, but the result is a boxed Boolean and the fixer's
     * value is passed through without unboxing.
     */
    public static Boolean isVivo() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("isVivo", "()Ljava/lang/Boolean;", null, new Object[0])) != null) {
            return (Boolean) result.value;
        }
        Boolean cached = isVivo;
        if (cached != null) {
            return cached;
        }
        try {
            Method declaredMethod = Build.class.getDeclaredMethod("getString", new Class[]{String.class});
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[]{"ro.vivo.os.version"});
            boolean vivo = (!(invoke instanceof String) || StringUtils.isEmpty((String) invoke) || "unknown".equals(invoke)) ? false : true;
            isVivo = Boolean.valueOf(vivo);
            return Boolean.valueOf(vivo);
        } catch (Throwable ignored) {
            isVivo = Boolean.valueOf(false);
            return false;
        }
    }

    public static boolean isYunOS() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("isYunOS", "()Z", null, new Object[0])) != null) {
            return ((Boolean) result.value).booleanValue();
        }
        if (sIsYunOS == null) {
            try {
                // System.getProperty reads this process's Java system properties; a non-empty
                // value caches true, a null or empty one false.
                sIsYunOS = Boolean.valueOf(!TextUtils.isEmpty(System.getProperty("ro.yunos.version")));
            } catch (Throwable ignored) {
                sIsYunOS = Boolean.valueOf(false);
            }
        }
        return sIsYunOS.booleanValue();
    }

    public static void killProcess() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("killProcess", "()V", null, new Object[0]) == null) {
            // Exits with status 0 unless the fixer handled the call; nothing else runs first in
            // this method.
            System.exit(0);
        }
    }

    public static <T extends CharSequence> T optVal(T value, T fallback) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        if (iFixer != null && (result = iFixer.fix("optVal", "(Ljava/lang/CharSequence;Ljava/lang/CharSequence;)Ljava/lang/CharSequence;", null, new Object[]{value, fallback})) != null) {
            return (T) ((CharSequence) result.value);
        }
        // TextUtils.isEmpty treats null and zero length alike, so optVal("", "n/a") and
        // optVal(null, "n/a") give n/a while a single space is kept; fallback itself is not
        // checked.
        if (TextUtils.isEmpty(value)) {
            value = fallback;
        }
        return value;
    }

    public static void restartApp() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("restartApp", "()V", null, new Object[0]) == null) {
            try {
                List<Activity> activityStack = ActivityStack.getActivityStack();
                Class launchClass = AbsApplication.getInst().getLaunchClass();
                // Stops one short of the end, so the activity at the last index is never finished
                // here; instances of the launch class are also kept.
                for (int index = 0; index < activityStack.size() - 1; index++) {
                    Activity activity = activityStack.get(index);
                    // When getLaunchClass returns null this condition is always false and no
                    // activity is finished.
                    if (!(launchClass == null || launchClass.isInstance(activity))) {
                        activity.finish();
                    }
                }
                // The relaunch runs 200 ms later on the main handler, after the finish calls above
                // have been issued.
                AbsApplication.getMainHandler().postDelayed(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            try {
                                Context application = GlobalContext.getApplication();
                                // If the returned intent were null, addFlags would throw and the
                                // catch below would swallow it, leaving the process alive and not
                                // relaunched.
                                Intent launchIntentForPackage = ToolUtils.getLaunchIntentForPackage(application, application.getPackageName());
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                application.startActivity(launchIntentForPackage);
                                // The process is killed only after startActivity has returned, so
                                // the launch request has already been handed to the system.
                                android.os.Process.killProcess(android.os.Process.myPid());
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }, 200);
            } catch (Throwable ignored) {
            }
        }
    }

    @Deprecated
    public static void restartAppAlarm(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("restartAppAlarm", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            // A null launch intent means nothing is scheduled and the process is not killed.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent activity = PendingIntent.getActivity(context, 1, launchIntentForPackage, 0);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The alarm, type 0 (RTC_WAKEUP) 500 ms ahead, is set only from API 19; on older
                // versions the process is still killed below with nothing scheduled to start it
                // again.
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setExact(0, System.currentTimeMillis() + 500, activity);
                }
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    public static Activity safeCastActivity(Context context) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        return (iFixer == null || (result = iFixer.fix("safeCastActivity", "(Landroid/content/Context;)Landroid/app/Activity;", null, new Object[]{context})) == null) ? XGUIUtils.safeCastActivity(context) : (Activity) result.value;
    }

    public static void safeClose(Closeable closeable) {
        IFixer iFixer = __fixer_ly06__;
        // A null closeable is skipped and any Exception from close is swallowed, so callers get no
        // sign that closing failed.
        if ((iFixer == null || iFixer.fix("safeClose", "(Ljava/io/Closeable;)V", null, new Object[]{closeable}) == null) && closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
