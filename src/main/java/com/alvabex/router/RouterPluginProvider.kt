/*
 * Gives the router one Plugin per Mira plugin that declares a router regex. When a plugin is
 * loaded, it routes through the RouterCallback stored in RouterManager.routeMap under the name
 * read from the plugin, and reports 2 to the process callback when that name is null, empty or not
 * registered.
 */
package com.alvabex.router

import android.content.Context
import com.bytedance.mira.Mira
import com.bytedance.router.d.c
import com.bytedance.router.plugin.IPluginLoadedProcessCallback
import com.bytedance.router.plugin.Plugin

class RouterPluginProvider internal constructor() : c {
    override fun initPlugins(): MutableList<Plugin> {
        val plugins =
                Mira.listPlugins().filter { it.mRouterRegExp.isNullOrEmpty().not() }.map {
                    Plugin(it.mRouterModuleName, it.mPackageName, it.mRouterRegExp)
                }
        return plugins.toMutableList()
    }

    override fun loadPlugin(context: Context, plugin: Plugin?, pluginPath: String?, processCallback: IPluginLoadedProcessCallback) {
        val moduleName = plugin?.b()
        if (moduleName.isNullOrEmpty()) {
            processCallback.handle(2)
            return
        }
        if (RouterManager.routeMap.containsKey(moduleName)) {
            RouterManager.routeMap[moduleName]?.route(context, moduleName, processCallback)
        } else {
            processCallback.handle(2)
        }
    }
}
