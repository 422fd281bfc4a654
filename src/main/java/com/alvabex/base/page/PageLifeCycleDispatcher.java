/*
 * Each resume or pause first notifies every registered monitor that is a PopAnimLifeCycleMonitor.
 * The call then goes on to the superclass dispatcher only while isActive and isRealResumed are
 * both true. Activity results go by a separate path to SlideContextWrapper listeners that report
 * they are showing. Every method first offers the call to the static __fixer_ly06__; a non-null
 * result from it replaces the whole body.
 */
package com.alvabex.base.page;

import android.content.Intent;

import com.bytedance.common.utility.collection.WeakContainer;
import com.alvabex.component.lifecycle.LifeCycleDispatcher;
import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.lifecycle.PopAnimLifeCycleMonitor;
import com.alvabex.framework.ui.lifecycle.SlideContextWrapper;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Iterator;

public class PageLifeCycleDispatcher extends LifeCycleDispatcher {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Listeners for dispatchActivityResult, held in a WeakContainer; a null or empty container
     * makes that method do nothing.
     */
    private WeakContainer<SlideContextWrapper> activityResultListeners;
    private int visibilityCount;
    /**
     * Together with isActive, decides whether resume and pause reach the superclass; both start
     * true.
     */
    private boolean isRealResumed = true;
    private boolean isActive = true;

    /**
     * Calls onPopAnimStart on each PopAnimLifeCycleMonitor in the inherited mMonitors; other
     * monitor types are left to super.dispatchOnResume.
     */
    private void dispatchRealResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("dispatchOnRealResume", "()V", this, new Object[0]) != null) {
            return;
        }
        WeakContainer<LifeCycleMonitor> weakContainer = this.mMonitors;
        // A null or empty monitor container ends the walk before any iterator is created.
        if (weakContainer != null && !weakContainer.isEmpty()) {
            Iterator<LifeCycleMonitor> it = this.mMonitors.iterator();
            while (it.hasNext()) {
                LifeCycleMonitor next = it.next();
                if (next instanceof PopAnimLifeCycleMonitor) {
                    ((PopAnimLifeCycleMonitor) next).onPopAnimStart();
                }
            }
        }
    }

    /**
     * Same walk for pause, calling onPopAnimEnd instead.
     */
    private void dispatchRealPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("dispatchOnRealPause", "()V", this, new Object[0]) != null) {
            return;
        }
        WeakContainer<LifeCycleMonitor> weakContainer = this.mMonitors;
        if (weakContainer != null && !weakContainer.isEmpty()) {
            Iterator<LifeCycleMonitor> it = this.mMonitors.iterator();
            while (it.hasNext()) {
                LifeCycleMonitor next = it.next();
                if (next instanceof PopAnimLifeCycleMonitor) {
                    ((PopAnimLifeCycleMonitor) next).onPopAnimEnd();
                }
            }
        }
    }

    @Override // com.alvabex.component.lifecycle.LifeCycleDispatcher
    public void dispatchOnResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dispatchOnResume", "()V", this, new Object[0]) == null) {
            // This runs before the isActive and isRealResumed check, so pop-animation monitors
            // hear every resume even when the general dispatch is skipped.
            dispatchRealResume();
            if (this.isActive && this.isRealResumed) {
                super.dispatchOnResume();
            }
        }
    }

    @Override // com.alvabex.component.lifecycle.LifeCycleDispatcher
    public void dispatchOnPause() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dispatchOnPause", "()V", this, new Object[0]) == null) {
            // As with resume, pop-animation monitors are told even when the superclass pause is
            // skipped.
            dispatchRealPause();
            if (this.isActive && this.isRealResumed) {
                super.dispatchOnPause();
            }
        }
    }

    /**
     * Forwards the three arguments unchanged to each listener whose isShowing() is true at that
     * moment; a hidden listener misses the result and nothing keeps it for later.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dispatchOnActivityResult", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}) == null) {
            WeakContainer<SlideContextWrapper> weakContainer = this.activityResultListeners;
            if (weakContainer != null && !weakContainer.isEmpty()) {
                Iterator<SlideContextWrapper> it = this.activityResultListeners.iterator();
                while (it.hasNext()) {
                    SlideContextWrapper next = it.next();
                    if (next.isShowing()) {
                        next.onActivityResult(requestCode, resultCode, intent);
                    }
                }
            }
        }
    }
}
