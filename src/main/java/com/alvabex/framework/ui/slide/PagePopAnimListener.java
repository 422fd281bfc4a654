package com.alvabex.framework.ui.slide;

/**
 * Listens to a page's pop animation; kept by the page's PagePopAnimListenerList.
 */
public interface PagePopAnimListener extends SlideMarker {
}
