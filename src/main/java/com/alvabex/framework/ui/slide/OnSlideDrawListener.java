package com.alvabex.framework.ui.slide;

/**
 * Told when the activity's content is drawn beneath a page that is being slid away.
 */
public interface OnSlideDrawListener {
    void onSlideableViewDraw();
}
