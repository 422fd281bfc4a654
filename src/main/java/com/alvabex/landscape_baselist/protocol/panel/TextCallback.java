package com.alvabex.landscape_baselist.protocol.panel;

/**
 * Receives the new text on each change; BaseListFragment implements it.
 */
public interface TextCallback {
    void onTextChanged(String text);
}
