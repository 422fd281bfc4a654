/*
 * Layer event of type 407 holding a visibility flag given at construction.
 */
package com.ss.android.videoshop.event;

public class VisibilityEvent extends CommonLayerEvent{
    private boolean visible;

    public VisibilityEvent(boolean visible) {
        super(407);
        this.visible=visible;
    }
}
