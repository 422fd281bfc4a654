/*
 * Exposes the ViewPager2 hosting category pages and the skin config for the page at a position.
 */
package com.alvabex.landscape.feed.specific.category.view;

import androidx.viewpager2.widget.ViewPager2;

import com.alvabex.landscape.feed.protocol.entity.CategorySkinConfig;

public interface CategoryPager {
    CategorySkinConfig getCategorySkinConfig(int position);

    ViewPager2 getViewPager();
}
