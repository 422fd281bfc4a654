package com.alvabex.landscape.search.specific.base;

/**
 * Shared by search callbacks that need to read the current search word.
 */
public interface ISearchBase {

    String getSearchWord();
}
