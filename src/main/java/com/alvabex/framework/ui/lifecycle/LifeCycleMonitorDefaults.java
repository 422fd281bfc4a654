/*
 * Lifecycle monitor interface with a nested class that gets all its callback bodies from
 * LifeCycleMonitor.Stub.
 */
package com.alvabex.framework.ui.lifecycle;

import com.alvabex.component.lifecycle.LifeCycleMonitor;

public interface LifeCycleMonitorDefaults extends LifeCycleMonitor {
    class StubLifeCycleMonitor extends LifeCycleMonitor.Stub implements LifeCycleMonitorDefaults {

    }
}
