// Stands in for the vendor native-library loader (Librarian); it keeps what init is given.
package com.bytedance.librarian;

import android.content.Context;

public final class Librarian {
    /**
     * Told of each library load; none is given by this app.
     */
    public interface Monitor {
        void onLoad(String libraryName, boolean success);
    }

    private static volatile Context sContext;
    private static volatile String sVersion;
    private static volatile Monitor sMonitor;

    private Librarian() {
    }

    /**
     * @param version the app version the extracted libraries belong to
     */
    public static synchronized void init(Context context, String version, Monitor monitor) {
        sContext = context != null ? context.getApplicationContext() : null;
        sVersion = version;
        sMonitor = monitor;
    }
}
