/*
 * Looks up classes, constructors and methods by reflection. Each call is first offered to an
 * optional IFixer hook, and a non-null result from it is returned as is. Otherwise, on API level
 * 29 and above, the lookup runs through Method handles to Class's own lookup methods, which are
 * resolved once in the static initializer. A null handle or a null result falls back to the direct
 * call.
 */
package com.bytedance.common.jato.reflect;

import android.os.Build;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Read once per call into a local, so a concurrent change cannot null it between the check and
     * the call; null means no interception.
     */
    private static volatile IFixer __fixer_ly06__;
    private static Method declaredFieldMethod;
    private static Method declaredMethodMethod;
    private static Method declaredConstructorMethod;
    private static Method forNameMethod;

    static {
        // If one lookup throws, the handles assigned before it stay set and the rest stay null, so
        // each method checks its own handle.
        try {
            declaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            declaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            declaredConstructorMethod = Class.class.getDeclaredMethod("getDeclaredConstructor", Class[].class);
            forNameMethod = Class.class.getDeclaredMethod("forName", String.class);
        } catch (Throwable t) {
            // Handles stay null; callers fall back to direct reflection
        }
    }

    public static Class<?> loadClass(String className) throws Exception {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getClass", "(Ljava/lang/String;)Ljava/lang/Class;", null, new Object[]{className})) != null) {
            return (Class) fix.value;
        }
        Class<?> clazz = null;
        if (Build.VERSION.SDK_INT >= 29 && forNameMethod != null) {
            // forName is static, so the receiver is null; an exception raised inside it arrives
            // wrapped in InvocationTargetException and is thrown, not sent to the fallback.
            clazz = (Class) forNameMethod.invoke(null, className);
        }
        if (clazz == null) {
            return ClassLoaderHelper.forName(className);
        }
        return clazz;
    }

    public static Constructor getConstructor(Class<?> clazz, Class<?>... paramTypes) throws Exception {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getConstructor", "(Ljava/lang/Class;[Ljava/lang/Class;)Ljava/lang/reflect/Constructor;", null, new Object[]{clazz, paramTypes})) != null) {
            return (Constructor) fix.value;
        }
        Constructor<?> constructor = null;
        if (Build.VERSION.SDK_INT >= 29 && declaredConstructorMethod != null) {
            // The Class array is wrapped in an Object array so that invoke passes it as one
            // argument instead of spreading it; for paramTypes {String, int} the handle receives
            // the single array.
            constructor = (Constructor) declaredConstructorMethod.invoke(clazz, new Object[]{paramTypes});
        }
        if (constructor == null) {
            return clazz.getDeclaredConstructor(paramTypes);
        }
        return constructor;
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... paramTypes) throws Exception {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("getMethod", "(Ljava/lang/Class;Ljava/lang/String;[Ljava/lang/Class;)Ljava/lang/reflect/Method;", null, new Object[]{clazz, methodName, paramTypes})) != null) {
            return (Method) fix.value;
        }
        Method method = null;
        if (Build.VERSION.SDK_INT >= 29 && declaredMethodMethod != null) {
            method = (Method) declaredMethodMethod.invoke(clazz, methodName, paramTypes);
        }
        if (method == null) {
            return clazz.getDeclaredMethod(methodName, paramTypes);
        }
        return method;
    }
}
