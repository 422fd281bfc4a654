// Stands in for the vendor base library's native-library loader: loads, and reports failure
// instead of throwing.
package com.bytedance.common.utility.tools;

import android.content.Context;
import android.util.Log;

public class SafelyLibraryLoader {
    public static boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            Log.w("SafelyLibraryLoader", "load " + name + " failed: " + t);
            return false;
        }
    }

    /** A library shipped in a plugin package: there are no plugins here, so loaded like any other. */
    public static boolean loadLibrary(String pluginPackage, String name) {
        return loadLibrary((Context) null, name);
    }
}
