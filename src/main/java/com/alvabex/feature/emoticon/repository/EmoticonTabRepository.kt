/*
 * Keeps the emoticon board's tab list in one shared object and builds it from two sources: fixed
 * local tabs whose icons are decoded from drawables, and remote package tabs kept from the last
 * successful tab-list request. loadTabModels is the main path. It may start a new request, builds
 * the local tabs for the requested types, appends unlocked remote tabs of a matching sticker type,
 * stores the result in tabList and hands it to the listener. It then loads missing remote icons
 * through Fresco. Each arriving bitmap goes into a URL-keyed map, into its tab if that tab object
 * is still in tabList, and to the listener by position.
 */
package com.alvabex.feature.emoticon.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.commonui.utils.BitmapCallback
import com.alvabex.commonui.utils.getBitmapFromFresco
import com.alvabex.emoticon.protocol.BaseResponse
import com.alvabex.emoticon.protocol.EmoticonTabResponse
import com.alvabex.emoticon.protocol.EmoticonTabType
import com.alvabex.emoticon.protocol.ResponseCallback
import com.alvabex.emoticon.protocol.StickerPackageTab
import com.alvabex.feature.emoticon.customize.EmoticonCustomizeView
import com.alvabex.feature.emoticon.customize.CustomizeEmoticonViewModel
import com.alvabex.feature.emoticon.customize.EmoticonRepository
import com.alvabex.feature.emoticon.model.EmoticonImageModel
import com.alvabex.feature.emoticon.model.EmoticonTabModel
import com.alvabex.feature.emoticon.util.EmoticonReporter
import com.alvabex.feature.emoticon.util.EmoticonLayoutUtils.getUrl
import com.alvabex.feature.emoticon.view.CustomizeEmojiViewModel
import com.alvabex.feature.emoticon.view.EmojiPanelView
import com.alvabex.utility.GlobalContext
import com.ss.android.article.video.landscape.R

object EmoticonTabRepository {
    /**
     * Fetches the remote tab list for loadEmoticonTabList; its callback only updates
     * cachePackageTabs.
     */
    private val customizeTabLoader = EmoticonRepository()


    /**
     * Package tabs from the last response whose baseResponse.success was true; null until then. A
     * failed request leaves the previous value in place.
     */
    private var cachePackageTabs: List<StickerPackageTab>? = null

    /**
     * Starts empty and is replaced as a whole by setTabList, the tabModels setter and
     * loadTabModels.
     */
    private var tabList: List<EmoticonTabModel> = mutableListOf()

    /**
     * Maps an icon URL to its decoded bitmap, filled by the icon callbacks. When remote tabs are
     * rebuilt, this map supplies their bitmaps so a loaded icon is not fetched again.
     */
    private var selectedImageBitmaps: HashMap<String, Bitmap> =
        HashMap()

    private var unselectedImageBitmaps: HashMap<String, Bitmap> =
        HashMap()


    /**
     * This replaces the list that pending icon callbacks look their tab up in.
     */
    fun setTabList(list: List<EmoticonTabModel>) {
        tabList = list
    }

    /**
     * A null or empty value makes the next loadTabModels show only local tabs.
     */
    fun setCachePackageTabs(packageTabs: List<StickerPackageTab>?) {
        cachePackageTabs = packageTabs
    }


    /**
     * Both getters return the live maps, not copies, so a caller's writes change which bitmaps
     * rebuilt remote tabs start with.
     */
    fun getSelectedImageBitMap() = this.selectedImageBitmaps
    fun getUnSelectedImageBitMap() = this.unselectedImageBitmaps

    /**
     * Returns the held list itself; the icon callbacks look up positions in it.
     */
    fun getTabList(): List<EmoticonTabModel> {
        return tabList
    }

    /** The tabs the board shows now. */
    var tabModels: MutableList<EmoticonTabModel>
        get() = tabList as? MutableList<EmoticonTabModel> ?: tabList.toMutableList()
        set(value) {
            // Because the getter hands back the held list when the cast succeeds, adding to or
            // removing from its result changes what getTabList returns without calling this
            // setter.
            tabList = value
        }

    /**
     * The tabs for the given types that can be shown at once: the local ones. Remote tabs join
     * when loadTabModels has fetched them.
     */
    fun filterTabTypes(supportTypes: List<EmoticonTabType>): MutableList<EmoticonTabModel> = getLocalTab(supportTypes).toMutableList()

    /**
     * Requests only icons that have a URL but no bitmap, so local tabs (bitmaps already decoded)
     * and remote tabs filled from the URL maps start no load. A tab missing both icons can trigger
     * two asyncCreateBitMap calls for the same position, one per icon.
     */
    private fun transformImageToBitmap(
        list: List<EmoticonTabModel>,
        onLoadData: TabDataListener?
    ) {

        list.forEachIndexed { index, emoticonTabModel ->
            // 避免相同的tab图片反复加载
            if (emoticonTabModel.imageModel.selectedImageUrl != null && emoticonTabModel.imageModel.selectedBitmap == null) {
                // The URL is captured here so the map key is the exact string that was requested.
                val url = emoticonTabModel.imageModel.selectedImageUrl!!
                getBitmapFromFresco(
                    url,
                    null,
                    object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap) {
                            // This writes into the same tab model in whatever tabList holds when the
                            // bitmap arrives, if it is still there. The URL-keyed map lets later
                            // rebuilds reuse the bitmap without loading it again.
                            getSelectedImageBitMap()[url] = bitmap
                            val pos = getTabList().indexOfFirst { it === emoticonTabModel }
                            if (pos < 0) return
                            getTabList()[pos].imageModel.selectedBitmap = bitmap
                            onLoadData?.asyncCreateBitMap(pos)
                        }

                        override fun onReset() {
                        }
                    }
                )
            }
            if (emoticonTabModel.imageModel.unselectedImageUrl != null && emoticonTabModel.imageModel.unselectedBitmap == null) {
                val url = emoticonTabModel.imageModel.unselectedImageUrl!!
                getBitmapFromFresco(
                    url,
                    null,
                    object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap) {
                            getUnSelectedImageBitMap()[url] = bitmap
                            val pos = getTabList().indexOfFirst { it === emoticonTabModel }
                            if (pos < 0) return
                            getTabList()[pos].imageModel.unselectedBitmap = bitmap
                            onLoadData?.asyncCreateBitMap(pos)
                        }

                        override fun onReset() {
                        }
                    }
                )
            }
        }

    }

    /**
     * Example: supportTypes [EMOJI, REMOTE_EMOTICON] with cached tabs (type 0), (type 1) and (type
     * 0, locked) gives two tabs: the local "default" tab, then the first remote tab. The type 1
     * tab is dropped because REMOTE_EMOJI is not requested, and the locked one is skipped.
     */
    fun loadTabModels(
        onLoadData: TabDataListener?,
        supportTypes: List<EmoticonTabType>
    ) {
        // Nothing in that callback rebuilds tabList; fetched tabs reach the board only when a
        // loadTabModels call reads cachePackageTabs below.
        if (NetworkUtilsCompat.isNetworkOn()) {
            loadEmoticonTabList()
        }

        // The cast holds because getLocalTab builds its result with mutableListOf; remote tabs are
        // appended after the local ones, so local tabs always come first.
        val list = getLocalTab(supportTypes) as MutableList<EmoticonTabModel>

        // With no cached remote tabs there is nothing to download, since local icons are already
        // decoded, so bitmap loading is skipped.
        if (cachePackageTabs.isNullOrEmpty()) {
            tabList = list
            onLoadData?.notifyNewTabModelList(getTabList())
            return
        }
        cachePackageTabs?.forEach { tabItem ->
            // 跳过已锁定的tab
            if (tabItem.locked == true) return@forEach
            // Sticker types other than 0 and 1 add no tab.
            if (tabItem.stickerType == 0 && supportTypes.contains(EmoticonTabType.SUPPORT_EMOTICON_TYPE_REMOTE_EMOTICON)) {
                val tabImageModel = EmoticonImageModel(
                    unselectedImageUrl = tabItem.unselectedIcon?.getUrl(),
                    selectedImageUrl = tabItem.selectedIcon?.getUrl(),
                    unselectedBitmap = unselectedImageBitmaps[tabItem.unselectedIcon?.getUrl()],
                    selectedBitmap = selectedImageBitmaps[tabItem.selectedIcon?.getUrl()]
                )
                // viewGenerator runs each time a view is needed, and each run creates a new view
                // bound to a new view model for this packageId.
                list.add(
                    EmoticonTabModel(
                        packageId = tabItem.packageId,
                        displayName = tabItem.displayName,
                        animeKey = "/emoticon_tab_lottie/${tabItem.animeKey}.json",
                        imageModel = tabImageModel,
                        viewGenerator = { context ->
                            EmoticonCustomizeView(context).also {
                                it.bindViewModel(CustomizeEmoticonViewModel(tabItem.packageId))
                            }
                        }
                    )
                )
            } else if (tabItem.stickerType == 1 && supportTypes.contains(EmoticonTabType.SUPPORT_EMOTICON_TYPE_REMOTE_EMOJI)) {
                val tabImageModel = EmoticonImageModel(
                    unselectedImageUrl = tabItem.unselectedIcon?.getUrl(),
                    selectedImageUrl = tabItem.selectedIcon?.getUrl(),
                    unselectedBitmap = unselectedImageBitmaps[tabItem.unselectedIcon?.getUrl()],
                    selectedBitmap = selectedImageBitmaps[tabItem.selectedIcon?.getUrl()]
                )
                list.add(
                    EmoticonTabModel(
                        packageId = tabItem.packageId,
                        displayName = tabItem.displayName,
                        animeKey = "/emoticon_tab_lottie/${tabItem.animeKey}.json",
                        imageModel = tabImageModel,
                        viewGenerator = { context ->
                            EmojiPanelView(context).also {
                                // The tab name is set before the view model is bound.
                                it.tabName = tabItem.displayName
                                it.bindViewModel(CustomizeEmojiViewModel(tabItem.packageId))
                            }
                        }
                    )
                )
            }
        }
        // The listener receives the list first, with only already-cached icons. Icons loaded after
        // that arrive later through asyncCreateBitMap by position.
        tabList = list
        onLoadData?.notifyNewTabModelList(getTabList())
        transformImageToBitmap(tabList, onLoadData)
    }

    /**
     * Tabs come out in supportList order, and a type repeated in supportList produces a repeated
     * tab. Remote types fall into the empty else branch. Every call decodes new bitmaps from
     * resources, and the local tabs get the fixed negative first arguments -1, -2 and -3.
     */
    fun getLocalTab(supportList: List<EmoticonTabType>): List<EmoticonTabModel> {
        val list = mutableListOf<EmoticonTabModel>()
        supportList.forEach { tab ->
            when (tab) {
                EmoticonTabType.SUPPORT_EMOTICON_TYPE_EMOJI -> {
                    list.add(
                        EmoticonTabModel(
                            -1,
                            "default",
                            "/emoticon_tab_lottie/emoji_tab_lottie.json",
                            EmoticonImageModel(
                                "emoticon_tab_icon",
                                "emoticon_tab_icon",
                                unselectedBitmap = BitmapFactory.decodeResource(
                                    GlobalContext.getApplication().resources,
                                    R.drawable.sm_emoticon_tab_emoji_unselect
                                ),
                                selectedBitmap = BitmapFactory.decodeResource(
                                    GlobalContext.getApplication().resources,
                                    R.drawable.sm_emoticon_tab_emoji_select
                                )
                            ),
                            EmojiTabViewFactory
                        )
                    )
                }

                EmoticonTabType.SUPPORT_EMOTICON_TYPE_TRENDING -> {
                    list.add(
                        EmoticonTabModel(
                            -2,
                            "trending",
                            "/emoticon_tab_lottie/trending_tab_lottie.json",
                            EmoticonImageModel(
                                "emoticon_tab_icon",
                                "emoticon_tab_icon",
                                unselectedBitmap = BitmapFactory.decodeResource(
                                    GlobalContext.getApplication().resources,
                                    R.drawable.sm_emoticon_tab_trending_unselect
                                ),
                                selectedBitmap = BitmapFactory.decodeResource(
                                    GlobalContext.getApplication().resources,
                                    R.drawable.sm_emoticon_tab_trending_select
                                )
                            ),
                            TrendingTabViewFactory
                        )
                    )
                }

                EmoticonTabType.SUPPORT_EMOTICON_TYPE_COLLECT -> {
                    list.add(
                        EmoticonTabModel(
                            -3,
                            "collect",
                            "/emoticon_tab_lottie/collect_tab_lottie.json",
                            EmoticonImageModel(
                                "emoticon_tab_icon",
                                "emoticon_tab_icon",
                                unselectedBitmap = BitmapFactory.decodeResource(
                                    GlobalContext.getApplication().resources,
                                    R.drawable.sm_emoticon_tab_collect_unselect
                                ),
                                selectedBitmap = BitmapFactory.decodeResource(
                                    GlobalContext.getApplication().resources,
                                    R.drawable.sm_emoticon_tab_collect_select
                                )
                            ),
                            CollectTabViewFactory
                        )
                    )
                }

                else -> {}
            }
        }
        return list
    }

    /**
     * Only a success response stores package tabs, and packageTabs may be null. Any other outcome
     * reports the code and leaves the cache as it was.
     */
    fun loadEmoticonTabList() {
        customizeTabLoader.getEmoticonTabList(object :
            ResponseCallback<EmoticonTabResponse> {

            override fun onRequestSuccess(data: EmoticonTabResponse?) {
                if (data?.baseResponse?.success == true) {
                    setCachePackageTabs(data.packageTabs)
                } else {
                    // When data is null, the reported code is null too.
                    val code = data?.baseResponse?.code
                    requestFail(code)
                }
            }

            override fun onRequestFail(baseResponse: BaseResponse?) {
                requestFail(baseResponse?.code)
            }

            // Both failure paths use this single report with the same event name, so a response
            // without success and a failed request are told apart only by their code.
            private fun requestFail(code: Int?) {
                EmoticonReporter.reportCustomizeTabRequest(
                    "customize_emoticon_tab_List",
                    code
                )
            }
        })
    }
}
