package com.alvabex.landscape.search.protocol;

/**
 * Search state kept from the app's launch: prepared, loaded and started once, at the first
 * Activity.
 */
public interface SearchStatusManager {
    void prepare();

    void load();

    void start();
}
