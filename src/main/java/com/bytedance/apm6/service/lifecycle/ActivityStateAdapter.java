/*
 * No-op implementation of every ActivityStateListener callback. A subclass overrides only the
 * lifecycle events it cares about and inherits empty bodies for the rest.
 */
package com.bytedance.apm6.service.lifecycle;

import android.app.Activity;

public class ActivityStateAdapter implements ActivityStateListener {

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
