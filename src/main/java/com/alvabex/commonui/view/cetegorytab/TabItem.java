/*
 * Contract for one tab view: applyScale follows a 0 to 1 fraction, and the refresh and style
 * methods switch between normal and selected looks.
 */
package com.alvabex.commonui.view.cetegorytab;

public interface TabItem {
    void applyScale(float scrollPercent);


    void refreshTabAndStyle(TabData badge, TabData tab, boolean isSelected, boolean needLayout);

    void refreshTabStyle(TabData tab, boolean isSelected, boolean needLayout);

    void setSelectedStyle(boolean layout);

    boolean isNormalScale();

    void setNormalStyle(boolean layout);
}
