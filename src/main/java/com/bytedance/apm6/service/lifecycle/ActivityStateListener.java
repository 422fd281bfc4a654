/*
 * Callbacks for the six Activity lifecycle events, from creation through start, resume, pause and
 * stop to destruction, each given the Activity concerned.
 */
package com.bytedance.apm6.service.lifecycle;

import android.app.Activity;

public interface ActivityStateListener {

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
