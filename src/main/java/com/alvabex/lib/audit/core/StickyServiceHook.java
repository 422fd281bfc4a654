/*
 * Installs a StickyServiceHandler proxy in place of the process's cached activity-manager
 * instance, so later calls through that holder pass through the handler. init runs
 * hookActivityManager, which picks the android.util.Singleton holder by API level:
 * ActivityManager.IActivityManagerSingleton from API 26, otherwise ActivityManagerNative.gDefault.
 * It then forces the holder's instance to exist and stores a proxy over IActivityManager that
 * wraps it. Every reflective failure is swallowed before the final field write, leaving the
 * original instance in place.
 */
package com.alvabex.lib.audit.core;

import android.os.Build;

import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.jupiter.ProxyHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StickyServiceHook {

    private static volatile IFixer __fixer_ly06__;

    private StickyServiceHook() {
    }

    /**
     * The holder class is initialized on first access, so the single instance is created lazily.
     */
    public static StickyServiceHook getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static final StickyServiceHook instance = new StickyServiceHook();
    }

    private void hookActivityManager() {
        final IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // A non-null fixer result means the fixer handled the call, so the hook is skipped.
            if (fixer.fix("hookActivityManager", "()V", this, new Object[0]) != null) return;
        }
        try {
            Object mSingleton = null;

            if (Build.VERSION.SDK_INT >= 26) {
                mSingleton = getIActivityManagerSingleton();
            } else {
                mSingleton = getDefault();
            }

            if (mSingleton != null) {
                Class objClass = ClassLoaderHelper.forName("android.util.Singleton");
                Field mInstanceField = objClass.getDeclaredField("mInstance");
                mInstanceField.setAccessible(true);
                Object mInstanceObject = mInstanceField.get(mSingleton);
                // mInstance stays null until Singleton.get is first called, so get is invoked to
                // create the real instance to wrap.
                if (mInstanceObject == null) {
                    Method get = objClass.getDeclaredMethod("get");
                    mInstanceObject = get.invoke(mSingleton);
                }
                if (mInstanceObject != null) {
                    Class cls = ClassLoaderHelper.forName("android.app.IActivityManager");
                    // The proxy is defined through the current thread's context class loader.
                    ClassLoader mLoader = Thread.currentThread().getContextClassLoader();
                    Class<?>[] interfaces = new Class[]{cls};
                    StickyServiceHandler stickyServiceHandler = new StickyServiceHandler(mInstanceObject);
                    Object mProxyObj = ProxyHelper.newProxyInstance(mLoader, interfaces, stickyServiceHandler);
                    // After this write, later Singleton.get calls return the proxy instead of the
                    // wrapped instance.
                    mInstanceField.set(mSingleton, mProxyObj);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns null when the static field is absent or unreadable, which hookActivityManager treats
     * as nothing to hook.
     */
    private Object getIActivityManagerSingleton() {
        final IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            final FixerResult result = fixer.fix("getIActivityManagerSingleton",
                    "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return (Object) result.value;
            }
        }

        Object mSingleton = null;
        try {
            Class<?> amCls = ClassLoaderHelper.forName("android.app.ActivityManager");
            Field mGDefault = amCls.getDeclaredField("IActivityManagerSingleton");
            mGDefault.setAccessible(true);
            mSingleton = mGDefault.get(null);
        } catch (Exception ignore) {
        }
        return mSingleton;
    }

    /**
     * Used below API 26; returns null on any reflection failure.
     */
    private Object getDefault() {
        final IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            final FixerResult result = fixer.fix("getDefault",
                    "()Ljava/lang/Object;", this, new Object[0]);
            if (result != null) {
                return (Object) result.value;
            }
        }

        Object mSingleton = null;
        try {
            Class<?> amCls = ClassLoaderHelper.forName("android.app.ActivityManagerNative");
            Field mGDefault = amCls.getDeclaredField("gDefault");
            mGDefault.setAccessible(true);
            mSingleton = mGDefault.get(null);
        } catch (Exception ignore) {
        }
        return mSingleton;
    }

    /**
     * Holds no flag, so each call wraps whatever instance the holder currently stores.
     */
    public void init() {
        final IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            if (fixer.fix("init", "()V", this, new Object[0]) != null) return;
        }

        hookActivityManager();
    }

}
