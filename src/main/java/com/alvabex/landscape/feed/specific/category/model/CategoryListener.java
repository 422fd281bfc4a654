/*
 * Callback pair for a category source: one delivers the loaded map and a from-cache flag, the
 * other reports a selection by index and string.
 */
package com.alvabex.landscape.feed.specific.category.model;

import com.alvabex.landscape.feed.protocol.entity.CategoryItem;

import java.util.Map;

public interface CategoryListener {
    void onCategoriesLoaded(Map<String, ? extends CategoryItem> map, boolean fromCache);

    void onCategorySelected(int i, String str);
}
