package com.alvabex.base.appsetting.landscape_business

import com.alvabex.storage.sp.item.BooleanItem
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.LongItem
import com.alvabex.storage.sp.item.StringItem

/**
 * View preload (async inflate) settings ("view_preload_config").
 */
class ViewPreloadSettings : ItemGroup("view_preload_config") {
    /**
     * The main switch for preloading views.
     */
    val config = addSubItem(IntItem("view_preload_enable", 0, true, 60))
    val enablePreload = addSubItem(IntItem("view_preload_boot_enable", 0, true, 60))
    val inflateLibSetting = addSubItem(IntItem("view_preload_inflate_lib_enable", 0, true, 60))
    private val tracingSwitch = addSubItem(IntItem("view_preload_tracing", 0, true, 60))
    private val logSwitch = addSubItem(IntItem("view_preload_log", 0, true, 60))
    private val preloadSwitch = addSubItem(IntItem("view_preload_preload", 1, true, 60))
    private val reuseSwitch = addSubItem(IntItem("view_preload_reuse", 1, true, 60))
    private val poolSize = addSubItem(IntItem("view_preload_pool_size", 4, true, 60))

    override fun get(): IntItem = config

    fun tracingSwitch(): IntItem = tracingSwitch

    fun logSwitch(): IntItem = logSwitch

    fun preloadSwitch(): IntItem = preloadSwitch

    fun reuseSwitch(): IntItem = reuseSwitch

    fun poolSize(): IntItem = poolSize
}
