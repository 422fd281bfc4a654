/*
 * Groups two search settings under the name land_search_config. Each one is built and registered
 * in a single step by wrapping it in addSubItem, and that call's return value is stored in the
 * property. The getters hand out the item objects themselves rather than their values, so callers
 * read the current setting through the returned item.
 */
package com.alvabex.base.appsetting.config2

import com.alvabex.storage.sp.item.IntItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.item.StringItem
import com.alvabex.storage.sp.util.SettingsDesc
import com.alvabex.storage.sp.util.SettingsScope

class SearchConfig : ItemGroup("land_search_config") {
    /**
     * The default is a JSON object whose categories array lists three tabs in order, each with
     * key, name, eventkey and urlPath fields.
     */
    @SettingsDesc("搜索结果页-顶部tab配置")
    @SettingsScope(business = "搜索", modules = ["Native"])
    private val searchTabSettings = addSubItem(
        StringItem(
            "search_native_tab_settings", """{
                  "categories": [
                    {
                      "key": "synthesis",
                      "name": "综合",
                      "eventkey": "synthesis",
                      "urlPath": "/hvideo/app/search/search_content/"
                    },
                    {
                      "key": "long_video",
                      "name": "影视",
                      "eventkey": "lvideo",
                      "urlPath": "/hvideo/app/search/long_video/"
                    },
                    {
                      "key": "user",
                      "name": "用户",
                      "eventkey": "pgc",
                      "urlPath": "/hvideo/app/search/people_content/"
                    }
                  ]
                }""", true, 49
        )
    )

    /**
     * The default is written as 60 * 1000, which is 60000.
     */
    @SettingsDesc("最近观看视频的记录无效间隔")
    @SettingsScope(business = "搜索", modules = ["Native"])
    private val recentWatchVideoInvalidInterval = addSubItem(
        IntItem(
            "search_recent_watch_video_invalid_interval",
            60 * 1000,
            true,
            49
        )
    )

    fun getSearchTabConfig(): StringItem {
        return searchTabSettings
    }

    fun getRecentWatchVideoInvalidInterval(): IntItem {
        return recentWatchVideoInvalidInterval
    }

    companion object
}
