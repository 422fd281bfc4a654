package com.bytedance.frameworks.plugin;

import android.app.Application;

import com.bytedance.frameworks.plugin.patch.DelegateClassLoader;
import com.bytedance.mira.Mira;

/**
 * The app's entry to the plugin loader: set up on attach, started on create.
 */
public class XGPluginHelper {
    private static volatile boolean sInited;

    /**
     * Gives the loader the app context; in the processes that run plugin code the delegate class
     * loader is hooked in, so plugin classes resolve through the app's class loader.
     */
    public static void initOnAttachBaseContext(Application application, boolean isMainProcess) {
        if (sInited) {
            return;
        }
        sInited = true;
        Mira.init(application);
        DelegateClassLoader.inject();
    }

    /** Only the main process scans for downloaded plugins and installs them. */
    public static void initOnCreate(boolean isMainProcess) {
        if (isMainProcess && Mira.getAppContext() != null) {
            Mira.start();
        }
    }
}
