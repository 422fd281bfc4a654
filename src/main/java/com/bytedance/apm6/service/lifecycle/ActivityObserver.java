/*
 * Named observer that exposes an active flag and accepts ActivityStateListener callbacks to add or
 * remove.
 */
package com.bytedance.apm6.service.lifecycle;

public interface ActivityObserver {

    String getName();

    boolean isActive();

    void addListener(ActivityStateListener listener);

    void removeListener(ActivityStateListener listener);
}
