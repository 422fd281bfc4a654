/*
 * Content for one tab; the item views read only getBadgeCount directly and hand the whole object
 * to CategoryTabStyle.
 */
package com.alvabex.commonui.view.cetegorytab;

public interface TabData {

  String getIconUrl();

  String getTitle();

  String getSubtitle();

  String getDescription();

  int getBadgeCount();

  int getId();

  int getWeight();

  int getSortOrder();

  int getType();

  int getColor();

  int getPadding();

  String getTag();
}
