package com.alvabex.storage.sp.util;

import com.alvabex.storage.sp.item.BaseItem;

import java.util.ArrayList;

/**
 * Supplies a list of items for a settings group to register.
 */
public interface ItemListProvider {
    ArrayList<BaseItem<?>> getItemList();
}
