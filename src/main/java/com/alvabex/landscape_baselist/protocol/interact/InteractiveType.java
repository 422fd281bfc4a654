/*
 * Parts of a video list item that interaction can target, from the drawer to the video root view.
 */
package com.alvabex.landscape_baselist.protocol.interact;

import com.veldavia.builddependencies.fixer.IFixer;

public enum InteractiveType {
    Drawer,
    TOP_INFO,
    TOP_PLACEHOLDER,
    BOTTOM_ACTION,
    COVER,
    PATCH,
    RECYCLERVIEW,
    VIDEO_ROOT;

    private static volatile IFixer __fixer_ly06__;
}
