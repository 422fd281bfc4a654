package com.bytedance.platform.godzilla.sysopt;

import com.bytedance.platform.godzilla.plugin.PluginBase;

/**
 * One of the three system-optimisation plugins GodzillaInitTask adds. Its optimisation is not in
 * the tree, so it only takes part in the plugin lifecycle.
 */
public class a extends PluginBase {
    @Override
    public String getName() {
        return "sysopt_a";
    }
}
