// Stands in for the plugin framework's resource merger: a plugin shares the host's resources.
package com.bytedance.mira.core;

import android.content.res.Resources;

import com.bytedance.mira.Mira;

public class MiraResourcesManager {
    private static final MiraResourcesManager sInstance = new MiraResourcesManager();

    public static MiraResourcesManager getInstance() { return sInstance; }

    /** No asset paths are added to the host here; the host's resources are returned. */
    public Resources addPluginPath(String sourceDir, String packageName) {
        return Mira.getAppContext().getResources();
    }
}
