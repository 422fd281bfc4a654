package com.bytedance.android.gaia.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.RomUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class InputMethodManagerUtil {
    private static boolean enabled;
    /**
     * When set, every method passes its name, signature and arguments here first, and a non-null
     * result is used instead of the built-in logic.
     */
    private static volatile IFixer __fixer_ly06__;

    static {
        enabled = true;
    }

    private static Activity getActivityFromView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getActivity", "(Landroid/view/View;)Landroid/app/Activity;", null, new Object[]{view});
            if (fix != null) {
                return (Activity) fix.value;
            }
        }
        // Unwraps nested ContextWrapper layers until it finds an Activity, so views inflated with
        // themed or wrapped contexts still map to their activity; a null view gives null.
        Context context = view != null ? view.getContext() : null;
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // A context that is neither an Activity nor a wrapper ends the search, because there
            // is no base context to step to.
            if (!(context instanceof ContextWrapper)) {
                Logger.w("InputMethodManagerUtil", "find non-ContextWrapper in view: " + context);
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void fixMemoryLeakOnDestroy(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tryFixMemoryLeakOnDestroy", "(Landroid/app/Activity;)V", null, new Object[]{activity}) == null) {
            fixMemoryLeak(activity, true);
        }
    }

    // Clears the references the shared InputMethodManager keeps to views of a finishing activity.
    public static void fixMemoryLeak(Activity activity, boolean onlyActivityRefs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryFixMemoryLeak", "(Landroid/app/Activity;Z)V", null, new Object[]{activity, Boolean.valueOf(onlyActivityRefs)}) != null) {
            return;
        }
        // Nothing is done for a null or still-running activity, so calling this from onDestroy
        // during a configuration change without finishing leaves the manager untouched.
        if (enabled && activity != null && activity.isFinishing()) {
            StaticLayoutBuilder.onActivityFinishing(activity);
            try {
                Object inputMethodManager = activity.getSystemService("input_method");
                Field declaredField = InputMethodManager.class.getDeclaredField("sInstance");
                declaredField.setAccessible(true);
                // Only the process-wide instance holds the leaking references
                if (inputMethodManager != declaredField.get(null)) {
                    return;
                }
                // Below API 23 the manager also holds mCurRootView and needs its window focus
                // reset by hand.
                boolean isMarshmallowOrAbove = Build.VERSION.SDK_INT >= 23;
                if (!isMarshmallowOrAbove) {
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mCurRootView");
                    declaredField2.setAccessible(true);
                    Object curRootView = declaredField2.get(inputMethodManager);
                    if (!(curRootView instanceof View)) {
                        return;
                    }
                    // Another activity's root view is kept, and the method ends without clearing
                    // the served-view fields either.
                    if (getActivityFromView((View) curRootView) != activity) {
                        return;
                    }
                    declaredField2.set(inputMethodManager, null);
                }
                // The token is null once the decor view is detached, and then windowDismissed is
                // skipped.
                IBinder windowToken = activity.getWindow().getDecorView().getWindowToken();
                if (windowToken != null) {
                    Method declaredMethod = InputMethodManager.class.getDeclaredMethod("windowDismissed", IBinder.class);
                    declaredMethod.setAccessible(true);
                    declaredMethod.invoke(inputMethodManager, windowToken);
                }
                if (!isMarshmallowOrAbove) {
                    Method declaredMethod2 = InputMethodManager.class.getDeclaredMethod("startGettingWindowFocus", View.class);
                    declaredMethod2.setAccessible(true);
                    declaredMethod2.invoke(inputMethodManager, new Object[]{null});
                }
                Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                servedViewField.setAccessible(true);
                removeRef(servedViewField, inputMethodManager, activity, onlyActivityRefs);
                Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                nextServedViewField.setAccessible(true);
                removeRef(nextServedViewField, inputMethodManager, activity, onlyActivityRefs);
                if (RomUtils.isEmui()) {
                    try {
                        Field lastSrvViewField = InputMethodManager.class.getDeclaredField("mLastSrvView");
                        lastSrvViewField.setAccessible(true);
                        removeRef(lastSrvViewField, inputMethodManager, activity, onlyActivityRefs);
                    } catch (NoSuchFieldException ignored) {
                        // The field is not present on every ROM
                    }
                }
                Logger.d("InputMethodManagerUtil", "fix memeory leak done " + activity);
            } catch (Throwable t) {
                Logger.d("InputMethodManagerUtil", "fix memory leak exception: " + t);
            }
        }
    }

    // Nulls the field, or only when it points at a view of the given activity if onlyActivityRefs is set.
    private static void removeRef(Field field, Object target, Activity activity, boolean onlyActivityRefs) throws Throwable {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("removeRef", "(Ljava/lang/reflect/Field;Ljava/lang/Object;Landroid/app/Activity;Z)V", null, new Object[]{field, target, activity, Boolean.valueOf(onlyActivityRefs)}) != null) {
            return;
        }
        // With onlyActivityRefs false the field is cleared whatever it holds; with true, a view
        // belonging to a different activity is kept.
        if (!onlyActivityRefs || shouldRemoveActivityRef(field.get(target), activity)) {
            field.set(target, null);
        }
    }

    private static boolean shouldRemoveActivityRef(Object value, Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("shouldRemoveActivityRef", "(Ljava/lang/Object;Landroid/app/Activity;)Z", null, new Object[]{value, activity});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // False for non-views, a null activity, or a view whose context chain reaches some other
        // activity or no activity.
        return value instanceof View && activity != null && getActivityFromView((View) value) == activity;
    }
}
