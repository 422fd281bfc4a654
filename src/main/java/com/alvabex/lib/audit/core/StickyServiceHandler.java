/*
 * Acts as a dynamic-proxy handler around an activity-manager object, forwarding every call to
 * target. When a service reports it finished a start command with a sticky-style result, the
 * handler finds the service's class name through the ActivityThread services map. Unless the
 * whitelist holds that name, it rewrites the result to START_NOT_STICKY before forwarding. Each
 * method first consults the volatile fixer and returns the fixer's result when it gives one.
 */
package com.alvabex.lib.audit.core;

import android.app.Service;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.lib.audit.AuditManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * 拦截serviceDoneExecuting方法，强制使用START_NOT_STICKY
 */
class StickyServiceHandler implements InvocationHandler {

    /**
     * Checked first by every method; a non-null result replaces that method's own logic.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * The real object every intercepted call is forwarded to.
     */
    protected Object target;

    public StickyServiceHandler(Object target) {
        this.target = target;
    }

    /**
     * Returns null when mServices is not a Map or the token maps to no Service. Reflection
     * failures propagate to invoke, which swallows them.
     */
    private String getServiceClassName(Object token) throws Exception {
        final IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            final FixerResult result = fixer.fix("getServiceClassName",
                "(Ljava/lang/Object;)Ljava/lang/String;", this, new Object[]{token});
            if (result != null) {
                return (String) result.value;
            }
        }

        final Class<?> cls = ClassLoaderHelper.forName("android.app.ActivityThread");
        final Method currentActivityThread = cls.getDeclaredMethod("currentActivityThread");
        currentActivityThread.setAccessible(true);
        final Object activityThread = currentActivityThread.invoke(null);

        final Field mService = cls.getDeclaredField("mServices");
        mService.setAccessible(true);

        Object services = mService.get(activityThread);
        if (services instanceof Map) {
            Object service = ((Map) services).get(token);
            if (service instanceof Service) {
                final Field mClassName = Service.class.getDeclaredField("mClassName");
                mClassName.setAccessible(true);
                return (String) mClassName.get(service);
            }
        }
        return null;
    }

    /**
     * Returns true when the result should be overridden. For example, a whitelist of {a.B} with
     * name a.B gives false, and a null whitelist gives true for every name.
     */
    private boolean isHandleStickyService(String serviceClassName) {
        final IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            final FixerResult result = fixer.fix("isHandleStickyService",
                "(Ljava/lang/String;)Z", this, new Object[]{serviceClassName});
            if (result != null) {
                return (Boolean) result.value;
            }
        }

        Set<String> whitelist = AuditManager.config.getWhitelist();
        if (whitelist != null) {
            return !whitelist.contains(serviceClassName);
        }
        return true;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        final IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            final FixerResult result = fixer.fix("invoke",
                "(Ljava/lang/Object;Ljava/lang/reflect/Method;[Ljava/lang/Object;)Ljava/lang/Object;",
                this, new Object[]{proxy, method, args});
            if (result != null) {
                return (Object) result.value;
            }
        }
        // Failures while inspecting or rewriting arguments are ignored so the call is still
        // forwarded. The cheap name and argument checks run before the reflective class-name
        // lookup, which happens only when they all pass.
        try {
            String name = method.getName();
            // args[1] == 1: the service finished a start command
            if (name.equals("serviceDoneExecuting")
                && args.length == 4
                && (int) args[1] == 1
                && (int) args[3] < Service.START_NOT_STICKY
                && isHandleStickyService(getServiceClassName(args[0]))) {
                // START_NOT_STICKY is 2, so START_STICKY (1) and START_STICKY_COMPATIBILITY (0)
                // become 2, while START_REDELIVER_INTENT (3) is left unchanged.
                args[3] = Service.START_NOT_STICKY;
            }
        } catch (Exception ignore) {
        }
        try {
            // Passes args, possibly rewritten in place above.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception so callers see it rather than the reflection
            // wrapper.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
