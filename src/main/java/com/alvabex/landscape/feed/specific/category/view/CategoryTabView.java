/*
 * Contract for a category tab view: bind a skin config, show, hide or release it, toggle expansion
 * and measure its height in either state.
 */
package com.alvabex.landscape.feed.specific.category.view;

import android.view.View;

import com.alvabex.landscape.feed.protocol.entity.CategorySkinConfig;

public interface CategoryTabView {
    void bindCategory(CategorySkinConfig categorySkinConfig);

    View getView();

    void hide();

    int measureTabHeight(boolean expanded);

    void release();

    void setExpanded(boolean expanded);

    void show();
}
