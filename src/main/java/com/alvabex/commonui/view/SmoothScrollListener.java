package com.alvabex.commonui.view;

/**
 * Told when a smooth scroll to a position starts and when it stops.
 */
public interface SmoothScrollListener {
    void onScrollStart();

    void onScrollEnd();
}
