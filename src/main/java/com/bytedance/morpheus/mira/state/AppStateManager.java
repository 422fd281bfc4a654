/*
 * Tracks whether the app is in the foreground by counting started activities through
 * ActivityLifecycleCallbacks registered in init, and notifies AppStateListener objects on each
 * change. The count rising from 0 to 1 marks foreground, and falling back to 0 marks background.
 * onFirstForeground fires once per manager, before the first onForeground. The singleton's
 * listener list, count and flags are shared with the callback object, and each method first offers
 * the call to its class's __fixer_ly06__, whose non-null result replaces the body.
 */
package com.bytedance.morpheus.mira.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

public class AppStateManager {
    private static volatile IFixer __fixer_ly06__;
    private static volatile AppStateManager instance;
    /**
     * Starts true, so isBackground reports background until the first activity start after init.
     */
    boolean background = true;
    /**
     * Stays true once set, which makes onFirstForeground a once-only event even after later
     * returns from background.
     */
    boolean foregroundNotified = false;
    List<AppStateListener> listeners = new ArrayList<>();
    /**
     * Example: A starts (0→1, foreground). A opens B, so B starts (1→2) and then A stops (2→1),
     * with no event. B stops (1→0), giving background.
     */
    int startedActivityCount = 0;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getInstance", "()Lcom/bytedance/morpheus/mira/state/AppStateManager;", null, new Object[0]);
            if (fix != null) {
                return (AppStateManager) fix.value;
            }
        }
        if (instance == null) {
            synchronized (AppStateManager.class) {
                if (instance == null) {
                    instance = new AppStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call registers another callback that also counts, so a second call doubles every
     * increment and decrement. Activities started before registration are not counted.
     */
    public AppStateManager init(Application application) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("init", "(Landroid/app/Application;)Lcom/bytedance/morpheus/mira/state/AppStateManager;", this, new Object[]{application});
            if (fix != null) {
                return (AppStateManager) fix.value;
            }
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // This field is separate from the outer class's __fixer_ly06__; the callbacks consult
            // this one.
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onActivityStarted", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                    if (AppStateManager.this.startedActivityCount == 0) {
                        AppStateManager.this.background = false;
                        // Listeners added after the first foreground never receive
                        // onFirstForeground, only later onForeground calls.
                        if (!AppStateManager.this.foregroundNotified) {
                            for (AppStateListener listener : AppStateManager.this.listeners) {
                                listener.onFirstForeground();
                            }
                            AppStateManager.this.foregroundNotified = true;
                        }
                        for (AppStateListener listener : AppStateManager.this.listeners) {
                            listener.onForeground();
                        }
                    }
                    AppStateManager.this.startedActivityCount++;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onActivityStopped", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
                    // The count is decremented before the test, so only the stop that brings it to
                    // exactly zero fires onBackground.
                    AppStateManager.this.startedActivityCount--;
                    if (AppStateManager.this.startedActivityCount == 0) {
                        AppStateManager.this.background = true;
                        for (AppStateListener listener : AppStateManager.this.listeners) {
                            listener.onBackground();
                        }
                    }
                }
            }
        });
        return this;
    }

    public void addAppStateListener(AppStateListener appStateListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addAppStateListener", "(Lcom/bytedance/morpheus/mira/state/AppStateListener;)V", this, new Object[]{appStateListener}) == null) {
            // Duplicates are not filtered, so a listener added twice is notified twice per event.
            this.listeners.add(appStateListener);
        }
    }

    public boolean isBackground() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isBackground", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.background;
    }
}
