package com.alvabex.framework.ui.slide;

/**
 * A page that can be slid away; its content sits in a SlideFrameLayout.
 */
public interface ISlideContext {
    SlideFrameLayout getSlideFrameLayout();
}
