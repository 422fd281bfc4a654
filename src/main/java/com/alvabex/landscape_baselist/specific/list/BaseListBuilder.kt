/*
 * Collects list settings through chained setters and passes itself to LandscapeFragment, which
 * reads them back through the getters. Each setter only stores its value and returns the builder,
 * so calls can come in any order before build. Anything left unset keeps its default, and both
 * load more and refresh start enabled. build is the only step that checks anything: a missing data
 * source is logged and replaced with an empty one before the fragment is created.
 */
package com.alvabex.landscape_baselist.specific.list

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.ListBuilder
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.landscape_baselist.protocol.panel.BaseListFragment
import com.alvabex.landscape_baselist.specific.LandscapeFragment

class BaseListBuilder : ListBuilder {

    private var dataSource: DataSource2? = null
    /**
     * Both stay null until setBlocksAt supplies a data set and an index together.
     */
    private var originDataSet: List<BaseListEntity>? = null
    private var originIndex: Int? = null
    private var blockList: List<BaseBlock> = ArrayList()
    private var templates: List<BaseTemplate<*, RecyclerView.ViewHolder>> = ArrayList()
    private var categoryName: String = ""
    private var parentCategoryName: String = ""
    private var tabName: String = ""
    private var loadMoreEnable: Boolean = true
    private var refreshEnable: Boolean = true

    override fun setSettings(dataSource: DataSource2): ListBuilder {
        this.dataSource = dataSource
        return this
    }

    override fun setTitle(categoryName: String): ListBuilder {
        this.categoryName = categoryName
        return this
    }

    override fun setSubtitle(tabName: String): ListBuilder {
        this.tabName = tabName
        return this
    }

    override fun setBlocks(blocks: List<BaseBlock>): ListBuilder {
        // The list is copied, so later changes to the caller's list do not reach the builder.
        // setTemplates, by contrast, keeps the caller's list as given.
        this.blockList = blocks.toMutableList()
        return this
    }

    override fun setTemplates(templates: List<BaseTemplate<*, RecyclerView.ViewHolder>>): ListBuilder {
        this.templates = templates
        return this
    }

    override fun setBlocksAt(dataSet: List<BaseListEntity>, index: Int): ListBuilder {
        this.originDataSet = dataSet
        this.originIndex = index
        return this
    }

    override fun setLoadMoreEnabled(enabled: Boolean): ListBuilder {
        this.loadMoreEnable = enabled
        return this
    }

    /**
     * Sets the refresh flag that isRefreshEnable reads.
     */
    override fun setEnabled(enabled: Boolean): ListBuilder {
        this.refreshEnable = enabled
        return this
    }

    fun getBlockList() = blockList

    fun getTemplates() = templates

    fun getDataSource() = dataSource

    fun getOriginDataSet() = originDataSet

    fun getOriginIndex() = originIndex

    fun getCategoryName(): String {
        return categoryName
    }

    fun getParentCategoryName() = parentCategoryName

    fun getTabName(): String {
        return tabName
    }

    fun isLoadMoreEnable() = loadMoreEnable

    fun isRefreshEnable() = refreshEnable

    /**
     * Each call constructs a new fragment around this same builder.
     */
    override fun build(): BaseListFragment {
        if (dataSource == null) {
            Logger.d("BaseListBuilder", " error：dataSource is null！")
            dataSource = DataSource2.EmptyDataSource()
        }
        return LandscapeFragment(this)
    }
}
