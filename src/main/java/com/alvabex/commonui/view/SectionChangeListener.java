/*
 * Callback contract declaring two notifications: data invalidated and data changed.
 */
package com.alvabex.commonui.view;

public interface SectionChangeListener {
    public void onDataInvalidated();

    public void onDataChanged();
}
