/*
 * Callback pair for page selection changes, each given the page index.
 */
package com.alvabex.commonui.view;

public interface PageChangeListener {
    public void onPageSelected(int index);
    public void onPageUnselected(int index);
}
