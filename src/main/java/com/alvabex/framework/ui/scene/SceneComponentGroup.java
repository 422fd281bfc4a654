/*
 * Abstract scene group that is also a lifecycle provider, a component and a strong-reference
 * container. Monitor registration goes to a dispatcher that subclasses can replace. It also owns a
 * SimpleStrongRefContainer.
 */
package com.alvabex.framework.ui.scene;

import com.bytedance.common.utility.Logger;
import com.bytedance.scene.group.f;
import com.alvabex.component.lifecycle.ILifeCycleProvider;
import com.alvabex.component.lifecycle.LifeCycleDispatcher;
import com.alvabex.component.lifecycle.LifeCycleMonitor;
import com.alvabex.framework.ui.IComponent;
import com.alvabex.utility.IStrongRefContainer;
import com.alvabex.utility.SimpleStrongRefContainer;

public abstract class SceneComponentGroup extends f
        implements ILifeCycleProvider, IComponent, IStrongRefContainer {
    @SuppressWarnings("unused")
    private static final boolean DEBUG = Logger.debug();

    private LifeCycleDispatcher lifeCycleDispatcher;
    private final SimpleStrongRefContainer strongRefContainer;

    public SceneComponentGroup() {
        // The hook runs inside the constructor, so an override runs before the subclass's own
        // fields are initialized and must not rely on them.
        lifeCycleDispatcher = onCreateLifeCycleDispatcher();
        strongRefContainer = new SimpleStrongRefContainer();
    }

    /**
     * Default factory; an override can return a LifeCycleDispatcher subclass such as
     * ClearableLifeCycleDispatcher.
     */
    protected LifeCycleDispatcher onCreateLifeCycleDispatcher() {
        return new LifeCycleDispatcher();
    }

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        // Assumes the factory did not return null.
        lifeCycleDispatcher.registerLifeCycleMonitor(monitor);
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        lifeCycleDispatcher.unregisterLifeCycleMonitor(monitor);
    }
}
