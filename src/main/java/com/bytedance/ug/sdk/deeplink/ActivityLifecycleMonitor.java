package com.bytedance.ug.sdk.deeplink;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first activity starts) and goes to the
 * background (its last started activity stops). While the host lets the SDK parse intents
 * (withAutoParseIntent, on by default), each created activity's intent is parsed for a deep link.
 */
class ActivityLifecycleMonitor {
    private static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

    interface Callback {
        void onFront(Activity activity);

        void onBack(Activity activity);
    }

    static ActivityLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    void addCallback(Application application, final Callback callback) {
        if (application == null || callback == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    callback.onFront(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (started > 0 && --started == 0) {
                    callback.onBack(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (savedInstanceState == null && DeepLinkGlobals.isAutoParseIntent()) {
                    DeepLinkApi.parseIntent(activity.getIntent());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
