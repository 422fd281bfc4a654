package com.alvabex.landscape_baselist.protocol.interact;

/**
 * Panel returned by InteractiveLayer.getPanel: takes the player's author, comment and share clicks
 * and its exit events, and tells whether interactive mode is on.
 */
public interface InteractivePanelView {
    boolean isInInteractiveModeOn();

    void expandSearchPanel();

    void onAuthorClick(long userId);

    void onExitAll(String exitType);

    void onReceiveExitEvent(String exitType);

    void onCommentClick(String id);

    void onShareClick();
}
