package com.alvabex.landscape_baselist.specific.interact.drawer;

/**
 * Marker interface for drawers.
 */
public interface DrawerTag {
}
