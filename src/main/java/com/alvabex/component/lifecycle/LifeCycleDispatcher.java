package com.alvabex.component.lifecycle;

import com.bytedance.common.utility.collection.WeakContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a host's lifecycle to its monitors, which are held weakly. The "WithCheck" forms skip a
 * resume while already resumed and a pause while not resumed, for hosts (fragments) that may be
 * told twice.
 */
public class LifeCycleDispatcher {
    protected WeakContainer<LifeCycleMonitor> mMonitors = new WeakContainer<>();
    private boolean resumed;

    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        if (monitor != null) {
            mMonitors.add(monitor);
        }
    }

    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        if (monitor != null) {
            mMonitors.remove(monitor);
        }
    }

    /**
     * Whether dispatchOnDestroy drops all monitors after telling them.
     */
    protected boolean clearMonitorsWhenDestroy() {
        return true;
    }

    // A copy is walked, so a monitor may unregister itself while being told.
    private List<LifeCycleMonitor> monitors() {
        List<LifeCycleMonitor> list = new ArrayList<>();
        for (LifeCycleMonitor monitor : mMonitors) {
            if (monitor != null) {
                list.add(monitor);
            }
        }
        return list;
    }

    public void dispatchOnCreate(Object host) {
        for (LifeCycleMonitor monitor : monitors()) {
            monitor.onCreate(host);
        }
    }

    public void dispatchOnStart() {
        for (LifeCycleMonitor monitor : monitors()) {
            monitor.onStart();
        }
    }

    public void dispatchOnResume() {
        resumed = true;
        for (LifeCycleMonitor monitor : monitors()) {
            monitor.onResume();
        }
    }

    public void dispatchOnResumeWithCheck() {
        if (!resumed) {
            dispatchOnResume();
        }
    }

    public void dispatchOnPause() {
        resumed = false;
        for (LifeCycleMonitor monitor : monitors()) {
            monitor.onPause();
        }
    }

    public void dispatchOnPauseWithCheck() {
        if (resumed) {
            dispatchOnPause();
        }
    }

    public void dispatchOnStop() {
        for (LifeCycleMonitor monitor : monitors()) {
            monitor.onStop();
        }
    }

    public void dispatchOnDestroy() {
        for (LifeCycleMonitor monitor : monitors()) {
            monitor.onDestroy();
        }
        if (clearMonitorsWhenDestroy()) {
            mMonitors.clear();
        }
    }
}
