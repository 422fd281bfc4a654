/*
 * Sets a tab strip's text style, spacing and padding, labels and tab width, and selects a tab
 * directly or through selectTabAnimated.
 */
package com.alvabex.commonui.view.cetegorytab;

public interface TabStripController {
  void setTabTextStyle(String tabLR, int tabSpace, int tabPadding, float fontSize);

  void setTabLabels(String tabLabel, String danmakuLabel, int strokeType);

  void setTabWidth(int tabWidth);

  void setTabPadding(int tabPadding);

  void selectTab(int tabIndex);

  void selectTabAnimated(int tabIndex, boolean immediately);
}
