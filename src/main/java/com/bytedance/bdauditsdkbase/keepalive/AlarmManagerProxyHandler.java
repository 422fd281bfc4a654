/*
 * Wraps the system alarm service binder in a dynamic proxy so that calls through the IAlarmManager
 * interface can be blocked or passed on. The nested factory loads that interface by name, builds a
 * handler from the given binder and returns a proxy implementing it. The handler's constructor
 * turns the binder into an interface object through the Stub's asInterface. Each proxied call
 * checks AntiSurvivalPolicy.policy: with interception on, the call is optionally logged with a
 * stack trace and a default value comes back; otherwise the call goes to the interface object.
 */
package com.bytedance.bdauditsdkbase.keepalive;

import android.os.IBinder;

import com.bytedance.bdauditsdkbase.AntiSurvivalPolicy;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.jupiter.ProxyHelper;
import com.alvabex.utility.TypeUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AlarmManagerProxyHandler implements InvocationHandler {
    /**
     * When this static hook is set and its fix call returns a non-null result, that result's value
     * is returned in place of the method body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Receiver for forwarded calls, set once by the constructor; it stays null if any of the
     * caught reflection failures occurs.
     */
    private Object alarmManager = null;

    public AlarmManagerProxyHandler(Object instance) {
        try {
            Class<?> stub = ClassLoaderHelper.forName("android.app.IAlarmManager$Stub");
            Method asInterface = stub.getDeclaredMethod("asInterface", IBinder.class);
            asInterface.setAccessible(true);
            // The receiver is null because asInterface is static; the raw binder is passed to get
            // an interface object for it.
            alarmManager = asInterface.invoke(null, instance);
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException ignored) {
        }

    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The volatile field is read once into a local so the null check and the fix call use the
        // same hook.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("invoke",
                    "(Ljava/lang/Object;Ljava/lang/reflect/Method;[Ljava/lang/Object;)Ljava/lang/Object;", this,
                    new Object[]{proxy, method, args});
            if (result != null) {
                return (Object) result.value;
            }
        }
        // While interception is on, every method is swallowed and returns null (or a zero value for
        // primitive return types), so nothing reaches the real service.
        if (AntiSurvivalPolicy.policy.enableIntercept()) {
            if (AntiSurvivalPolicy.policy.enableLog()) {
                // The RuntimeException is never thrown; it only captures the current call stack
                // for the log line.
                AntiSurvivalPolicy.policy.log("intercept AlarmManager." + method.getName() + " " + StackTraces.getStackTrace(new RuntimeException()));
            }
            return TypeUtils.defaultValueForPrimitiveOrWrapper(method.getReturnType());
        }
        // Failures of the real call are unwrapped from InvocationTargetException and rethrown.
        try {
            return method.invoke(alarmManager, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    public static class AlarmManagerProxyFactory implements BinderProxyFactory {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public Object createBinderProxy(Object instance) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("createBinderProxy", "(Ljava/lang/Object;)Ljava/lang/Object;", this,
                        new Object[]{instance});
                if (result != null) {
                    return (Object) result.value;
                }
            }
            try {
                Class clz = ClassLoaderHelper.forName("android.app.IAlarmManager");
                InvocationHandler h = new AlarmManagerProxyHandler(instance);
                // The interface's own class loader is used so the generated proxy class can see
                // IAlarmManager.
                return ProxyHelper.newProxyInstance(clz.getClassLoader(), new Class[]{clz}, h);
            } catch (ClassNotFoundException ignored) {

            }
            // Reached only when the interface class cannot be loaded, so the caller gets null
            // instead of a proxy.
            return null;
        }
    }
}
