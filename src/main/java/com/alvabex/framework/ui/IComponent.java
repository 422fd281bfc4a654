package com.alvabex.framework.ui;

/**
 * A UI host (activity, fragment, scene group) whose state others may ask about.
 */
public interface IComponent {
    boolean isActive();

    boolean isViewValid();
}
