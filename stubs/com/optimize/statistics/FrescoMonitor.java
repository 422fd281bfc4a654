// Stands in for the image monitor SDK's FrescoMonitor (com.optimize.statistics): the hooks and the
// listener that FrescoTraceListener reports each image load to.
package com.optimize.statistics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FrescoMonitor {
    private static final List<IMonitorHookV2> sHooks = new CopyOnWriteArrayList<>();
    private static volatile ImageTraceListener sImageTraceListener;

    public static void addMonitorHookV2(IMonitorHookV2 hook) {
        if (hook != null) {
            sHooks.add(hook);
        }
    }

    public static List<IMonitorHookV2> getMonitorHooks() {
        return sHooks;
    }

    public static void setImageTraceListener(ImageTraceListener listener) {
        sImageTraceListener = listener;
    }

    public static ImageTraceListener getImageTraceListener() {
        return sImageTraceListener;
    }
}
