/*
 * Holds SlideMarker listeners in insertion order while being a SlideMarker itself; duplicates are
 * kept and removal drops the first match.
 */
package com.alvabex.framework.ui.slide

internal class PagePopAnimListenerList : SlideMarker {
    private var listeners: MutableList<SlideMarker> = mutableListOf()

    fun addListener(listener: SlideMarker) {
        listeners.add(listener)
    }

    fun removeListener(listener: SlideMarker) {
        listeners.remove(listener)
    }
}
