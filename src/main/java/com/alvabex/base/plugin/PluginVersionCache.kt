/*
 * Caches installed plugin versions by package name and asks the plugin package manager only on a
 * miss.
 */
package com.alvabex.base.plugin

import com.bytedance.mira.pm.PluginPackageManager
import java.util.HashMap

internal object PluginVersionCache {
    private val versionCache = HashMap<String, Int>()

    @JvmStatic
    fun getPluginVersion(pkgName: String): Int {
        var version = versionCache[pkgName] ?: -1
        if (version == -1) {
            version = PluginPackageManager.getInstalledPluginVersion(pkgName)
            // Negative results are not cached, so an uninstalled plugin is looked up again on the
            // next call.
            if (version >= 0) {
                versionCache[pkgName] = version
            }
        }
        return version
    }

}
