package com.ss.android.videoshop.layer.notify;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Event types whose dispatch result nobody reads, so layers that allow it may get them posted
 * instead of synchronously: progress, buffer updates and render start.
 */
public class IgnoreResultEvents {
    private static final Set<Integer> EVENT_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(108, 112, 200)));

    public static Set<Integer> getEventTypes() {
        return EVENT_TYPES;
    }
}
