package com.alvabex.framework.ui;

import com.alvabex.component.lifecycle.LifeCycleDispatcher;

/**
 * The host activity's choices that AbsActivityDelegate asks for in onCreate.
 */
public interface AbsActivityDelegateCallback {
    LifeCycleDispatcher onCreateLifeCycleDispatcher();

    boolean enableInitHook();

    boolean enableFrescoDoubleCheck();
}
