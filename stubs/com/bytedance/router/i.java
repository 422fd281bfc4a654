// Stands in for the vendor router library (SmartRouter): the global route listeners, told of every
// route opened.
package com.bytedance.router;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class i {
    private static final i INSTANCE = new i();
    private final List<g> callbacks = new CopyOnWriteArrayList<>();

    private i() {
    }

    public static i b() {
        return INSTANCE;
    }

    public void b(g callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    List<g> all() {
        return callbacks;
    }
}
