/*
 * Callbacks for activity created, resumed and destroyed events, plus one for app initialization.
 */
package com.alvabex.landscape.main.protocol;

import android.app.Activity;

public interface ActivityLifecycleHook {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityResumed(Activity activity);

    void onAppInit();
}
