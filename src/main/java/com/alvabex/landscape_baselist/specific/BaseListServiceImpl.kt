/*
 * Supplies the landscape list's concrete parts behind IBaseListService: default blocks, feed
 * parser, item templates, list builder, title header, interactive holder helper and the conversion
 * of feed data into video models. Most getters construct new objects on each call, so lists built
 * from it do not share blocks, parsers or headers. Swipe-refresh callbacks are not kept on this
 * instance but handed to RefreshLayoutInstaller.
 */
package com.alvabex.landscape_baselist.specific

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.feeddataflow.protocol.api.IFeedParserProvider
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.IBaseListBuilder
import com.alvabex.landscape_baselist.protocol.IBaseListService
import com.alvabex.landscape_baselist.protocol.IBaseListTitleContainer
import com.alvabex.landscape_baselist.protocol.IInteractiveHolderHelper
import com.alvabex.landscape_baselist.protocol.SwipeRefreshCallback
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.specific.base.view.refreshlayout.RefreshLayoutInstaller
import com.alvabex.landscape_baselist.specific.block.AutoNextBlock
import com.alvabex.landscape_baselist.specific.block.FpsMonitorBlock
import com.alvabex.landscape_baselist.specific.block.NetworkRecoverBlock
import com.alvabex.landscape_baselist.specific.block.prepare.VideoPrepareBlock
import com.alvabex.landscape_baselist.specific.block.play.AutoPlayBlock
import com.alvabex.landscape_baselist.specific.block.play.AutoPlayNextBlock
import com.alvabex.landscape_baselist.specific.block.preload.NextCoverPreloadBlock
import com.alvabex.landscape_baselist.specific.block.preload.NextUserPreloadBlock
import com.alvabex.landscape_baselist.specific.block.preload.VideoPreloadBlock
import com.alvabex.landscape_baselist.specific.interact.InteractBinder
import com.alvabex.landscape_baselist.specific.interact.block.VideoInteractBlock
import com.alvabex.landscape_baselist.specific.list.BaseListBuilder
import com.alvabex.landscape_baselist.specific.list.LandscapeListHeader
import com.alvabex.landscape_baselist.specific.midvideo.MidVideoAdapter
import com.alvabex.landscape_baselist.specific.model.VideoModelFactory
import com.alvabex.landscape_baselist.specific.model.highlight.HighlightViewHolderFactory
import com.alvabex.landscape_baselist.specific.livedata.CategoryFeedParser

class BaseListServiceImpl : IBaseListService {

    /**
     * Registration is forwarded to RefreshLayoutInstaller keyed by the page number, so callbacks
     * are tracked per page there rather than per service instance.
     */
    override fun addSwipeRefreshCallback(page: Int, callback: SwipeRefreshCallback) {
        RefreshLayoutInstaller.addSwipeRefreshCallback(page, callback)
    }

    /**
     * Returns ten new blocks, one per class, in a fixed order. If passed to
     * BlockManager.addBlockList, this order becomes the registration order, so for any event type
     * several of these blocks subscribe to, the earlier block here handles it first.
     */
    override fun getDefaultBlocks(context: Context): MutableList<BaseBlock>? {
        return mutableListOf(
            AutoPlayBlock(context),
            VideoInteractBlock(context),

            NextCoverPreloadBlock(context),
            NextUserPreloadBlock(context),
            VideoPrepareBlock(context),
            VideoPreloadBlock(context),
            AutoPlayNextBlock(context),
            AutoNextBlock(context),
            NetworkRecoverBlock(context),
            FpsMonitorBlock(context)
        )
    }

    /**
     * Each call returns a new CategoryFeedParser bound to the given category name.
     */
    override fun getDefaultParserProvider(categoryName: String): IFeedParserProvider {
        return CategoryFeedParser(categoryName)
    }

    /**
     * The two templates have different type arguments, so the list is cast to the declared element
     * type. Under erasure the cast is not checked at runtime. The list holds MidVideoAdapter
     * first, then HighlightViewHolderFactory.
     */
    override fun getDefaultTemplatesList(): MutableList<BaseTemplate<*, RecyclerView.ViewHolder>> {
        return mutableListOf(
            MidVideoAdapter(), HighlightViewHolderFactory()
        ) as MutableList<BaseTemplate<*, RecyclerView.ViewHolder>>
    }

    override fun getListBuilder(): IBaseListBuilder {
        return BaseListBuilder()
    }

    /**
     * All five arguments go to LandscapeListHeader unchanged and in the same order.
     */
    override fun provideBaseListTitleContainer(
        context: Context,
        categoryName: String,
        parentView: ViewGroup,
        searchEnable: Boolean,
        isPageCollapsed: Boolean
    ): IBaseListTitleContainer {
        return LandscapeListHeader(
            context, categoryName, parentView, searchEnable, isPageCollapsed
        )
    }

    /**
     * Wraps the given item view in a new InteractBinder on every call.
     */
    override fun provideInteractiveHolderHelper(itemView: FrameLayout): IInteractiveHolderHelper {
        return InteractBinder(itemView)
    }

    /**
     * Conversion is delegated to VideoModelFactory, and a null result passes straight through to
     * the caller.
     */
    override fun transToVideoModel(feedData: IFeedData): BaseVideoModel? {
        return VideoModelFactory.createVideoModel(feedData)
    }


}
