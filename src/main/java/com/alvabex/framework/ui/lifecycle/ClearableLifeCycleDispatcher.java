/*
 * Lifecycle dispatcher whose only change from its base is answering false to
 * clearMonitorsWhenDestroy.
 */
package com.alvabex.framework.ui.lifecycle;

import com.alvabex.component.lifecycle.LifeCycleDispatcher;

public class ClearableLifeCycleDispatcher extends LifeCycleDispatcher {
    @Override
    protected boolean clearMonitorsWhenDestroy() {
        return false;
    }
}
