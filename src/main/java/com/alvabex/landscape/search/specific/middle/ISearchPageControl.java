package com.alvabex.landscape.search.specific.middle;

/**
 * Hears the search page's close clicks and gives the drawer width the title is padded by.
 */
public interface ISearchPageControl {

    int getDrawerWidth();

    void onFullScreenCloseClick();

    void onInteractiveCloseClick();
}
