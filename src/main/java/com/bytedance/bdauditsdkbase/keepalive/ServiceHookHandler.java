/*
 * Acts as a dynamic-proxy InvocationHandler in front of a target object and inspects startService,
 * bindService, bindIsolatedService and serviceDoneExecuting calls before forwarding them. invoke
 * checks each call's argument shape with verifyArgs, and calls that fail that check go straight to
 * target. For start and bind calls, ServiceInterceptor decides whether to block the intent, and
 * otherwise it redirects and records it. For serviceDoneExecuting, the reported start mode may be
 * rewritten to START_NOT_STICKY, or a task removal reported. getServiceClassName resolves a
 * service token through reflection on ActivityThread and caches each lookup in fields.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.app.Service;
import android.content.Intent;

import com.bytedance.bdauditsdkbase.AntiSurvivalPolicy;
import com.bytedance.bdauditsdkbase.ServiceInterceptor;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Proxy handler that audits and may intercept service start, bind and done-executing calls.
 */
public class ServiceHookHandler implements InvocationHandler {
    private static volatile IFixer __fixer_ly06__;
    /**
     * This is the object every forwarded call runs on, and it is also published to
     * ServiceInterceptor.activityManager on each invoke.
     */
    protected Object target;
    /**
     * These reflection results are filled lazily by getServiceClassName and reused afterwards;
     * each stays null until the first lookup that needs it succeeds.
     */
    Class activityThreadClass = null;
    Method currentActivityThreadMethod = null;
    Object activityThread = null;
    Field mServicesField = null;
    /**
     * The mServices value is read once, and later lookups query this same object instead of
     * re-reading the field.
     */
    Object services = null;
    /**
     * This holds the last service found by token, and it is overwritten on every lookup.
     */
    Object service = null;
    Field classNameField = null;

    public ServiceHookHandler(Object base) {
        this.target = base;
    }
    /**
     * Maps a service token to the class name stored in the matching Service's mClassName field, by
     * way of ActivityThread.currentActivityThread().mServices. It returns null when mServices is
     * not a Map or has no Service for the token. Reflection failures propagate to invoke, which
     * reports them.
     */
    private String getServiceClassName(Object token) throws Exception {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getServiceClassName", "(Ljava/lang/Object;)Ljava/lang/String;", this,
                    new Object[]{token});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (activityThreadClass == null) {
            activityThreadClass = ClassLoaderHelper.forName("android.app.ActivityThread");
        }
        if (currentActivityThreadMethod == null) {
            currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
        }
        if (activityThread == null) {
            activityThread = currentActivityThreadMethod.invoke(null);
        }
        if (mServicesField == null) {
            mServicesField = activityThreadClass.getDeclaredField("mServices");
            mServicesField.setAccessible(true);
        }
        if (services == null) {
            services = mServicesField.get(activityThread);
        }
        if (services instanceof Map) {
            // A token missing from the map yields null, which fails the instanceof check and ends
            // in the null return.
            service = ((Map)services).get(token);
            if (service instanceof Service) {
                if (classNameField == null) {
                    classNameField = Service.class.getDeclaredField("mClassName");
                    classNameField.setAccessible(true);
                }
                return (String) classNameField.get(service);
            }
        }
        return null;
    }

    /**
     * Accepts a call only if it has the exact argument count and types that invoke will index and
     * cast, so those casts cannot fail. Any other method name, or a null name, target or argument
     * array, gives false, and the call is then forwarded untouched.
     */
    private boolean verifyArgs(String methodName, Object base, Object[] args) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("verifyArgs", "(Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Z",
                    this, new Object[]{methodName, base, args});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (methodName == null || base == null || args == null) {
            return false;
        }

        switch (methodName) {
            case "serviceDoneExecuting":
                // instanceof Object only tests args[0] for non-null. The Integer checks make the
                // later (int) unboxing of args[1] and args[3] safe. Example: (token, 1, 5, 1)
                // passes, but (token, 1, 5, null) fails.
                return args.length == 4 && args[0] instanceof Object && args[1] instanceof Integer && args[2] instanceof Integer && args[3] instanceof Integer;
            case "bindService":
                // The counts are exact, so a bind call with any other argument count is not
                // inspected. Both bind forms keep the intent at index 2 and the connection at
                // index 4, while startService carries its intent at index 1.
                return args.length == 8 && args[2] instanceof Intent && args[4] != null;
            case "bindIsolatedService":
                return args.length == 9 && args[2] instanceof Intent && args[4] != null;
            case "startService":
                return args.length == 7 && args[1] instanceof Intent;
            default:
                break;
        }

        return false;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("invoke",
                    "(Ljava/lang/Object;Ljava/lang/reflect/Method;[Ljava/lang/Object;)Ljava/lang/Object;", this,
                    new Object[]{proxy, method, args});
            if (result != null) {
                return result.value;
            }
        }
        // This is set before any check, so ServiceInterceptor sees the target even for calls that
        // are not inspected.
        ServiceInterceptor.activityManager = target;
        try {
            String methodName = method.getName();
            if (!verifyArgs(methodName, target, args)) {
                // Uninspected calls return here, and an InvocationTargetException they raise is
                // unwrapped by the matching catch below.
                return method.invoke(target, args);
            }
            if (AntiSurvivalPolicy.policy.enableLog()) {
                AntiSurvivalPolicy.policy.log("process: " + methodName);
            }

            switch (methodName) {
                case "startService":
                    Intent intent = (Intent)args[1];
                    if (AntiSurvivalPolicy.policy.enableLog()) {
                        AntiSurvivalPolicy.policy.log("startService: " + intent.toString() + " " + StackTraces.getStackTrace(new RuntimeException()));
                    }
                    if (ServiceInterceptor.needIntercept(AntiSurvivalPolicy.policy.getContext(), intent)) {
                        String msg = StackTraces.getStackTrace(new RuntimeException());
                        if (AntiSurvivalPolicy.policy.enableLog()) {
                            AntiSurvivalPolicy.policy.log("intercept startService " + intent.toString() + " " + msg);
                        }
                        // An intercepted start returns null and never reaches target. Each
                        // intercepted branch returns its own placeholder (null or 0), which
                        // must suit the return type of the method it replaces.
                        return null;
                    }
                    // This is reached only when needIntercept declines. tryRedirect runs before
                    // onStartSevice, and both receive the same Intent object that is later
                    // forwarded in args.
                    ServiceInterceptor.tryRedirect(AntiSurvivalPolicy.policy.getContext(), intent);
                    ServiceInterceptor.onStartSevice(intent);
                    break;
                case "bindService":
                    intent = (Intent)args[2];
                    Object conn = args[4];
                    if (AntiSurvivalPolicy.policy.enableLog()) {
                        AntiSurvivalPolicy.policy.log("bindService: " + intent.toString() + " " + StackTraces.getStackTrace(new RuntimeException()));
                    }
                    if (ServiceInterceptor.needIntercept(AntiSurvivalPolicy.policy.getContext(), intent)) {
                        String msg = StackTraces.getStackTrace(new RuntimeException());
                        if (AntiSurvivalPolicy.policy.enableLog()) {
                            AntiSurvivalPolicy.policy.log("intercept bindService " + intent.toString() + " " + msg);
                        }
                        // An intercepted bind returns 0, and neither target nor onBindSevice ever
                        // sees it.
                        return 0;
                    }
                    ServiceInterceptor.tryRedirect(AntiSurvivalPolicy.policy.getContext(), intent);
                    ServiceInterceptor.onBindSevice(intent, conn);
                    break;
                case "bindIsolatedService":

                    // This case is handled like bindService; the isolated form has one more
                    // argument, but the intent and connection stay at indices 2 and 4.
                    intent = (Intent)args[2];
                    conn = args[4];
                    if (AntiSurvivalPolicy.policy.enableLog()) {
                        AntiSurvivalPolicy.policy.log("bindIsolatedService: " + intent.toString() + " " + StackTraces.getStackTrace(new RuntimeException()));
                    }
                    if (ServiceInterceptor.needIntercept(AntiSurvivalPolicy.policy.getContext(), intent)) {
                        String msg = StackTraces.getStackTrace(new RuntimeException());
                        if (AntiSurvivalPolicy.policy.enableLog()) {
                            AntiSurvivalPolicy.policy.log("intercept bindIsolatedService " + intent.toString() + " " + msg);
                        }
                        return 0;
                    }
                    ServiceInterceptor.tryRedirect(AntiSurvivalPolicy.policy.getContext(), intent);
                    ServiceInterceptor.onBindSevice(intent, conn);
                    break;
                case "serviceDoneExecuting":
                    if (AntiSurvivalPolicy.policy.enableLog()) {
                        // getServiceClassName runs here only when logging is on, and args[1] and
                        // args[3] are logged as they are.
                        AntiSurvivalPolicy.policy.log("serviceDoneExecuting: " + getServiceClassName(args[0]) + " " + args[1] + " " + args[3]);
                    }
                    // type 1: a start request finished; 1000: task-removed completion
                    if ((int)args[1] == 1) {
                        if ((int)args[3] != 1000) {
                            // Example: args (token, 1, 7, 1) for a service that returned
                            // START_STICKY (1). If the policy lists its class, args[3] becomes
                            // START_NOT_STICKY (2) before forwarding, so target receives the
                            // non-sticky mode.
                            if (AntiSurvivalPolicy.policy.isHandleStickyService(getServiceClassName(args[0]))) {
                                // 改为START_NOT_STICKY
                                args[3] = Service.START_NOT_STICKY;
                            }
                        } else {
                            // Here the args are forwarded unchanged after the task-removal notice.
                            ServiceInterceptor.onTaskRemoved();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (InvocationTargetException e) {
            // Reflection wraps the target's own exception, and rethrowing the cause gives proxy
            // callers the original exception type.
            throw e.getCause() != null ? e.getCause() : e;
        } catch (Exception e) {
            // Any other failure during inspection, such as a reflection error from
            // getServiceClassName, is reported. The call still goes to target with args as they
            // stand, so a failed check does not block the real call.
            AntiSurvivalPolicy.policy.reportException(e);
        }

        try {
            // This is reached after an allowed start or bind, after serviceDoneExecuting handling,
            // or after a reported exception, and args may carry the rewritten start mode.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

}
