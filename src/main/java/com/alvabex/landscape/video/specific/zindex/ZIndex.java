/*
 * Holds one static z-index shared across the process, starting at 30000 until setZIndex overwrites
 * it.
 */
package com.alvabex.landscape.video.specific.zindex;

public final class ZIndex {
    private static int zIndex;

    static {
        zIndex = 30000;
    }

    public static final int getZIndex() {
        return zIndex;
    }

    public static final void setZIndex(int index) {
        zIndex = index;
    }
}
