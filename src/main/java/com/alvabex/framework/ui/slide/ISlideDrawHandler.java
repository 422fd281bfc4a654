package com.alvabex.framework.ui.slide;

/**
 * Passes slide draws on to the listeners registered with it.
 */
public interface ISlideDrawHandler extends OnSlideDrawListener {
    void registerOnSlideDrawListener(OnSlideDrawListener listener);

    void unregisterOnSlideDrawListener(OnSlideDrawListener listener);
}
