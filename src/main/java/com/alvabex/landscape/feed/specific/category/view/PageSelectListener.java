package com.alvabex.landscape.feed.specific.category.view;

/**
 * Notified with the index of the clicked tab.
 */
public interface PageSelectListener {
    void onTabClick(int position);
}
