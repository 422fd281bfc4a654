package com.alvabex.landscape.feed.specific.category.view;

/**
 * Notified with the index of the newly selected page.
 */
public interface PageSelectListener {
    void onPageSelected(int position);
}
