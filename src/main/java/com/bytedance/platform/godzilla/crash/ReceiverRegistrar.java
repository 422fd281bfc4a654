/*
 * Registers a BroadcastReceiver on API 21 and 22 by calling the activity manager's
 * registerReceiver through reflection. On every other level, or when a reflective step fails, it
 * registers through the base context of a ContextWrapper instead. registerReceiver3 drives the
 * work: getIIntentReceiver builds the receiver binder from getOuterContext and getPackageInfo,
 * while getAmsObject and getUserId supply the call target and the user. Reflected objects and
 * results are cached in static fields after their first success. Caught reflective exceptions and
 * some null results OR a bit into errorFlags instead of throwing. Every method first offers its
 * call to the fixer field, and a non-null result from it replaces the method's own work.
 */
package com.bytedance.platform.godzilla.crash;

import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.bytedance.platform.godzilla.utils.ActivityThreadHelper;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * All state is static and shared by every caller, so one cached value serves every context passed
 * in.
 */
public final class ReceiverRegistrar {
    /**
     * Read once into a local at the start of each method; when it is set and its fix call returns
     * non-null, that result's value is returned and the method's own work is skipped.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Activity manager proxy read from ActivityManagerNative.gDefault; it stays null until a read
     * of mInstance yields a value, so the lookup is retried on later calls until then.
     */
    private static Object amsObject;
    /**
     * First public method named registerReceiver on ActivityManagerNative, resolved once and then
     * reused for every registration.
     */
    private static Method registerReceiverMethod;

    /**
     * ContextImpl.getOuterContext, resolved and made accessible once.
     */
    private static Method getOuterContextMethod;

    /**
     * -1 means not yet resolved; getUserId stores the first non-negative value and returns it for
     * all later contexts.
     */
    private static int userId = -1;

    /**
     * LoadedApk taken from the first context's ContextImpl.mPackageInfo and reused for every later
     * context.
     */
    private static Object packageInfo;

    // Bit mask recording which reflective step failed
    private static int errorFlags = 0;

    /**
     * Returns what the chosen registration returns: the matching sticky intent, or null. The
     * context must be a ContextWrapper, because the fallback casts it and any other Context raises
     * ClassCastException. Caught failures on the reflective path are recorded in errorFlags, never
     * thrown, and control then drops to the fallback.
     */
    public static Intent registerReceiver3(BroadcastReceiver receiver,
                                           IntentFilter filter, Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("registerReceiver",
                    "(Landroid/content/BroadcastReceiver;Landroid/content/IntentFilter;Landroid/content/Context;)Landroid/content/Intent;",
                    null, new Object[]{receiver, filter, context});
            if (result != null) {
                return (Intent) result.value;
            }
        }
        // On API 21 and 22 register directly through the activity manager
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // Null means the dispatcher could not be built; the method then skips to the
                // fallback without setting a bit itself.
                Object iIntentReceiver = getIIntentReceiver(receiver, context);
                if (iIntentReceiver != null) {
                    if (registerReceiverMethod == null) {
                        Class amnClass = ClassLoaderHelper
                                .forName("android.app.ActivityManagerNative");
                        // Matched by name alone, so the invoke below passes its six arguments to
                        // whichever overload comes first.
                        for (Method method : amnClass.getMethods()) {
                            if (method.getName().equals("registerReceiver")) {
                                registerReceiverMethod = method;
                                break;

                            }
                        }
                    }

                    if (registerReceiverMethod != null) {
                        // This local shadows the static field; getAmsObject fills that field as a
                        // side effect.
                        Object amsObject = getAmsObject();
                        if (amsObject == null) {
                            errorFlags |= 0x8000;
                        }
                        Object mainThread = ActivityThreadHelper.getApplicationThread();
                        if (mainThread == null) {
                            errorFlags |= 0x10000;
                        }
                        int userId = getUserId(context);
                        if (userId < 0) {
                            errorFlags |= 0x10000;
                        }
                        // All three must be present; when any is missing its bit is already set
                        // and control falls to the base-context call.
                        if (amsObject != null && mainThread != null && userId >= 0) {
                            // Arguments in order: application thread, calling package name,
                            // receiver binder, filter, null, user id.
                            return (Intent) registerReceiverMethod.invoke(amsObject,
                                    mainThread, context.getPackageName(), iIntentReceiver, filter,
                                    null, userId);
                        }
                    } else {
                        errorFlags |= 0x20000;
                    }
                }
            } catch (ClassNotFoundException e) {
                errorFlags |= 0x40000;
            } catch (IllegalAccessException e) {
                errorFlags |= 0x80000;
            } catch (InvocationTargetException e) {
                errorFlags |= 0x100000;
            }
        }
        // Fallback for other API levels and for every failure above; calling on getBaseContext
        // bypasses any registerReceiver override in the wrapper subclass.
        return ((ContextWrapper) context).getBaseContext().registerReceiver(receiver, filter);
    }

    /**
     * Reads the static gDefault of ActivityManagerNative, then that object's mInstance field, and
     * caches the result. If mInstance is still null, the cache stays empty and the next call
     * repeats the lookup. The method is package-private, so other classes in this package can
     * reuse the proxy.
     */
    static Object getAmsObject() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAMSObject", "()Ljava/lang/Object;", null, new Object[0]);
            if (result != null) {
                return result.value;
            }
        }
        try {
            if (amsObject == null) {
                Class activityManagerClass = ClassLoaderHelper
                        .forName("android.app.ActivityManagerNative");
                Field defaultField = activityManagerClass.getDeclaredField("gDefault");
                defaultField.setAccessible(true);
                // gDefault is static, hence the null receiver object.
                Object defaultObj = defaultField.get(null);

                Class singletonClass = ClassLoaderHelper
                        .forName("android.util.Singleton");

                Field instanceField = singletonClass.getDeclaredField("mInstance");
                instanceField.setAccessible(true);
                // Reading mInstance directly calls no method on the singleton, so it never creates
                // the instance; it returns whatever is already stored.
                amsObject = instanceField.get(defaultObj);
            }
            return amsObject;
        } catch (ClassNotFoundException e) {
            errorFlags |= 0x200000;
        } catch (NoSuchFieldException e) {
            errorFlags |= 0x400000;
        } catch (IllegalAccessException e) {
            errorFlags |= 0x800000;
        }
        return null;
    }

    /**
     * Asks LoadedApk.getReceiverDispatcher for the binder-side object wrapping the given receiver,
     * using the main-thread handler and instrumentation from ActivityThreadHelper. The reflective
     * method is looked up again on each call rather than cached. Returns null when any of the four
     * inputs is null or a caught reflective step fails.
     */
    private static Object getIIntentReceiver(BroadcastReceiver receiver, Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getIIntentReceiver",
                    "(Landroid/content/BroadcastReceiver;Landroid/content/Context;)Ljava/lang/Object;", null,
                    new Object[]{receiver, context});
            if (result != null) {
                return result.value;
            }
        }
        try {
            // 反射方法，获取 LoadedApk.ReceiverDispatcher.InnerReceiver
            Class loadedApkClass = ClassLoaderHelper
                    .forName("android.app.LoadedApk");
            Method getReceiverDispatcherMethod = loadedApkClass.getDeclaredMethod(
                    "getReceiverDispatcher", BroadcastReceiver.class, Context.class,
                    Handler.class, Instrumentation.class, boolean.class);
            getReceiverDispatcherMethod.setAccessible(true);

            Handler handler = (Handler) ActivityThreadHelper.getHandler();
            Instrumentation instrumentation = (Instrumentation) ActivityThreadHelper.getInstrumentation();

            Context outerContext = getOuterContext(context);
            Object packageInfo = getPackageInfo(context);

            // A null input here sets no bit, so errorFlags shows only exception failures from this
            // method.
            if (handler != null && instrumentation != null &&
                    outerContext != null && packageInfo != null) {
                return getReceiverDispatcherMethod.invoke(packageInfo, receiver, outerContext,
                        handler, instrumentation, true);
            }
        } catch (ClassNotFoundException e) {
            errorFlags |= 0x800;
        } catch (InvocationTargetException e) {
            errorFlags |= 0x1000;
        } catch (NoSuchMethodException e) {
            errorFlags |= 0x2000;
        } catch (IllegalAccessException e) {
            errorFlags |= 0x4000;
        }
        return null;
    }

    /**
     * Reads ContextImpl.mPackageInfo from the wrapper's base context only while the cache is
     * empty. After that, the cached value is returned and the context argument is ignored.
     */
    private static Object getPackageInfo(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getPackageInfo", "(Landroid/content/Context;)Ljava/lang/Object;", null,
                    new Object[]{context});
            if (result != null) {
                return result.value;
            }
        }
        try {
            if (packageInfo == null) {
                Class contextImplClass = ClassLoaderHelper
                        .forName("android.app.ContextImpl");
                Field packageInfoField = contextImplClass
                        .getDeclaredField("mPackageInfo");
                packageInfoField.setAccessible(true);
                // The cast throws ClassCastException, which is not caught here, when context is
                // not a ContextWrapper; the field read needs the base context to be a ContextImpl.
                packageInfo = packageInfoField.get(((ContextWrapper) context).getBaseContext());
            }
            return packageInfo;
        } catch (ClassNotFoundException e) {
            errorFlags |= 0x1;
        } catch (NoSuchFieldException e) {
            errorFlags |= 0x2;
        } catch (IllegalAccessException e) {
            errorFlags |= 0x4;
        }
        return null;
    }

    /**
     * Invokes the hidden ContextImpl.getOuterContext on the wrapper's base context and returns the
     * context it reports, or null after any caught failure.
     */
    private static Context getOuterContext(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getOuterContext", "(Landroid/content/Context;)Landroid/content/Context;",
                    null, new Object[]{context});
            if (result != null) {
                return (Context) result.value;
            }
        }
        try {
            if (getOuterContextMethod == null) {
                Class contextImplClass = ClassLoaderHelper
                        .forName("android.app.ContextImpl");
                getOuterContextMethod = contextImplClass
                        .getDeclaredMethod("getOuterContext");
                getOuterContextMethod.setAccessible(true);
            }
            // Always true once the lookup above has succeeded, since getDeclaredMethod throws
            // rather than return null.
            if (getOuterContextMethod != null) {
                return (Context) getOuterContextMethod.invoke(
                        ((ContextWrapper) context).getBaseContext());
            }
        } catch (ClassNotFoundException e) {
            errorFlags |= 0x8;
        } catch (IllegalAccessException e) {
            errorFlags |= 0x10;
        } catch (InvocationTargetException e) {
            errorFlags |= 0x20;
        } catch (NoSuchMethodException e) {
            errorFlags |= 0x40;
        }
        return null;
    }

    /**
     * Calls the hidden ContextImpl.getUserId on the base context once and caches the value. It
     * returns -1 after any caught failure, which registerReceiver3 treats as a missing user.
     */
    private static int getUserId(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserId", "(Landroid/content/Context;)I", null, new Object[]{context});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        try {
            // A cached non-negative id skips the reflective call, so every later context gets the
            // first context's user.
            if (userId < 0) {
                Class contextImplClass = ClassLoaderHelper
                        .forName("android.app.ContextImpl");
                Method getUserIdMethod = contextImplClass.getDeclaredMethod("getUserId");
                getUserIdMethod.setAccessible(true);
                userId = (Integer) getUserIdMethod.invoke(
                        ((ContextWrapper) context).getBaseContext());
            }
            return userId;
        } catch (ClassNotFoundException e) {
            errorFlags |= 0x80;
        } catch (IllegalAccessException e) {
            errorFlags |= 0x100;
        } catch (InvocationTargetException e) {
            errorFlags |= 0x200;
        } catch (NoSuchMethodException e) {
            errorFlags |= 0x400;
        }
        return -1;
    }
}
