package com.alvabex.commonui.view;

/**
 * Told how far a scroll went past the list's end: the part of the requested distance the list
 * could not scroll (its sign gives the direction).
 */
public interface OverScrollListener {
    void overScrollHorizontallyBy(int dx);

    void overScrollVerticallyBy(int dy);
}
