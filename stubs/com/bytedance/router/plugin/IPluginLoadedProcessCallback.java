// Stands in for the vendor router library (SmartRouter): the callback a plugin provider reports a
// plugin load through.
package com.bytedance.router.plugin;

public interface IPluginLoadedProcessCallback extends com.bytedance.router.d.a {
}
