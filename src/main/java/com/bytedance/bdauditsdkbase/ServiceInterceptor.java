/*
 * Tracks the app's own started and bound services and, once onTaskRemoved fires, tears them down
 * and blocks further same-package starts. onStartSevice and onBindSevice record intents and
 * connections while interception is enabled. onTaskRemoved sets closed, unbinds each recorded
 * connection through activityManager's unbindService, then stops each recorded intent through the
 * policy context. needIntercept reports true for same-package components only after closed is set,
 * and tryRedirect rewrites listed component classes to MainProcess counterparts. activityManager
 * is assigned from outside this class; while it is null, onTaskRemoved only sets closed.
 */
package com.bytedance.bdauditsdkbase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class ServiceInterceptor {
    private static volatile IFixer fixerHolder;

    /**
     * Never reset in this class; once true, needIntercept returns true for every later
     * same-package service request while interception stays enabled.
     */
    public static volatile boolean closed = false;

    /**
     * all started services
     */
    public static Set<Intent> startedServices = new CopyOnWriteArraySet<>();

    /**
     * key Intent.toString, value service connection
     */
    public static Map<String, Object> boundConnections = new ConcurrentHashMap<>();

    /**
     * IActivityManager object that unbindService is invoked on; cleared after a teardown finishes
     * without exception.
     */
    public static Object activityManager = null;

    /**
     * closed is set before the null and emptiness checks, so blocking starts even when there is
     * nothing to tear down. Connections are unbound before intents are stopped. Both loops iterate
     * over snapshot copies so entries can be removed from the shared collections while iterating.
     * An exception aborts the teardown and is reported, leaving the remaining entries recorded and
     * activityManager set.
     */
    public static synchronized void onTaskRemoved() {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("onTaskRemoved", "()V", null, new Object[0]) != null) {
            return;
        }

        if (!AntiSurvivalPolicy.policy.enableIntercept()) {
            return;
        }

        closed = true;

        if (activityManager == null) {
            return;
        }

        if (boundConnections.isEmpty() && startedServices.isEmpty()) {
            return;
        }

        try {
            Class serviceConnectionClass = ClassLoaderHelper.forName("android.app.IServiceConnection");
            // Resolves IActivityManager.unbindService(IServiceConnection) by reflection;
            // activityManager is the receiver it is invoked on.
            Method unbindServiceMethod = ClassLoaderHelper.forName("android.app.IActivityManager").getDeclaredMethod("unbindService", serviceConnectionClass);

            // unbind service only needs IActivityManager and IServiceConnection
            Map<String, Object> sLocalconnections = new HashMap<>(boundConnections);
            for (String key : sLocalconnections.keySet()) {
                if (AntiSurvivalPolicy.policy.enableLog()) {
                    AntiSurvivalPolicy.policy.log("force unbind service " + key);
                }
                Object conn = sLocalconnections.get(key);
                // Each entry is removed only after its unbind call returns normally.
                unbindServiceMethod.invoke(activityManager, conn);
                boundConnections.remove(key);
            }

            // should stop after unbind
            Set<Intent> locals = new HashSet<>(startedServices);
            for (Intent intent : locals) {
                if (AntiSurvivalPolicy.policy.enableLog()) {
                    AntiSurvivalPolicy.policy.log("force stop service " + intent);
                }
                // Stops through the context that AntiSurvivalHook.init stored.
                AntiSurvivalPolicy.policy.getContext().stopService(intent);
                startedServices.remove(intent);
            }

            activityManager = null;
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            AntiSurvivalPolicy.policy.reportException(e);
        }
    }


    /**
     * Intent does not override equals, so only the same Intent object added twice is stored once;
     * equal but distinct intents are all kept.
     */
    public static synchronized void onStartSevice(Intent intent) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("onStartSevice", "(Landroid/content/Intent;)V", null, new Object[]{intent}) != null) {
            return;
        }

        if (!AntiSurvivalPolicy.policy.enableIntercept()) {
            return;
        }

        startedServices.add(intent);
    }

    /**
     * Keyed by intent.toString(), so a later bind whose intent prints the same text replaces the
     * earlier connection.
     */
    public static synchronized void onBindSevice(Intent intent, Object serviceConnection) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("onBindSevice", "(Landroid/content/Intent;Ljava/lang/Object;)V", null, new Object[]{intent, serviceConnection}) != null) {
            return;
        }

        if (!AntiSurvivalPolicy.policy.enableIntercept()) {
            return;
        }

        boundConnections.put(intent.toString(), serviceConnection);
    }


    /**
     * Returns true only when interception is enabled, both arguments are non-null, the intent
     * names an explicit component in the caller's own package, and closed is set. For example,
     * after onTaskRemoved a start of this app's own service returns true, while a service in
     * another package returns false.
     */
    public static boolean needIntercept(Context context, Intent intent) {
        IFixer fixer = fixerHolder;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("needIntercept", "(Landroid/content/Context;Landroid/content/Intent;)Z", null, new Object[]{context, intent});
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        if (!AntiSurvivalPolicy.policy.enableIntercept()) {
            return false;
        }

        if (context == null || intent == null) {
            return false;
        }

        ComponentName componentName = intent.getComponent();
        if (componentName == null) {
            return false;
        }
        String className = componentName.getClassName();

        // ignore services of other apps
        boolean needIntercept =  (componentName != null && TextUtils.equals(context.getPackageName(), componentName.getPackageName()));
        if (!needIntercept) {
            return false;
        }

        if (closed) {
            if (AntiSurvivalPolicy.policy.enableLog()) {
                // The new RuntimeException only captures the caller's stack for the log line; it
                // is never thrown.
                AntiSurvivalPolicy.policy.log("intercept closedService " + className + " "+ StackTraces.getStackTrace(new RuntimeException()));
            }
            return true;
        }

        return false;
    }


    /**
     * Mutates the intent in place: a same-package component whose class appears in the table below
     * gets the matching MainProcess class in the caller's package. For example, a class ending in
     * NotifyService becomes MainProcessNotifyService. Unlisted classes, other packages, and
     * implicit intents are left as they are.
     */
    public static void tryRedirect(Context context, Intent intent) {
        IFixer fixer = fixerHolder;
        if (fixer != null && fixer.fix("tryRedirect", "(Landroid/content/Context;Landroid/content/Intent;)V", null, new Object[]{context, intent}) != null) {
            return;
        }

        if (!AntiSurvivalPolicy.policy.enableIntercept()) {
            return;
        }

        if (context == null || intent == null) {
            return;
        }

        ComponentName componentName = intent.getComponent();
        if (componentName == null) {
            return;
        }
        String className = componentName.getClassName();

        // ignore services of other apps
        boolean needIntercept =  (componentName != null && TextUtils.equals(context.getPackageName(), componentName.getPackageName()));
        if (!needIntercept) {
            return;
        }

        ComponentName redirectComponent = null;
        if (TextUtils.equals(className, "com.bytedance.common.wschannel.server.WsChannelService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessWsChannelService");
        } else if (TextUtils.equals(className, "com.bytedance.common.wschannel.server.WsClientService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessWsClientService");
        } else if (TextUtils.equals(className, "com.taobao.accs.ChannelService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessChannelService");
        } else if (TextUtils.equals(className, "com.bytedance.common.process.service.CrossProcessServiceForPushService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessCrossProcessServiceForPushService");
        }
        else if (TextUtils.equals(className, "com.ss.android.message.NotifyService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessNotifyService");
        }
        else if (TextUtils.equals(className, "com.taobao.accs.data.MsgDistributeService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessMsgDistributeService");
        }
        else if (TextUtils.equals(className, "com.xiaomi.push.service.XMPushService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessXMPushService");
        }
        else if (TextUtils.equals(className, "com.ss.android.message.log.LogService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessLogService");
        }
        else if (TextUtils.equals(className, "com.umeng.message.UmengIntentService")) {
            redirectComponent = new ComponentName(context, "com.bytedance.bdauditsdkbase.keepalive.MainProcessUmengIntentService");
        }

        if (redirectComponent != null) {
            if (AntiSurvivalPolicy.policy.enableLog()) {
                AntiSurvivalPolicy.policy.log("redirect service " + className);
            }
            intent.setComponent(redirectComponent);
        }
    }

}
