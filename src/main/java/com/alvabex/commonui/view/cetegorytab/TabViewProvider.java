/*
 * Creates tab views and wraps them as TabItem objects; nested listeners report a selected tab and
 * a host's scroll offsets.
 */
package com.alvabex.commonui.view.cetegorytab;

import android.view.View;

public interface TabViewProvider {
  TabItem getTabItem(View tabView);

  View getTabView(int numTabs);

  interface OnTabSelectListener {
    void onTabSelected(int tab);
  }

  interface OnTabScrollListener {
    void onTabScrolled(View host, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
  }
}
