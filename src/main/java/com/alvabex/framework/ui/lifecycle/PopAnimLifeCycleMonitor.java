/*
 * Lifecycle monitor that also receives start and end callbacks for a pop animation.
 */
package com.alvabex.framework.ui.lifecycle;

import com.alvabex.component.lifecycle.LifeCycleMonitor;

public interface PopAnimLifeCycleMonitor extends LifeCycleMonitor {

    void onPopAnimStart();

    void onPopAnimEnd();
}
