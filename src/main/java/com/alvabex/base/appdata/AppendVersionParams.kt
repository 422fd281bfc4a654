/*
 * Adds the versions of two plugins, looked up by package name in PluginVersionCache, as query
 * parameters on settings requests; AppDataHelper registers it as a settings interceptor.
 */
package com.alvabex.base.appdata

import android.net.Uri
import com.alvabex.base.plugin.PluginVersionCache
import com.alvabex.storage.sp.fetcher.SettingsFetcherParamsBase
import com.veldavia.builddependencies.fixer.IFixer

class AppendVersionParams : SettingsFetcherParamsBase() {
    companion object {
        @Volatile
        private var fixer: IFixer? = null
    }
    override fun appendParams(builder: Uri.Builder) {
        val fix = fixer
        if (fix != null && fix.fix("appendParams",
                "(Landroid/net/Uri\$Builder;)V",
                this, arrayOf<Any?>(builder)) != null) return
        // Each version is sent in its toString form: ttm_version for com.ss.ttm and
        // medialoader_version for com.ss.mediakit.medialoader.
        builder.appendQueryParameter(
            "ttm_version",
            PluginVersionCache.getPluginVersion("com.ss.ttm").toString()
        )
        builder.appendQueryParameter(
            "medialoader_version",
            PluginVersionCache.getPluginVersion("com.ss.mediakit.medialoader").toString()
        )
    }
}
