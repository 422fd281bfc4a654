/*
 * Creates a dynamic proxy with Proxy.newProxyInstance after offering the call to the static
 * IFixer, whose non-null FixerResult value is returned instead. Whatever Proxy.newProxyInstance
 * throws, such as IllegalArgumentException for an interface the loader cannot see, reaches the
 * caller unchanged.
 */
package com.alvabex.jupiter;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ProxyHelper {
    private static volatile IFixer __fixer_ly06__;

    public static Object newProxyInstance(ClassLoader loader, Class<?>[] interfaces, InvocationHandler h) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("newProxyInstance", "(Ljava/lang/ClassLoader;[Ljava/lang/Class;Ljava/lang/reflect/InvocationHandler;)Ljava/lang/Object;", null, new Object[]{loader, interfaces, h});
            if (fix != null) {
                // The fixer's value is returned as is, with no check that it implements the
                // interfaces.
                return fix.value;
            }
        }
        if (interfaces != null) {
            try {
                int length = interfaces.length;
            } catch (Throwable t) {
                ExceptionMonitor.ensureNotReachHere(t, "ProxyHelperException");
            }
        }
        return Proxy.newProxyInstance(loader, interfaces, h);
    }
}
