package com.alvabex.component.lifecycle;

/**
 * A host whose lifecycle others can follow.
 */
public interface ILifeCycleProvider {
    void registerLifeCycleMonitor(LifeCycleMonitor monitor);

    void unregisterLifeCycleMonitor(LifeCycleMonitor monitor);
}
