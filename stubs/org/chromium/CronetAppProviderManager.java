// Stands in for the vendor Cronet glue's CronetAppProviderManager (no registry serves it): takes
// the adapter that supplies the app's identity values, which no Cronet here asks for.
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();

    public static CronetAppProviderManager inst() {
        return INSTANCE;
    }

    public void setAdapter(AbsCronetDependAdapter adapter) { }
}
