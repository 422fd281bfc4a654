// Stands in for the plugin framework's systrace sections.
package com.bytedance.mira.util;

import android.os.Trace;

public class TraceUtils {
    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
