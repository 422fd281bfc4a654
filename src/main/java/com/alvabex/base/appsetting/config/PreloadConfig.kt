/*
 * Declares the short-video preload settings group. Each property builds an item, registers it into
 * this group through addSubItem and casts the returned item back to its concrete type. Kotlin runs
 * property initializers top to bottom, so items are registered in declaration order. From outside,
 * only the preload-event item and, through a getter, the millisecond item can be reached. That
 * getter first lets an installed patch object supply a replacement.
 */
package com.alvabex.base.appsetting.config

import com.veldavia.builddependencies.fixer.IFixer
import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

class PreloadConfig : ItemGroup("tt_video_preload_config") {

    companion object {
        /**
         * Shared by every instance. It is volatile so a patch set on one thread is seen by getters
         * running on others.
         */
        @Volatile
        private var preloadFixer: IFixer? = null
    }

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("短视频预加载总开关")
    private val shortVideoPreloadEnable: IntItem
            = addSubItem(IntItem("xg_short_video_preload_enable", 1, true, 5)) as IntItem

    /**
     * The default 255 is binary 11111111, with the eight low bits all set.
     */
    @SettingsDesc("预加载场景开关")
    private val preloadSceneEnable: IntItem
            = addSubItem(IntItem("preload_scene_enable", 255, true, 60)) as IntItem

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("短视频预加载埋点采样开关")
    val shortVideoPreloadEvent: IntItem
            = addSubItem(IntItem("short_video_preload_event", 0, true, 5)) as IntItem

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("按时间/大小预加载")
    private val preloadLimitMode:StringItem
            = (addSubItem(StringItem("xg_short_video_limit", "size", true, 60)) as StringItem)
            .setValueSyncMode(1) as StringItem

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("按大小预加载：预加载大小")
    private val preloadSize: IntItem
            = (addSubItem(IntItem("xg_short_video_preload_size", 800000, true, 5)) as IntItem)
            .setValueSyncMode(1) as IntItem

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("按大小预加载：预加载时长")
    private val preloadMillisecond: IntItem
            = (addSubItem(IntItem("xg_short_video_preload_millisecond", 3000, true, 60)) as IntItem)
            .setValueSyncMode(1) as IntItem

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("Feed 刷新预加载数量")
    private val feedRefreshPreloadCount: IntItem
            = addSubItem(IntItem("xg_feed_refresh_preload_count", 2, true, 54)) as IntItem

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("Feed 预加载加载个数")
    private val feedPreloadCount: IntItem
            = addSubItem(IntItem("xg_short_video_feed_preload_count", 5, true, 60)) as IntItem

    @SettingsScope(business="播放器", modules = ["短视频预加载"])
    @SettingsDesc("视频预加载加载最大线程数")
    private val preloadThreadCount: IntItem
            = addSubItem(IntItem("xg_short_video_preload_thread_count", 1, true, 60)) as IntItem

    @SettingsDesc("预加载禁止 p2p")
    private val preloadDisableP2p: IntItem
            = addSubItem(IntItem("preload_disable_p2p", 0, true, 60)) as IntItem

    @SettingsDesc("点播控制播放水位优化开关：下限")
    private val preloadOptLowBounds: IntItem
            = addSubItem(IntItem("short_preload_opt_low_bounds", 5000, true, 60)) as IntItem

    @SettingsDesc("点播控制播放水位优化开关：上限")
    private val preloadOptUpperBounds: IntItem
            = addSubItem(IntItem("short_preload_opt_upper_bounds", 15000, true, 60)) as IntItem

    val mShortVideoPreloadMillisecond: IntItem?
        get() {
            // A hot-fix patch, when installed, may supply the returned item
            val fixer = preloadFixer
            if (fixer != null) {
                // The method name plus the JVM descriptor (no arguments, returns IntItem) identify
                // this getter to the patch, and this is passed as the receiver with an empty
                // argument array.
                val result = fixer.fix("getMShortVideoPreloadMillisecond", "()Lcom/alvabex/storage/sp/item/IntItem;", this, arrayOf<Any>())
                // A null result means the patch does not handle the call, so the stored item is
                // returned instead.
                if (result != null) {
                    return result.value as IntItem?
                }
            }
            return preloadMillisecond
        }
}
