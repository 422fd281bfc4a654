// Stands in for the vendor router library (SmartRouter): lists the plugins that serve routes and
// loads one when a route needs it.
package com.bytedance.router.d;

import android.content.Context;

import com.bytedance.router.plugin.IPluginLoadedProcessCallback;
import com.bytedance.router.plugin.Plugin;

import java.util.List;

public interface c {
    List<Plugin> initPlugins();

    void loadPlugin(Context context, Plugin plugin, String pluginPath, IPluginLoadedProcessCallback processCallback);
}
