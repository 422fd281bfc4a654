package com.alvabex.base.common;

import android.app.Instrumentation;

import com.alvabex.base.extension.error.ErrorReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Takes the place of the process's Instrumentation (set up by the framework in ActivityThread),
 * so that exceptions the framework hands to Instrumentation while running components are reported
 * before the default handling. A test or tool instrumentation (any subclass) is left in place.
 */
public class XGInstrumentation extends Instrumentation {
    private static boolean sInstalled;

    public static synchronized void init() {
        if (sInstalled) {
            return;
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method current = activityThreadClass.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object activityThread = current.invoke(null);
            if (activityThread == null) {
                return;
            }
            Field field = activityThreadClass.getDeclaredField("mInstrumentation");
            field.setAccessible(true);
            Object original = field.get(activityThread);
            if (original == null || original.getClass() != Instrumentation.class) {
                return;
            }
            XGInstrumentation replacement = new XGInstrumentation();
            copyState((Instrumentation) original, replacement);
            field.set(activityThread, replacement);
            sInstalled = true;
        } catch (Throwable t) {
            // The platform keeps its own Instrumentation.
        }
    }

    // The framework initialised the original (its thread, context, component name); the
    // replacement takes the same state.
    private static void copyState(Instrumentation from, Instrumentation to) throws IllegalAccessException {
        for (Field f : Instrumentation.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            f.set(to, f.get(from));
        }
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        ErrorReporter.report(e);
        return super.onException(obj, e);
    }
}
