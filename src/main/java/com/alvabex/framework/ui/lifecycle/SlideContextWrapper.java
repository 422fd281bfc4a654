/*
 * Base for a page that behaves as a Context and a lifecycle owner without being an Activity. It
 * holds the host Activity, the page's root view and a set of state flags, and it routes lifecycle
 * monitor registration to its own ClearableLifeCycleDispatcher. Pop-animation listeners are passed
 * to popAnimDispatcher, which subclasses must assign. Until that happens, adding and removing
 * those listeners does nothing. The base context starts as null.
 */
package com.alvabex.framework.ui.lifecycle;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.common.utility.Logger;
import com.alvabex.component.lifecycle.ILifeCycleProvider;
import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.slide.ISlideContext;
import com.alvabex.framework.ui.slide.PagePopAnimListener;
import com.alvabex.framework.ui.slide.PagePopAnimListenerList;
import com.alvabex.utility.ActivityProvider;
import com.alvabex.utility.IStrongRefContainer;

public abstract class SlideContextWrapper extends ContextWrapper implements KeyEvent.Callback, LifecycleOwner, ILifeCycleProvider, ISlideContext, IStrongRefContainer, ActivityProvider {
    private static final boolean DEBUG = Logger.debug();

    /**
     * Host Activity returned by getActivity; subclasses assign it.
     */
    protected Activity activity;
    private View rootView;
    private boolean showing;
    private boolean created;
    private boolean resumed;
    private boolean started;
    private boolean destroyed;

    /**
     * May stay null; the add and remove methods below check for that before using it.
     */
    protected PagePopAnimListenerList popAnimDispatcher;

    /**
     * Built with the instance, so register and unregister work at any point, including before the
     * page is created.
     */
    private final ClearableLifeCycleDispatcher lifeCycleDispatcher = new ClearableLifeCycleDispatcher();

    public View getRootView() {
        return rootView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The listener is dropped without any notice when no dispatcher has been assigned yet.
     */
    public void addPagePopAnimListener(PagePopAnimListener listener) {
        if (popAnimDispatcher != null) {
            popAnimDispatcher.addListener(listener);
        }
    }

    public void removePagePopAnimListener(PagePopAnimListener listener) {
        if (popAnimDispatcher != null) {
            popAnimDispatcher.removeListener(listener);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        // Passes straight to the dispatcher, which has clearMonitorsWhenDestroy returning false.
        lifeCycleDispatcher.registerLifeCycleMonitor(monitor);

    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        lifeCycleDispatcher.unregisterLifeCycleMonitor(monitor);

    }

    protected SlideContextWrapper() {
        // Starts with no base context; ContextWrapper methods that forward to the base cannot work
        // until one is set.
        super(null);
    }

    @Override
    public String toString() {
        // Prints class name, hex hash and all five state flags, e.g. "Page@1a2b{showing = true,
        // created = true, ...}".
        return this.getClass().getSimpleName() + '@' + Integer.toHexString(this.hashCode()) + '{' +
                ("showing = " + showing + ", created = " + created + ", resumed = " + resumed + ", started = " + started + ", destroyed = " + destroyed) +
                '}';
    }
}
