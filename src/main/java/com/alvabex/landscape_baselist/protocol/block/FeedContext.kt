/*
 * Gives a feed page one combined view of its layout, data, lifecycle and tracking by mapping
 * page-level accessors onto methods inherited from LayoutCarrier and FeedListProtocol. For
 * example, the container view comes from getRootView, the feed type from getCurrentPosition, the
 * items from getData and block-service lookup from getBlockService. A null result from getData
 * shows up as an empty items list, so isEmptyFeed is then true. Implementers supply
 * getCategoryName, getRecyclerView and getRefreshLayout, which have no default here. The two
 * tracking overrides consult __fixer_ly06__ before falling back to the ITrackNode defaults.
 */
package com.alvabex.landscape_baselist.protocol.block

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.nestedswiperefreshlayout.NestedSwipeRefreshLayout
import com.veldavia.builddependencies.fixer.IFixer

interface FeedContext : LayoutCarrier, ITrackNode, FeedListProtocol {

    /**
     * One volatile __fixer_ly06__ is shared by every implementer. Each override reads it once into
     * a local, so the null check and the fix call see the same instance.
     */
    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

    /**
     * 该页的ContainerView
     */
    fun getContainerView(): ViewGroup = getRootView()

    /**
     * 该页的arguments
     */
    fun getArguments(): Bundle? = getFragmentArguments()

    /**
     * 该页所在的FeedType
     */
    val feedType: Int
        get() = getCurrentPosition()

    /**
     * 该页的CategoryName
     */
    fun getCategoryName(): String

    /**
     * 该页的CategoryKey
     */
    fun getCategoryKey(): String = getCategoryName()

    /**
     * 该页的Item列表
     */
    val items: List<BaseListEntity>
        get() = getData() ?: emptyList()

    /**
     * 查询index位置对应Item数据
     */
    fun getItem(index: Int): BaseListEntity? = getData(index)

    /**
     * 页面RecyclerView
     */
    fun getRecyclerView(): RecyclerView

    /**
     * 页面绑定的LifecycleOwner
     */
    val lifecycleOwner: LifecycleOwner
        get() = getLifeCycleOwner()

    /**
     * 该页RefreshLayout
     */
    fun getRefreshLayout(): NestedSwipeRefreshLayout?

    /**
     * The list's holders reach the page's block services and replace its current item through it.
     */
    override fun <T : BaseListProtocol> getBaseListView(cls: Class<T>): T? = getBlockService(cls)

    /**
     * Feed-data changes go straight to replaceCurrentItem, with no filtering or copying here.
     */
    override fun onFeedDataChanged(feedData: IFeedData) = replaceCurrentItem(feedData)

    /**
     * 该页FeedData是否为空
     */
    val isEmptyFeed: Boolean
        get() = items.isEmpty()

    /**
     * This is an interface default, so the fix call gets a null receiver and this as its first
     * argument. A non-null fix result supplies the referrer node; otherwise the ITrackNode default
     * decides.
     */
    override fun referrerTrackNode(): ITrackNode? {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix =
                iFixer.fix("referrerTrackNode", "(Lcom/alvabex/landscape_baselist/protocol/block/IFeedContext;)Lcom/alvabex/lib/track/ITrackNode;", null, arrayOf<Any?>(this))
            if (fix != null) {
                return fix.value as ITrackNode?
            }
        }
        return super.referrerTrackNode()
    }

    /**
     * A non-null fix result ends the call without reading its value, so ITrackNode's default fill
     * is skipped entirely.
     */
    override fun fillTrackParams(params: TrackParams) {
        val iFixer = __fixer_ly06__
        if (iFixer != null) {
            val fix =
                iFixer.fix("fillTrackParams", "(Lcom/alvabex/landscape_baselist/protocol/block/IFeedContext;Lcom/alvabex/lib/track/TrackParams;)V", null, arrayOf<Any?>(this, params))
            if (fix != null) {
                return
            }
        }
        super.fillTrackParams(params)
    }
}
