// Stands in for the plugin framework's light class loader hook. No plugin code is loaded in this
// build, so the hook does nothing.
package com.bytedance.mira.hook.delegate;

import android.content.Context;

public class ClassLoaderHooker {
    public static void hook(Context context) { }
}
