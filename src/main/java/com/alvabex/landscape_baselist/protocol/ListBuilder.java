/*
 * Builder contract for a BaseListFragment. Every setter returns a ListBuilder, so calls can be
 * chained to set blocks, templates, titles, the enabled and load-more flags and a DataSource2, and
 * build() then produces the fragment.
 */
package com.alvabex.landscape_baselist.protocol;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate;
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock;
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.alvabex.landscape_baselist.protocol.panel.BaseListFragment;

import java.util.List;

// 列表构建器
public interface ListBuilder {
    BaseListFragment build();

    ListBuilder setBlocks(List<? extends BaseBlock> baseBlockList);

    /**
     * Takes BaseListEntity data with an int index, while setBlocks takes BaseBlock instances.
     */
    ListBuilder setBlocksAt(List<BaseListEntity> dataSet, int index);

    ListBuilder setEnabled(boolean enabled);

    ListBuilder setLoadMoreEnabled(boolean enabled);

    ListBuilder setSettings(DataSource2 dataSource);

    ListBuilder setSubtitle(String subtitle);

    ListBuilder setTemplates(List<BaseTemplate<?, RecyclerView.ViewHolder>> list);

    ListBuilder setTitle(String title);
    
}
