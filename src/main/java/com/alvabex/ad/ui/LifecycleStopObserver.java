/*
 * On ON_STOP, destroys the page's web view and closes the page without the exit animation;
 * appLitePage must be set before that event.
 */
package com.alvabex.ad.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.veldavia.builddependencies.fixer.IFixer;

class LifecycleStopObserver implements LifecycleObserver {
    private static volatile IFixer __fixer_ly06__;
    AppLitePage appLitePage;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onStop", "()V", this, new Object[0]) != null) {
            return;
        }
        appLitePage.clearWebView(appLitePage);
        appLitePage.dismissImmediately();
    }
}
