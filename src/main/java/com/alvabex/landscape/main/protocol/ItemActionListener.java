package com.alvabex.landscape.main.protocol;

import com.alvabex.framework.entity.common.SpipeItem;

/**
 * Reports an item's click and display, and its removal by numeric id.
 */
public interface ItemActionListener {
    void onItemClicked(SpipeItem spipeItem);

    void onItemRemoved(long itemId);

    void onItemShown(SpipeItem spipeItem);
}
