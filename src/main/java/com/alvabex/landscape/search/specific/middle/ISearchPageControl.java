package com.alvabex.landscape.search.specific.middle;

/**
 * Lets callers show or hide a search page and query its state.
 */
public interface ISearchPageControl {

    int getState();

    void show();

    void hide();
}
