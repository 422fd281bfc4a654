/*
 * Gives tab code the ViewPager behind a strip and the TabData for an int tab.
 */
package com.alvabex.commonui.view.cetegorytab;

import androidx.viewpager.widget.ViewPager;

public interface TabHost {
  ViewPager getViewPager();

  TabData getTabData(int tab);
}
