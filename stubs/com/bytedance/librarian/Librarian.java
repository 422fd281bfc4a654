// Stands in for the vendor native-library loader (Librarian); the app loads no native library
// through it, so init has nothing to prepare.
package com.bytedance.librarian;

import android.content.Context;

public final class Librarian {
    /**
     * Told of each library load; none is given by this app.
     */
    public interface Monitor {
    }

    /**
     * @param version the app version the extracted libraries belong to
     */
    public static synchronized void init(Context context, String version, Monitor monitor) {
    }
}
