/*
 * Listener for a panel opening and closing; the nested adapter's empty bodies let a subclass
 * override only the event it needs.
 */
package com.alvabex.landscape.search.specific;

public interface SearchPanelCallback {
    void onPanelClose();

    void onPanelOpen();

    public static abstract class SearchPanelCallbackAdapter implements SearchPanelCallback {
        @Override
        public void onPanelClose() {
        }

        @Override
        public void onPanelOpen() {
        }
    }
}
