package com.alvabex.landscape.search.protocol;

/**
 * Shows, hides or resets the search status display.
 */
public interface SearchStatusManager {
    void reset();

    void hide();

    void show();
}
