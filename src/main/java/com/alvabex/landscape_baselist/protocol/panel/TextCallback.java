package com.alvabex.landscape_baselist.protocol.panel;

/**
 * Asked to refresh the list, with where the refresh comes from; BaseListFragment implements it.
 */
public interface TextCallback {
    void refresh(String from);
}
