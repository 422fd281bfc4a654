package com.alvabex.framework.ui;

/**
 * Marks an activity that keeps the platform resources instead of AbsActivity's wrapped ones.
 */
public interface ResourcesOverrideActivity {
}
