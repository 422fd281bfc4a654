package com.alvabex.landscape.search.specific.base;

/**
 * Shared by search callbacks that need to read the search position the events report.
 */
public interface ISearchBase {

    String getSearchPosition();
}
