/*
 * Tracks the app's activities through Application lifecycle callbacks, so other code can get the
 * most recently created activity that has not been destroyed, and relays start and stop events to
 * ShareSessionManager. register must run once with the Application before getTopActivity can
 * return anything but null. onActivityCreated appends to the shared activityStack and
 * onActivityDestroyed removes from it. Resuming an older activity does not move it, so "top" means
 * newest created, not the one in front. Each method first calls fix on its static IFixer field,
 * and a non-null result replaces the normal body.
 */
package com.bytedance.ug.sdk.share.impl.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.bytedance.ug.sdk.share.impl.session.ShareSessionManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>用于监听当前Activity.</p>
 */
public final class ActivityTracker {

    private static volatile IFixer __fixer_ly06__;
    /**
     * 按创建顺序保存的Activity，最后一个视为顶部Activity。
     */
    static LinkedList<Activity> activityStack = new LinkedList<>();

    public static Activity getTopActivity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            // The result's value is cast to Activity and returned directly, bypassing the list.
            FixerResult fixerResult = iFixer.fix("getTopActivity", "()Landroid/app/Activity;", null, new Object[0]);
            if (fixerResult != null) {
                return (Activity) fixerResult.value;
            }
        }
        // An empty list, before register or after every activity is destroyed, yields null, so
        // callers must check for it.
        if (!activityStack.isEmpty()) {
            return activityStack.getLast();
        }
        return null;
    }

    public static void register(Application application) {
        IFixer iFixer = __fixer_ly06__;
        // When fix returns non-null, no callbacks are registered. Calling register twice adds two
        // callback sets, so session start and stop would be relayed twice.
        if (iFixer == null || iFixer.fix("register", "(Landroid/app/Application;)V", null, new Object[]{application}) == null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                private static volatile IFixer __fixer_ly06__;
                ConcurrentHashMap<String, ViewTreeObserver.OnWindowFocusChangeListener> focusListeners = new ConcurrentHashMap<>();

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onActivityCreated", "(Landroid/app/Activity;Landroid/os/Bundle;)V", this, new Object[]{activity, savedInstanceState}) == null) {
                        try {
                            // Removing before adding keeps each activity in the list at most once
                            // and moves a re-created instance to the end. Any error is swallowed,
                            // so tracking cannot break the lifecycle call.
                            activityStack.remove(activity);
                            activityStack.add(activity);
                        } catch (Throwable throwable) {
                        }
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onActivityStarted", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                        ShareSessionManager.getInstance().onActivityStarted(activity);
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onActivityStopped", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                        ShareSessionManager.getInstance().onActivityStopped(activity);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity outState, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onActivityDestroyed", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                        try {
                            // Removing the activity here stops the list from holding destroyed
                            // activities, and the next newest one becomes the top again.
                            activityStack.remove(activity);
                        } catch (Throwable throwable) {
                        }
                    }
                }
            });
        }
    }
}
