/*
 * Holds process-related state: a volatile initialized flag and a fixed list of push process name
 * suffixes. It also has two synchronized init entry points, one taking a context and one a context
 * plus a process name.
 */
package com.alvabex.base;

import android.content.Context;

import java.util.ArrayList;

public final class ProcessUtils2 {


    public volatile static boolean initialized = false;
    /**
     * Filled once in the static block below with exactly two suffixes, matching the initial
     * capacity of 2.
     */
    private static final ArrayList<String> pushProcessNames = new ArrayList<>(2);
    static {
        pushProcessNames.add(":push");
        pushProcessNames.add(":pushservice");
    }

    public static synchronized void init(Context context) {
    }

    public static synchronized void initForProcess(Context context, String processName) {
    }


}
