/*
 * Wraps an object in a dynamic proxy that reaches it only through a weak reference. wrap gathers
 * the class's interfaces with TypeUtils.getInterfaces and builds the proxy via
 * ProxyHelper.newProxyInstance with a WrapperHandler; with no interfaces, or on any throwable, the
 * object itself comes back. After the object is collected, each proxy call returns
 * TypeUtils.defaultValueForPrimitiveOrWrapper for the method's return type. Both wrap and invoke
 * first defer to their class's __fixer_ly06__ when it returns a non-null result.
 */
package com.alvabex.utility;

import com.alvabex.jupiter.ProxyHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class WeakReferenceWrapper {
    private static volatile IFixer __fixer_ly06__;

    private WeakReferenceWrapper() {
    }

    public static <T> T wrap(final T instance) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("wrap", "(Ljava/lang/Object;)Ljava/lang/Object;", null, new Object[]{instance});
            if (result != null) {
                return (T) result.value;
            }
        }
        if (instance == null) {
            return null;
        }
        try {
            final Class  sourceCls = instance.getClass();
            final Class[] interfaces = TypeUtils.getInterfaces(sourceCls);
            // Only interfaces can be proxied, so an object with none is returned as is and stays
            // strongly held by the caller.
            if (interfaces == null || interfaces.length <= 0) {
                return instance;
            }
            Object proxye  = ProxyHelper.newProxyInstance(
                    sourceCls.getClassLoader(),
                    interfaces,
                    new WrapperHandler<T>(instance));
            return (T) proxye;
        } catch (Throwable e) {
            // fall back to the unwrapped instance
        }
        return instance;
    }

    private static class WrapperHandler<T>  implements InvocationHandler {
        private static volatile IFixer __fixer_ly06__;
        /**
         * Nothing reachable from the proxy holds the object strongly; the caller must keep it
         * elsewhere for calls to keep reaching it.
         */
        private WeakReference<T> reference;

        WrapperHandler(final T  instance) {
            reference = new WeakReference<>(instance);
        }

        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult result = fixer.fix("invoke",
                        "(Ljava/lang/Object;Ljava/lang/reflect/Method;[Ljava/lang/Object;)Ljava/lang/Object;", this,
                        new Object[]{proxy, method, args});
                if (result != null) {
                    return result.value;
                }
            }
            // Read once into a local so the object cannot be collected between the null check and
            // the call.
            T instance = reference.get();
            if (instance == null) {
                Class returnType = method.getReturnType();
                return TypeUtils.defaultValueForPrimitiveOrWrapper(returnType);
            } else {
                // Exceptions from the target arrive wrapped in InvocationTargetException and are
                // unwrapped so the original exception reaches the caller.
                try {
                    return method.invoke(instance, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() != null ? e.getCause() : e;
                }
            }
        }
    }
}
